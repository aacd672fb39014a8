/*
 * Encoder for ModelEventG values. Its class initialization creates INSTANCE, builds
 * EventAnnotation objects numbered 1 to 3, and passes the third to EncoderRegistry.register.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class TwoEventEncoder implements ObjectEncoder {
    public static final TwoEventEncoder INSTANCE;

    /**
     * value must be a ModelEventG and context an ObjectEncoderContext, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        ModelEventG modelEventG = (ModelEventG) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        AnnotationDefault annotationDefault = AnnotationDefault.DEFAULT;
        INSTANCE = new TwoEventEncoder();
        // Numbers 1 and 2 each get a new single-entry HashMap keyed by the annotation's
        // annotationType().
        Annotation eventAnnotation = new EventAnnotation(1, annotationDefault);
        HashMap hashMap = new HashMap();
        hashMap.put(eventAnnotation.annotationType(), eventAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation eventAnnotation2 = new EventAnnotation(2, annotationDefault);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(eventAnnotation2.annotationType(), eventAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        // The third, typed as EventAnnotation, is passed with one empty HashMap in both map
        // positions.
        EventAnnotation eventAnnotation3 = new EventAnnotation(3, annotationDefault);
        HashMap hashMap3 = new HashMap();
        EncoderRegistry.register(eventAnnotation3, hashMap3, eventAnnotation3, hashMap3);
    }
}
