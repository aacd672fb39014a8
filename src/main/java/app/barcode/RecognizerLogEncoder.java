/*
 * Encodes a RecognizerLogEvent for the Firebase encoders library as three fields: the common
 * inference event, image info and recognizer options, numbered 1, 2 and 3 through EventAnnotation.
 * Class initialization creates INSTANCE and the three FieldDescriptor constants that every encode
 * call reuses.
 */
package app.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import encoding.ProtoUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class RecognizerLogEncoder implements ObjectEncoder {
    public static final RecognizerLogEncoder INSTANCE;
    public static final FieldDescriptor inferenceCommonLogEventDescriptor;
    public static final FieldDescriptor imageInfoDescriptor;
    public static final FieldDescriptor recognizerOptionsDescriptor;

    /**
     * Fields are added in number order. value must be a RecognizerLogEvent and context an
     * ObjectEncoderContext, and add may throw IOException.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        RecognizerLogEvent recognizerLogEvent = (RecognizerLogEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        encoderContext.add(inferenceCommonLogEventDescriptor, recognizerLogEvent.inferenceCommonLogEvent);
        encoderContext.add(imageInfoDescriptor, recognizerLogEvent.imageInfo);
        encoderContext.add(recognizerOptionsDescriptor, recognizerLogEvent.recognizerOptions);
    }

    static {
        INSTANCE = new RecognizerLogEncoder();
        AnnotationDefault annotationDefault = AnnotationDefault.DEFAULT;
        // Each descriptor pairs a field name with a map holding one EventAnnotation keyed by its
        // annotationType(). A new field needs its own number, a descriptor here and a matching add
        // call in encode.
        Annotation eventAnnotation = new EventAnnotation(1, annotationDefault);
        HashMap hashMap = new HashMap();
        hashMap.put(eventAnnotation.annotationType(), eventAnnotation);
        inferenceCommonLogEventDescriptor = new FieldDescriptor("inferenceCommonLogEvent", ProtoUtils.annotationsOf(hashMap), null);
        Annotation eventAnnotation2 = new EventAnnotation(2, annotationDefault);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(eventAnnotation2.annotationType(), eventAnnotation2);
        imageInfoDescriptor = new FieldDescriptor("imageInfo", ProtoUtils.annotationsOf(hashMap2), null);
        Annotation eventAnnotation3 = new EventAnnotation(3, annotationDefault);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(eventAnnotation3.annotationType(), eventAnnotation3);
        recognizerOptionsDescriptor = new FieldDescriptor("recognizerOptions", ProtoUtils.annotationsOf(hashMap3), null);
    }
}
