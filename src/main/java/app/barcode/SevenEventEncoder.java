/*
 * Encoder for ModelEventF values. Its class initialization creates INSTANCE, then builds
 * EventAnnotation objects numbered 1 to 7 from AnnotationDefault.DEFAULT, and hands the seventh to
 * EncoderRegistry.register.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class SevenEventEncoder implements ObjectEncoder {
    public static final SevenEventEncoder INSTANCE;

    /**
     * value must be a ModelEventF and context an ObjectEncoderContext; passing anything else makes
     * the casts throw ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        ModelEventF modelEventF = (ModelEventF) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        AnnotationDefault annotationDefault = AnnotationDefault.DEFAULT;
        // INSTANCE is assigned once, during class initialization, and is the one instance this
        // class creates.
        INSTANCE = new SevenEventEncoder();
        // Annotations 1 to 6 each get a fresh HashMap with exactly one entry, the annotation keyed
        // by its annotationType(), built in ascending number order.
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
        Annotation eventAnnotation6 = new EventAnnotation(6, annotationDefault);
        HashMap hashMap6 = new HashMap();
        hashMap6.put(eventAnnotation6.annotationType(), eventAnnotation6);
        Collections.unmodifiableMap(new HashMap(hashMap6));
        // Only the seventh, kept as EventAnnotation rather than Annotation, reaches register,
        // together with one new empty HashMap passed in both map positions.
        EventAnnotation eventAnnotation7 = new EventAnnotation(7, annotationDefault);
        HashMap hashMap7 = new HashMap();
        EncoderRegistry.register(eventAnnotation7, hashMap7, eventAnnotation7, hashMap7);
    }
}
