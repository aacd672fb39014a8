// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.util.AbstractList;

public abstract class ImmutableList extends AbstractList {
    public int copyInto(Object[] dst, int offset) {
        for (Object element : this) {
            dst[offset++] = element;
        }
        return offset;
    }
}
