// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

public interface EntryIterable {
}
