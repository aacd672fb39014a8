/*
 * ObjectEncoder for ModelSix values, shared through one INSTANCE. The static block creates the
 * instance, then builds EventAnnotations numbered 1 to 3 on the shared default and keys each by
 * its annotation type in a separate map. encode casts the value and context before using them.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ThreeFieldEncoderD implements ObjectEncoder {

    public static final ThreeFieldEncoderD INSTANCE;

    // Builds the field annotation maps; the results are not kept.
    static {
        final AnnotationDefault defaultAnnotation = AnnotationDefault.DEFAULT;

        INSTANCE = new ThreeFieldEncoderD();

        Annotation f1 = new EventAnnotation(1, defaultAnnotation);
        Map mapA1 = new HashMap();
        mapA1.put(f1.annotationType(), f1);
        // Copying before wrapping means later puts to mapA1 do not reach the unmodifiable map.
        Collections.unmodifiableMap(new HashMap(mapA1));

        Annotation f2 = new EventAnnotation(2, defaultAnnotation);
        Map mapA2 = new HashMap();
        mapA2.put(f2.annotationType(), f2);
        Collections.unmodifiableMap(new HashMap(mapA2));

        EventAnnotation f3 = new EventAnnotation(3, defaultAnnotation);
        HashMap mapA3 = new HashMap();
        // Number 3 goes through AnnotationMaps.putAndCopy rather than the inline steps used for
        // numbers 1 and 2.
        AnnotationMaps.putAndCopy(f3, mapA3, f3, mapA3);
    }


    @Override
    public final void encode(Object value, Object context) {
        // A value that is not a ModelSix, or a context that is not an ObjectEncoderContext, fails
        // here with ClassCastException.
        ModelSix model = (ModelSix)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
        throw null;
    }
}
