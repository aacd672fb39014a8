// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package t4;

public final class a_2 {
}
