// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.util.HashMap;
import java.util.Map;

public class CompactHashMap extends HashMap {
    public static final Object NOT_FOUND = new Object();
    public Object[] keys;
    public Object[] values;

    public Map delegate() {
        return this;
    }

    public Map delegateOrNull() {
        return this;
    }

    public Object removeEntry(Object key) {
        return NOT_FOUND;
    }

    public int indexOf(Object key) {
        return -1;
    }

    public static Object keyAt(CompactHashMap map, int index) {
        return map.keys[index];
    }

    public static Object valueAt(CompactHashMap map, int index) {
        return map.values[index];
    }
}
