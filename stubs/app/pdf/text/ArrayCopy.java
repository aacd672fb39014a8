// Stand-in for a Kotlin runtime internal used only by dead decompiled code (no registry serves it).
package h9;

public final class g_2 {
    public static void H(Object[] src, Object[] dst, int dstOffset, int start, int end, int mask) {
    }
}
