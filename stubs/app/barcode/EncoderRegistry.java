// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry {
    public static Map register(Annotation annotation, Map map, Annotation same, Map sameMap) {
        map.put(annotation.annotationType(), annotation);
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
