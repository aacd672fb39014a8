package app.barcode;

import java.util.HashMap;

/**
 * Encoder for ModelEventA. It has one field, tagged 1.
 */
public final class SimpleTypeEncoder implements x4.d_2 {
    public static final SimpleTypeEncoder INSTANCE = new SimpleTypeEncoder();

    @Override
    public final void a(Object value, Object context) {
        ModelEventA modelEventA = (ModelEventA) value;
        x4.e_2 encoderContext = (x4.e_2) context;
        throw null;
    }

    static {
        AnnotationDefault annotationDefault = AnnotationDefault.DEFAULT;
        EventAnnotation eventAnnotation = new EventAnnotation(1, annotationDefault);
        HashMap hashMap = new HashMap();
        // Tag 1 and its map are handed to the registry.
        EncoderRegistry.register(eventAnnotation, hashMap, eventAnnotation, hashMap);
    }
}
