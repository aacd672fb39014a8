/*
 * Singleton ObjectEncoder for ModelF whose class initialization builds per-field property maps
 * tagged 1 through 4, each with the default encoding.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class InstanceEncoderG implements ObjectEncoder {
    public static final InstanceEncoderG INSTANCE;

    static {
        final AnnotationDefault ad = AnnotationDefault.DEFAULT;
        INSTANCE = new InstanceEncoderG();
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
        // Tags 2 and 3 repeat the same build-then-put pattern with their own fresh maps.
        final EventAnnotation ec3 = new EventAnnotation(3, ad);
        final HashMap hashMap3 = new HashMap();
        final Annotation annotation3 = ec3;
        hashMap3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap((Map<?, ?>)new HashMap(hashMap3));
        // Tag 4 is the last field; unlike the earlier tags, its map is handed to
        // AnnotationMaps.putAnnotation rather than filled by a direct put.
        final EventAnnotation ec4 = new EventAnnotation(4, ad);
        final HashMap hashMap4 = new HashMap();
        AnnotationMaps.putAnnotation(ec4, hashMap4, ec4, hashMap4);
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // Casts the value to ModelF and the second argument to ObjectEncoderContext; any other
        // types throw ClassCastException.
        final ModelF mf = (ModelF)o;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
}
