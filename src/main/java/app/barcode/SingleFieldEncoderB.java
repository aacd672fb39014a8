/*
 * ObjectEncoder for ModelEight values, exposed as a single INSTANCE. The static block builds one
 * EventAnnotation, number 1, from the shared default and hands it to AnnotationMaps.putAndCopy
 * with a new map. encode casts its Object arguments before use.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.util.HashMap;

public final class SingleFieldEncoderB implements ObjectEncoder {

    /**
     * This initializer comes before the static block, so INSTANCE exists before the annotation is
     * built.
     */
    public static final SingleFieldEncoderB INSTANCE = new SingleFieldEncoderB();

    // Builds the field annotation map; the result is not kept.
    static {
        final AnnotationDefault defaultAnnotation = AnnotationDefault.DEFAULT;

        EventAnnotation f1 = new EventAnnotation(1, defaultAnnotation);
        HashMap mapA1 = new HashMap();
        AnnotationMaps.putAndCopy(f1, mapA1, f1, mapA1);
    }


    @Override
    public final void encode(Object value, Object context) {
        // A wrong value or context type throws ClassCastException at these casts.
        ModelEight model = (ModelEight)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
        throw null;
    }
}
