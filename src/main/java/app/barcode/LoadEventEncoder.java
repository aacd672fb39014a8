/*
 * ObjectEncoder whose encode takes a LoadEventMessage, with one shared INSTANCE. The static
 * initializer runs once when the class is first used. It creates EventAnnotation objects for field
 * numbers 1 through 6, all from AnnotationDefault.DEFAULT. Numbers 1 to 5 are each placed in a
 * one-entry map keyed by annotation type and copied into a new HashMap. Number 6 is passed to
 * EncoderRegistry.register with an empty map.
 */
package app.barcode;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class LoadEventEncoder implements ObjectEncoder {
  public static final LoadEventEncoder INSTANCE;

  @Override
  public final void encode(Object message, Object context) {
    LoadEventMessage loadEventMessage = (LoadEventMessage) message;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  static {
    AnnotationDefault builder = AnnotationDefault.DEFAULT;
    // The class has no fields, so this single object is shared by all callers.
    INSTANCE = new LoadEventEncoder();
    // Field numbers run in order from 1, with one block for each number.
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
    Annotation name5 = new EventAnnotation(5, builder);
    Map hashMap5 = new HashMap();
    hashMap5.put(name5.annotationType(), name5);
    Collections.unmodifiableMap(new HashMap(hashMap5));
    EventAnnotation name6 = new EventAnnotation(6, builder);
    HashMap hashMap6 = new HashMap();
    // The same annotation and the same map fill both argument pairs of register.
    EncoderRegistry.register(name6, hashMap6, name6, hashMap6);
  }
}
