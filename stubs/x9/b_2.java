// Stand-in for a Kotlin runtime internal used only by dead decompiled code (no registry serves it).
package x9;

public interface b_2<T> {
}
