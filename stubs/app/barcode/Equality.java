// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;

public final class Equality {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean removeAllImpl(Set set, Collection collection) {
        return set.removeAll(collection);
    }
}
