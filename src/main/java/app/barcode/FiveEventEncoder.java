/*
 * Encoder for ModelEventH values whose class initialization builds EventAnnotation objects
 * numbered 1 to 5 from AnnotationDefault.DEFAULT and hands the last one to
 * EncoderRegistry.register. INSTANCE is the one instance this class creates, set once when the
 * class initializes.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class FiveEventEncoder implements ObjectEncoder {
    public static final FiveEventEncoder INSTANCE;

    /**
     * Callers must pass a ModelEventH and an ObjectEncoderContext; any other types make the casts
     * throw ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        ModelEventH modelEventH = (ModelEventH) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        AnnotationDefault annotationDefault = AnnotationDefault.DEFAULT;
        INSTANCE = new FiveEventEncoder();
        // Numbers 1 to 4 each get their own fresh HashMap holding one entry, keyed by the
        // annotation's annotationType().
        Annotation eventAnnotation = new EventAnnotation(1, annotationDefault);
        HashMap hashMap = new HashMap();
        hashMap.put(eventAnnotation.annotationType(), eventAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation eventAnnotation2 = new EventAnnotation(2, annotationDefault);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(eventAnnotation2.annotationType(), eventAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Annotation eventAnnotation3 = new EventAnnotation(3, annotationDefault);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(eventAnnotation3.annotationType(), eventAnnotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        Annotation eventAnnotation4 = new EventAnnotation(4, annotationDefault);
        HashMap hashMap4 = new HashMap();
        hashMap4.put(eventAnnotation4.annotationType(), eventAnnotation4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        // The fifth annotation is kept as EventAnnotation and passed, with one empty HashMap, as
        // both the first and third and the second and fourth arguments to register.
        EventAnnotation eventAnnotation5 = new EventAnnotation(5, annotationDefault);
        HashMap hashMap5 = new HashMap();
        EncoderRegistry.register(eventAnnotation5, hashMap5, eventAnnotation5, hashMap5);
    }
}
