// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package encoding;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoUtils {
    public static Map annotationsOf(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
