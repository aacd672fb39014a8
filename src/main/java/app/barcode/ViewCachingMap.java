/*
 * Map base that builds its entry-set and values views on first request and returns the same cached
 * view objects afterwards.
 */
package app.barcode;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class ViewCachingMap extends AbstractMap {
    /**
     * Both caches are transient, so they are not part of serialized state and start null until
     * first use.
     */
    public transient Set entrySetView;
    public transient Collection valuesView;

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        Set set = this.entrySetView;
        if (set != null) {
            return set;
        }
        // Subclasses must implement EntryIterable, or the first entrySet() call throws
        // ClassCastException.
        EntryIterable entryIterable = (EntryIterable) this;
        EntrySetView entrySetView = new EntrySetView(entryIterable);
        this.entrySetView = entrySetView;
        return entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        Collection collection = this.valuesView;
        if (collection != null) {
            return collection;
        }
        ValuesView valuesView = new ValuesView(this);
        this.valuesView = valuesView;
        return valuesView;
    }
}
