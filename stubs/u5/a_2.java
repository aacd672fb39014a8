// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package u5;

public final class a_2 {
    public static a_2 b;
}
