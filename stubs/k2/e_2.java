// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package k2;

public final class e_2 {
}
