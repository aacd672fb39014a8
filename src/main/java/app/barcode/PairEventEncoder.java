/*
 * Encoder for ModelEventC values. Its class initialization creates INSTANCE, builds
 * EventAnnotation objects numbered 1 and 2 from AnnotationDefault.DEFAULT, and passes the second
 * to EncoderRegistry.register.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class PairEventEncoder implements ObjectEncoder {
    public static final PairEventEncoder INSTANCE;

    /**
     * The casts require a ModelEventC value and an ObjectEncoderContext, otherwise they throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        ModelEventC modelEventC = (ModelEventC) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        AnnotationDefault annotationDefault = AnnotationDefault.DEFAULT;
        INSTANCE = new PairEventEncoder();
        Annotation eventAnnotation = new EventAnnotation(1, annotationDefault);
        HashMap hashMap = new HashMap();
        hashMap.put(eventAnnotation.annotationType(), eventAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        // Annotation 2 and one empty HashMap are each passed twice to register.
        EventAnnotation eventAnnotation2 = new EventAnnotation(2, annotationDefault);
        HashMap hashMap2 = new HashMap();
        EncoderRegistry.register(eventAnnotation2, hashMap2, eventAnnotation2, hashMap2);
    }
}
