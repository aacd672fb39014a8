// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package y2;

public final class k_2 {
}
