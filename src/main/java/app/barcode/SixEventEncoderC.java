/*
 * Encoder for ModelEventD values, laid out like SixEventEncoder. Its class initialization creates
 * INSTANCE, builds EventAnnotation objects numbered 1 to 6 from AnnotationDefault.DEFAULT, and
 * passes only the sixth to EncoderRegistry.register.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class SixEventEncoderC implements ObjectEncoder {
    public static final SixEventEncoderC INSTANCE;

    /**
     * value must be a ModelEventD and context an ObjectEncoderContext; other types make the casts
     * throw ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        ModelEventD modelEventD = (ModelEventD) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        AnnotationDefault annotationDefault = AnnotationDefault.DEFAULT;
        // Assigned once during class initialization, before any annotation is built.
        INSTANCE = new SixEventEncoderC();
        // Numbers 1 to 5 each get a fresh HashMap with one entry, the annotation keyed by its
        // annotationType().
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
        Annotation eventAnnotation5 = new EventAnnotation(5, annotationDefault);
        HashMap hashMap5 = new HashMap();
        hashMap5.put(eventAnnotation5.annotationType(), eventAnnotation5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        // The sixth annotation, typed as EventAnnotation, goes to register with one empty HashMap
        // in both map positions.
        EventAnnotation eventAnnotation6 = new EventAnnotation(6, annotationDefault);
        HashMap hashMap6 = new HashMap();
        EncoderRegistry.register(eventAnnotation6, hashMap6, eventAnnotation6, hashMap6);
    }
}
