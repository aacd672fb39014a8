// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.util.ListIterator;

public abstract class ListIteratorWrapper {
    public ListIteratorWrapper(ListIterator iterator) {
    }

    public abstract Object transform(Object o);
}
