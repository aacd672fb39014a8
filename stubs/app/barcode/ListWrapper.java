// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.util.AbstractList;
import java.util.List;

public class ListWrapper extends AbstractList {
    private final List list;

    public ListWrapper(AbstractMultimap multimap, Object key, List list, ParentCollection parent) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
