// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Always empty, unlike Guava's view, which reflects its map.
 */
public final class ValuesView extends AbstractCollection {
    public ValuesView(ViewCachingMap map) {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
