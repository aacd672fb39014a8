/*
 * Multimap keyed through a CompactHashMap, storing each key's values in an ArrayList created with
 * initial capacity 3.
 */
package app.barcode;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayListMultimap extends ListMultimapBase {
    public ArrayListMultimap() {
        super(new CompactHashMap());
    }

    @Override
    public final Collection createCollection() {
        return new ArrayList(3);
    }
}
