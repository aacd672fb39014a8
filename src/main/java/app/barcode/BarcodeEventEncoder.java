/*
 * ObjectEncoder whose encode takes a BarcodeEventMessage, shared through one INSTANCE. The static
 * initializer runs once when the class is first used. It builds an EventAnnotation for each field
 * number from 1 to 12, all with the same AnnotationDefault. Numbers 1 to 11 each go into a
 * one-entry map keyed by the annotation's type. Number 12 is passed with a new map to
 * EncoderRegistry.register.
 */
package app.barcode;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class BarcodeEventEncoder implements ObjectEncoder {
  public static final BarcodeEventEncoder INSTANCE;

  @Override
  public final void encode(Object message, Object context) {
    BarcodeEventMessage barcodeEventMessage = (BarcodeEventMessage) message;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  static {
    AnnotationDefault builder = AnnotationDefault.DEFAULT;
    // The class has no fields, so this one object can serve every caller.
    INSTANCE = new BarcodeEventEncoder();
    // The first argument is the field number. Each block below repeats this step with the next
    // number, keeping the numbers consecutive.
    Annotation name = new EventAnnotation(1, builder);
    Map hashMap = new HashMap();
    // Keying by annotationType() ties the entry to the annotation's class. The map is then copied
    // into a new HashMap before it is wrapped read-only.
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
    Annotation name6 = new EventAnnotation(6, builder);
    Map hashMap6 = new HashMap();
    hashMap6.put(name6.annotationType(), name6);
    Collections.unmodifiableMap(new HashMap(hashMap6));
    Annotation name7 = new EventAnnotation(7, builder);
    Map hashMap7 = new HashMap();
    hashMap7.put(name7.annotationType(), name7);
    Collections.unmodifiableMap(new HashMap(hashMap7));
    Annotation name8 = new EventAnnotation(8, builder);
    Map hashMap8 = new HashMap();
    hashMap8.put(name8.annotationType(), name8);
    Collections.unmodifiableMap(new HashMap(hashMap8));
    Annotation name9 = new EventAnnotation(9, builder);
    Map hashMap9 = new HashMap();
    hashMap9.put(name9.annotationType(), name9);
    Collections.unmodifiableMap(new HashMap(hashMap9));
    Annotation name10 = new EventAnnotation(10, builder);
    Map hashMap10 = new HashMap();
    hashMap10.put(name10.annotationType(), name10);
    Collections.unmodifiableMap(new HashMap(hashMap10));
    Annotation name11 = new EventAnnotation(11, builder);
    Map hashMap11 = new HashMap();
    hashMap11.put(name11.annotationType(), name11);
    Collections.unmodifiableMap(new HashMap(hashMap11));
    EventAnnotation name12 = new EventAnnotation(12, builder);
    HashMap hashMap12 = new HashMap();
    // The last field number goes to EncoderRegistry.register, which receives the same annotation
    // and the same empty map for both of its paired arguments.
    EncoderRegistry.register(name12, hashMap12, name12, hashMap12);
  }
}
