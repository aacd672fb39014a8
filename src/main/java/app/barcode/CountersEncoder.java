/*
 * ObjectEncoder whose encode takes a CountersMessage, with one shared INSTANCE. The static
 * initializer builds EventAnnotation objects for field numbers 1 through 5 with default settings.
 * Numbers 1 to 4 each go into a one-entry map keyed by annotation type, and number 5 is handed to
 * EncoderRegistry.register with an empty map.
 */
package app.barcode;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class CountersEncoder implements ObjectEncoder {
  public static final CountersEncoder INSTANCE;

  @Override
  public final void encode(Object message, Object context) {
    CountersMessage countersMessage = (CountersMessage) message;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  static {
    AnnotationDefault builder = AnnotationDefault.DEFAULT;
    // The class holds no fields, so this single object can be shared by every caller.
    INSTANCE = new CountersEncoder();
    // Field numbers are assigned in order from 1, one number per block.
    Annotation name = new EventAnnotation(1, builder);
    Map hashMap = new HashMap();
    hashMap.put(name.annotationType(), name);
    Collections.unmodifiableMap(new HashMap(hashMap));
    Annotation name2 = new EventAnnotation(2, builder);
    Map hashMap2 = new HashMap();
    hashMap2.put(name2.annotationType(), name2);
    Collections.unmodifiableMap(new HashMap(hashMap2));
    Annotation name3 = new EventAnnotation(3, builder);
    Map hashMap3 = new HashMap();
    hashMap3.put(name3.annotationType(), name3);
    Collections.unmodifiableMap(new HashMap(hashMap3));
    Annotation name4 = new EventAnnotation(4, builder);
    Map hashMap4 = new HashMap();
    hashMap4.put(name4.annotationType(), name4);
    Collections.unmodifiableMap(new HashMap(hashMap4));
    EventAnnotation name5 = new EventAnnotation(5, builder);
    HashMap hashMap5 = new HashMap();
    EncoderRegistry.register(name5, hashMap5, name5, hashMap5);
  }
}
