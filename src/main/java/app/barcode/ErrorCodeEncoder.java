/*
 * Encodes an ErrorCodeEvent for the Firebase encoders library by writing its errorCode as a single
 * field named "errorCode", numbered 1 through an EventAnnotation.
 */
package app.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import encoding.ProtoUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE;
    public static final FieldDescriptor errorCodeDescriptor;

    /**
     * value must be an ErrorCodeEvent and context an ObjectEncoderContext, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        ErrorCodeEvent errorCodeEvent = (ErrorCodeEvent) value;
        ((ObjectEncoderContext) context).add(errorCodeDescriptor, errorCodeEvent.errorCode);
    }

    static {
        INSTANCE = new ErrorCodeEncoder();
        AnnotationDefault annotationDefault = AnnotationDefault.DEFAULT;
        Annotation eventAnnotation = new EventAnnotation(1, annotationDefault);
        HashMap hashMap = new HashMap();
        hashMap.put(eventAnnotation.annotationType(), eventAnnotation);
        // The descriptor carries the single-entry annotation map built just above, and encode
        // relies on class initialization having set it.
        errorCodeDescriptor = new FieldDescriptor("errorCode", ProtoUtils.annotationsOf(hashMap), null);
    }
}
