/*
 * Encoder for ModelInfo values whose class initialization creates INSTANCE, builds EventAnnotation
 * objects numbered 1 to 4, and passes the fourth to EncoderRegistry.register.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ModelTypeEncoder implements ObjectEncoder {
    public static final ModelTypeEncoder INSTANCE;

    /**
     * value must be a ModelInfo and context an ObjectEncoderContext, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        ModelInfo modelInfo = (ModelInfo) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        AnnotationDefault annotationDefault = AnnotationDefault.DEFAULT;
        INSTANCE = new ModelTypeEncoder();
        // Annotations 1 to 3 each go into a new single-entry HashMap keyed by annotationType().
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
        // The fourth annotation is typed as EventAnnotation and passed twice to register, each
        // time alongside the same empty HashMap.
        EventAnnotation eventAnnotation4 = new EventAnnotation(4, annotationDefault);
        HashMap hashMap4 = new HashMap();
        EncoderRegistry.register(eventAnnotation4, hashMap4, eventAnnotation4, hashMap4);
    }
}
