/*
 * Multimap base whose per-key collections are Lists. It hands out list views and picks a
 * random-access wrapper when the backing list supports random access.
 */
package app.barcode;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public class ListMultimapBase extends MapBasedMultimap implements ListTransformer {
    public ListMultimapBase(Map map) {
        super(map);
    }

    /**
     * For a key with no stored collection, a fresh createCollection() result is wrapped; this
     * method does not put it into the map.
     */
    @Override
    public final List transform(Object key) {
        Collection collection = (Collection) this.map.get(key);
        if (collection == null) {
            collection = createCollection();
        }
        return (List) wrapCollection(key, collection);
    }

    @Override
    public final Collection wrapCollection(Object key, Collection collection) {
        List list = (List) collection;
        return list instanceof RandomAccess ? new RandomAccessKeyView(this, key, list, null) : new ListWrapper(this, key, list, null);
    }
}
