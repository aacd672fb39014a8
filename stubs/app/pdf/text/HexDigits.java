// Stand-in for a Kotlin runtime internal used only by dead decompiled code (no registry serves it).
package xa;

public final class b_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
}
