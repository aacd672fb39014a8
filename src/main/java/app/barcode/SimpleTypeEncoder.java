/*
 * Encoder for ModelEventA values with a single EventAnnotation, numbered 1, passed to
 * EncoderRegistry.register during class initialization.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.util.HashMap;

public final class SimpleTypeEncoder implements ObjectEncoder {
    /**
     * This initializer runs before the static block below, since static initializers execute in
     * textual order.
     */
    public static final SimpleTypeEncoder INSTANCE = new SimpleTypeEncoder();

    /**
     * Requires a ModelEventA value and an ObjectEncoderContext, otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        ModelEventA modelEventA = (ModelEventA) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        AnnotationDefault annotationDefault = AnnotationDefault.DEFAULT;
        EventAnnotation eventAnnotation = new EventAnnotation(1, annotationDefault);
        HashMap hashMap = new HashMap();
        EncoderRegistry.register(eventAnnotation, hashMap, eventAnnotation, hashMap);
    }
}
