// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationMaps {
    public static Map putAndCopy(Annotation annotation, Map map, Annotation same, Map sameMap) {
        map.put(annotation.annotationType(), annotation);
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static Map putAnnotation(Annotation annotation, Map map, Annotation same, Map sameMap) {
        return putAndCopy(annotation, map, same, sameMap);
    }
}
