/*
 * Writes one map entry as a nested message, with the key in field 1 and the value in field 2;
 * ProtobufDataEncoder applies it to every entry of a Map value.
 */
package app.barcode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

/**
 * An {@link ObjectEncoder} for {@link Map} {@link Map.Entry}.
 */
public final class MapEntryEncoder implements ObjectEncoder {

  public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

  @Override
  public final void encode(Object value, Object ctx) throws IOException {
    Map.Entry entry = (Map.Entry) value;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    // Goes through add, so a null, zero or empty key or value is left out like any default field.
    context.add(ProtobufDataEncoder.KEY_DESCRIPTOR, entry.getKey());
    context.add(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
  }
}
