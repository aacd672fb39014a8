/*
 * Lookup compares a non-null key with entries[0] and returns entries[1] on a match, and size
 * returns 1 for every instance.
 */
package app.barcode;

import java.util.Objects;

/**
 * An {@code ImmutableMap} that contains exactly one key-value entry, stored as key then value.
 */
public final class SingletonImmutableMap extends ImmutableMap {
    public final transient Object[] entries;

    @Override
    public final Object get(Object key) {
        Object[] entries = this.entries;
        Object value;
        // A null key never matches. For entries {"a", 1}, get("a") returns 1, while get("b") and
        // get(null) return null.
        if (key != null) {
            Object storedKey = entries[0];
            // A null stored key, or a null value on a match, throws NullPointerException from
            // these checks.
            Objects.requireNonNull(storedKey);
            if (storedKey.equals(key)) {
                value = entries[1];
                Objects.requireNonNull(value);
            } else {
                value = null;
            }
        } else {
            value = null;
        }
        if (value == null) {
            return null;
        }
        return value;
    }

    public SingletonImmutableMap(Object[] entries, int size) {
        this.entries = entries;
    }

    @Override
    public final int size() {
        return 1;
    }
}
