/*
 * ObjectEncoder whose encode takes a ModuleInfoMessage, available through INSTANCE. When the class
 * initializes, it creates annotations for field numbers 1 and 2 from AnnotationDefault.DEFAULT. It
 * stores number 1 under its annotation type in a one-entry map, and registers number 2 with
 * EncoderRegistry alongside a new empty HashMap.
 */
package app.barcode;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ModuleInfoEncoder implements ObjectEncoder {
  public static final ModuleInfoEncoder INSTANCE;

  @Override
  public final void encode(Object message, Object context) {
    ModuleInfoMessage moduleInfoMessage = (ModuleInfoMessage) message;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  static {
    AnnotationDefault builder = AnnotationDefault.DEFAULT;
    // No state is held, so this single instance is shared.
    INSTANCE = new ModuleInfoEncoder();
    Annotation name = new EventAnnotation(1, builder);
    Map hashMap = new HashMap();
    hashMap.put(name.annotationType(), name);
    Collections.unmodifiableMap(new HashMap(hashMap));
    EventAnnotation name2 = new EventAnnotation(2, builder);
    HashMap hashMap2 = new HashMap();
    EncoderRegistry.register(name2, hashMap2, name2, hashMap2);
  }
}
