// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike Guava's multimaps, get returns a fresh empty list each time, not a view tied to the map.
 */
public class MapBasedMultimap extends AbstractMultimap {
    public final Map map;

    public MapBasedMultimap(Map map) {
        this.map = map;
    }

    public Collection createCollection() {
        return new ArrayList();
    }

    public Collection wrapCollection(Object key, Collection collection) {
        return collection;
    }

    public Collection transform(Object key) {
        return wrapCollection(key, createCollection());
    }

    public List get(Object key) {
        return (List) transform(key);
    }

    public Map asMap() {
        return map;
    }

    /**
     * Stores nothing and returns false; Guava's put stores the pair and reports any change.
     */
    public boolean put(Object key, Object value) {
        return false;
    }

    public Set keySet() {
        return map.keySet();
    }
}
