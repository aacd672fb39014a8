/*
 * ObjectEncoder for ModelFive values, shared through one INSTANCE created at class initialization.
 * After creating it, the static block builds EventAnnotations numbered 1 to 5 on the shared
 * default, each in its own map keyed by the annotation's type. encode takes Object arguments and
 * casts them to ModelFive and ObjectEncoderContext.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FiveFieldEncoderB implements ObjectEncoder {

    public static final FiveFieldEncoderB INSTANCE;

    // Builds the field annotation maps; the results are not kept.
    static {
        final AnnotationDefault defaultAnnotation = AnnotationDefault.DEFAULT;

        INSTANCE = new FiveFieldEncoderB();

        Annotation f1 = new EventAnnotation(1, defaultAnnotation);
        Map mapA1 = new HashMap();
        mapA1.put(f1.annotationType(), f1);
        // The copy made by new HashMap is what gets wrapped, so the unmodifiable view is detached
        // from mapA1.
        Collections.unmodifiableMap(new HashMap(mapA1));

        Annotation f2 = new EventAnnotation(2, defaultAnnotation);
        Map mapA2 = new HashMap();
        mapA2.put(f2.annotationType(), f2);
        Collections.unmodifiableMap(new HashMap(mapA2));

        Annotation f3 = new EventAnnotation(3, defaultAnnotation);
        Map mapA3 = new HashMap();
        mapA3.put(f3.annotationType(), f3);
        Collections.unmodifiableMap(new HashMap(mapA3));

        Annotation f4 = new EventAnnotation(4, defaultAnnotation);
        Map mapA4 = new HashMap();
        mapA4.put(f4.annotationType(), f4);
        Collections.unmodifiableMap(new HashMap(mapA4));

        EventAnnotation f5 = new EventAnnotation(5, defaultAnnotation);
        HashMap mapA5 = new HashMap();
        // Number 5 alone is handled by AnnotationMaps.putAndCopy rather than by the inline put and
        // unmodifiable copy used for numbers 1 to 4.
        AnnotationMaps.putAndCopy(f5, mapA5, f5, mapA5);
    }


    @Override
    public final void encode(Object value, Object context) {
        // A wrong value or context type throws ClassCastException at these casts.
        ModelFive model = (ModelFive)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
        throw null;
    }
}
