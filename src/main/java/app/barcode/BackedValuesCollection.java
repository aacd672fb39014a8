/*
 * Live values view over a CompactHashMap. Size and clear act directly on the map, so changes show
 * through both ways, and iteration follows whichever storage the map is using at that moment.
 */
package app.barcode;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * Values view backed by a {@link CompactHashMap}.
 */
public final class BackedValuesCollection extends AbstractCollection {
    public final CompactHashMap backing;

    public BackedValuesCollection(CompactHashMap backing) {
        this.backing = backing;
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final Iterator iterator() {
        CompactHashMap map = this.backing;
        // If the map reports a delegate Map, that map's own values iterator is used; otherwise a
        // KeyIterator walks the map's compact storage.
        Map delegate = map.delegateOrNull();
        return delegate != null ? delegate.values().iterator() : new KeyIterator(map, 1);
    }

    @Override
    public final int size() {
        return this.backing.size();
    }
}
