/*
 * ObjectEncoder whose encode takes a DetectorEventMessage, reached through INSTANCE. When the
 * class initializes, it creates EventAnnotation objects numbered 1, 2 and 3 from
 * AnnotationDefault.DEFAULT. The first two are placed in single-entry maps keyed by their
 * annotation type. The third is registered with EncoderRegistry together with a new empty HashMap.
 */
package app.barcode;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class DetectorEventEncoder implements ObjectEncoder {
  public static final DetectorEventEncoder INSTANCE;

  @Override
  public final void encode(Object message, Object context) {
    DetectorEventMessage detectorEventMessage = (DetectorEventMessage) message;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  static {
    AnnotationDefault builder = AnnotationDefault.DEFAULT;
    INSTANCE = new DetectorEventEncoder();
    Annotation name = new EventAnnotation(1, builder);
    Map hashMap = new HashMap();
    // Keying by annotationType() ties the map entry to the annotation's class.
    hashMap.put(name.annotationType(), name);
    Collections.unmodifiableMap(new HashMap(hashMap));
    Annotation name2 = new EventAnnotation(2, builder);
    Map hashMap2 = new HashMap();
    hashMap2.put(name2.annotationType(), name2);
    Collections.unmodifiableMap(new HashMap(hashMap2));
    EventAnnotation name3 = new EventAnnotation(3, builder);
    HashMap hashMap3 = new HashMap();
    EncoderRegistry.register(name3, hashMap3, name3, hashMap3);
  }
}
