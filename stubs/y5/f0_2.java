// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package y5;

public final class f0_2 {
}
