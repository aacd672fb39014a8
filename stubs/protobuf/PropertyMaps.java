// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package protobuf;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PropertyMaps {
    public static Map copyOf(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
