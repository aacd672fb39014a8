/*
 * Singleton ObjectEncoder for ModelA whose class initialization builds per-field property maps
 * tagged 1 and 2 with the default encoding.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class InstanceEncoderA implements ObjectEncoder {
    public static final InstanceEncoderA INSTANCE;

    static {
        final AnnotationDefault ad = AnnotationDefault.DEFAULT;
        INSTANCE = new InstanceEncoderA();
        // EventAnnotation carries a field number and an int encoding, the config that
        // ProtobufDataEncoder reads through getProtobufConfig.
        final EventAnnotation ec = new EventAnnotation(1, ad);
        final HashMap hashMap = new HashMap();
        final Annotation annotation = ec;
        // Keyed by annotationType(), the same key scheme ProtobufDataEncoder uses for its
        // descriptor property maps.
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap((Map<?, ?>)new HashMap(hashMap));
        final EventAnnotation ec2 = new EventAnnotation(2, ad);
        final HashMap hashMap2 = new HashMap();
        AnnotationMaps.putAnnotation(ec2, hashMap2, ec2, hashMap2);
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // Casts the value to ModelA and the second argument to ObjectEncoderContext; any other
        // types throw ClassCastException.
        final ModelA ma = (ModelA)o;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
}
