// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.util.AbstractSet;
import java.util.Map;

public abstract class KeySetBase extends AbstractSet {
    public final Map map;

    public KeySetBase(Map map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }
}
