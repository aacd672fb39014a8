// Stand-in for a Kotlin runtime internal used only by dead decompiled code (no registry serves it).
package r9;

public interface l_2<P, R> {
    R n(P p);
}
