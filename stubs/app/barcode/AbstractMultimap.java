// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

public abstract class AbstractMultimap {
    public static void decrementSize(AbstractMultimap multimap, int count) {
    }
}
