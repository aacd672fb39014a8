// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package common;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
