// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package y5;

public final class n_2 extends d0_2 {
}
