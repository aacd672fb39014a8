/*
 * Key-set view over a multimap's key-to-collection map: reads delegate to the map's own key set,
 * while removals also empty the value collection and shrink the multimap's total size.
 */
package app.barcode;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeySetView extends KeySetBase
{
    public final AbstractMultimap multimap;
    
    public KeySetView(final AbstractMultimap multimap, final Map map) {
        super(map);
        this.multimap = multimap;
    }
    
    @Override
    public final void clear() {
        // Removes key by key through the iterator instead of clearing the map, so KeySetIterator's
        // per-entry removal runs for every key.
        final Iterator<Object> iterator = this.iterator();
        while (true) {
            final KeySetIterator ki = (KeySetIterator)iterator;
            if (!ki.hasNext()) {
                break;
            }
            ki.next();
            ki.remove();
        }
    }
    
    @Override
    public final boolean containsAll(final Collection collection) {
        return this.map.keySet().containsAll((Collection<?>)collection);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Delegates to the map's key set, so this view equals any Set holding the same keys.
        return this == o || this.map.keySet().equals(o);
    }
    
    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }
    
    @Override
    public final Iterator iterator() {
        return new KeySetIterator(this, this.map.entrySet().iterator());
    }
    
    @Override
    public final boolean remove(final Object key) {
        // Example: a key holding three values is unmapped, its collection is emptied in place, the
        // multimap size drops by 3, and the result is true; a key mapped to an empty collection is
        // unmapped but returns false.
        final Collection collection = (Collection) this.map.remove(key);
        if (collection != null) {
            final int size = collection.size();
            collection.clear();
            AbstractMultimap.decrementSize(this.multimap, size);
            if (size > 0) {
                return true;
            }
        }
        return false;
    }
}
