/*
 * Singleton ObjectEncoder for ModelE whose class initialization builds per-field property maps
 * tagged 1, 2 and 3, each with the default encoding.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class InstanceEncoderD implements ObjectEncoder {
    public static final InstanceEncoderD INSTANCE;

    static {
        final AnnotationDefault ad = AnnotationDefault.DEFAULT;
        INSTANCE = new InstanceEncoderD();
        // EventAnnotation pairs a field number with an int encoding, the config
        // ProtobufDataEncoder reads through getProtobufConfig.
        final EventAnnotation ec = new EventAnnotation(1, ad);
        final HashMap hashMap = new HashMap();
        final Annotation annotation = ec;
        // Keyed by annotationType(), matching the key scheme of ProtobufDataEncoder's descriptor
        // property maps.
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap((Map<?, ?>)new HashMap(hashMap));
        final EventAnnotation ec2 = new EventAnnotation(2, ad);
        final HashMap hashMap2 = new HashMap();
        final Annotation annotation2 = ec2;
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap((Map<?, ?>)new HashMap(hashMap2));
        // Tag 3 is the last field; unlike the earlier tags, its map is handed to
        // AnnotationMaps.putAnnotation rather than filled by a direct put.
        final EventAnnotation ec3 = new EventAnnotation(3, ad);
        final HashMap hashMap3 = new HashMap();
        AnnotationMaps.putAnnotation(ec3, hashMap3, ec3, hashMap3);
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // Casts the value to ModelE and the second argument to ObjectEncoderContext; any other
        // types throw ClassCastException.
        final ModelE me = (ModelE)o;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
}
