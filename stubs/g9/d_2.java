// Stand-in for a Kotlin runtime internal used only by dead decompiled code (no registry serves it).
package g9;

public final class d_2 {
    public static final class a_2 {
        public final Throwable e;

        public a_2(Throwable e) {
            this.e = e;
        }
    }
}
