// Stand-in for a Kotlin runtime internal used only by dead decompiled code (no registry serves it).
package aa;

public final class b0_2 {
    public static void e(Object value, String name) {
    }

    public static void f(Object value, String name) {
    }

    public static void g(Object value, String name) {
    }
}
