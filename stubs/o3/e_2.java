// Stand-in for a Gson internal used only by dead decompiled code (no registry serves it).
package o3;

public final class e_2 {
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
