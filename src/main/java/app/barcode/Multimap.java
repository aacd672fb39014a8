/*
 * Minimal multimap contract: add a key-value pair, list keys, or view the contents as a map.
 */
package app.barcode;

import java.util.Map;
import java.util.Set;

public interface Multimap {
    Map asMap();

    boolean put(Object key, Object value);

    Set keySet();
}
