package app.barcode;

import encoding.ProtoUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

/**
 * Encodes an ErrorCodeEvent as a single field, errorCode.
 */
public final class ErrorCodeEncoder implements x4.d_2 {
    public static final ErrorCodeEncoder INSTANCE;
    public static final x4.c_2 errorCodeDescriptor;

    @Override
    public final void a(Object value, Object context) throws IOException {
        ErrorCodeEvent errorCodeEvent = (ErrorCodeEvent) value;
        ((x4.e_2) context).c(errorCodeDescriptor, errorCodeEvent.errorCode);
    }

    static {
        INSTANCE = new ErrorCodeEncoder();
        AnnotationDefault annotationDefault = AnnotationDefault.DEFAULT;
        Annotation eventAnnotation = new EventAnnotation(1, annotationDefault);
        HashMap hashMap = new HashMap();
        hashMap.put(eventAnnotation.annotationType(), eventAnnotation);
        // The descriptor name and tag 1 together identify the field in the encoded output.
        errorCodeDescriptor = new x4.c_2("errorCode", ProtoUtils.annotationsOf(hashMap), null);
    }
}
