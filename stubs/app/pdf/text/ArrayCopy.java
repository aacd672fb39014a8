// Stand-in for a Kotlin runtime internal used only by dead decompiled code (no registry serves it).
package app.pdf.text;

public final class ArrayCopy {
    public static void copyInto(Object[] src, Object[] dst, int dstOffset, int start, int end, int defaultsMask) {
    }
}
