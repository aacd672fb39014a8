// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

public abstract class ImmutableMap {
    public abstract Object get(Object key);

    public abstract int size();
}
