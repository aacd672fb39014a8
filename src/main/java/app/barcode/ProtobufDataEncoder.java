/*
 * Serializes objects to protobuf wire format on the out stream. encodeValue picks a wire form by
 * runtime type: text, repeated collections, map entries, floating and integral numbers, booleans,
 * bytes, registered object or value encoders, enums, and finally the fallback encoder. Field
 * numbers and integer encodings come from the EventAnnotation in each FieldDescriptor's
 * properties. Nested messages are encoded twice, first into a counting stream to learn their
 * length, so an object encoder must write the same bytes on both passes. Because out is swapped
 * during that pass, an instance handles one encoding at a time.
 */
package app.barcode;

import com.google.firebase.encoders.EncodingException;

import com.google.firebase.encoders.Encoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import protobuf.BufferStore;
import protobuf.CountingStream;
import protobuf.PropertyMaps;

public final class ProtobufDataEncoder implements ObjectEncoderContext {

  public static final Charset UTF_8;
  public static final FieldDescriptor KEY_DESCRIPTOR;
  public static final FieldDescriptor VALUE_DESCRIPTOR;
  public static final ObjectEncoder MAP_ENCODER;

  static {
    AnnotationDefault encoding = AnnotationDefault.DEFAULT;
    UTF_8 = Charset.forName("UTF-8");
    // Map entries use field 1 for the key and field 2 for the value, both with the default int
    // encoding.
    Annotation keyTag = new EventAnnotation(1, encoding);
    HashMap keyProperties = new HashMap<>();
    keyProperties.put(keyTag.annotationType(), keyTag);
    KEY_DESCRIPTOR = new FieldDescriptor("key", PropertyMaps.copyOf(keyProperties), null);
    Annotation valueTag = new EventAnnotation(2, encoding);
    HashMap valueProperties = new HashMap<>();
    valueProperties.put(valueTag.annotationType(), valueTag);
    VALUE_DESCRIPTOR = new FieldDescriptor("value", PropertyMaps.copyOf(valueProperties), null);
    MAP_ENCODER = MapEntryEncoder.INSTANCE;
  }

  public static ByteBuffer allocateLittleEndian(int len) {
    return ByteBuffer.allocate(len).order(ByteOrder.LITTLE_ENDIAN);
  }

  public static EventAnnotation getProtobufConfig(FieldDescriptor desc) {
    EventAnnotation protobuf = (EventAnnotation) desc.properties.get(EventAnnotation.class);
    // Both lookups throw EncodingException, rather than returning null, when the descriptor has no
    // EventAnnotation property.
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return protobuf;
  }

  public static int getFieldNumber(FieldDescriptor desc) {
    EventAnnotation protobuf = (EventAnnotation) desc.properties.get(EventAnnotation.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return protobuf.tag;
  }

  public final BufferStore bufferStore = new BufferStore(this);
  public OutputStream out;
  public final Map objectEncoders;
  public final Map valueEncoders;
  public final ObjectEncoder fallbackEncoder;

  public ProtobufDataEncoder(
      OutputStream out,
      Map objectEncoders,
      Map valueEncoders,
      ObjectEncoder fallbackEncoder) {
    this.out = out;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
    // Public entry points pass skipDefault true, so top-level nulls, zeros and empty values are
    // left out of the output.
    return encodeValue(field, value, /*skipDefault:*/ true);
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
    return encodeLong(field, value, /*skipDefault:*/ true);
  }

  public final ProtobufDataEncoder encodeInt(FieldDescriptor field, int value, boolean skipDefault)
      throws IOException {
    if (skipDefault && value == 0) {
      return this;
    }
    EventAnnotation protobuf = getProtobufConfig(field);
    // Ordinal 0 writes a plain varint (wire type 0), 1 a zigzag varint, and 2 a little-endian
    // fixed32 (wire type 5). Example: tag 3, value 5, ordinal 0 gives the bytes 0x18 0x05.
    switch (protobuf.intEncoding.ordinal()) {
      case 0:
        writeVarint32(protobuf.tag << 3);
        // A negative value takes five bytes here because writeVarint32 shifts without sign.
        writeVarint32(value);
        break;
      case 1:
        // zigzag encoding
        writeVarint32(protobuf.tag << 3);
        // Zigzag maps small magnitudes to small codes: -1 becomes 1 and 1 becomes 2.
        writeVarint32((value + value) ^ (value >> 31));
        break;
      case 2:
        writeVarint32((protobuf.tag << 3) | 5);
        out.write(allocateLittleEndian(4).putInt(value).array());
        break;
    }
    return this;
  }

  public final ProtobufDataEncoder encodeLong(FieldDescriptor field, long value, boolean skipDefault)
      throws IOException {
    if (skipDefault && value == 0) {
      return this;
    }
    EventAnnotation protobuf = getProtobufConfig(field);
    // Same scheme as encodeInt, except that the fixed form uses eight bytes with wire type 1 and
    // varints can reach ten bytes.
    switch (protobuf.intEncoding.ordinal()) {
      case 0:
        writeVarint32(protobuf.tag << 3);
        writeVarint64(value);
        break;
      case 1:
        // zigzag encoding
        writeVarint32(protobuf.tag << 3);
        writeVarint64((value + value) ^ (value >> 63));
        break;
      case 2:
        writeVarint32((protobuf.tag << 3) | 1);
        out.write(allocateLittleEndian(8).putLong(value).array());
        break;
    }
    return this;
  }

  public final ProtobufDataEncoder encodeNested(
      ObjectEncoder objectEncoder,
      FieldDescriptor field,
      Object obj,
      boolean skipDefault)
      throws IOException {
    long size;
    // Measure the encoded length first by encoding into a counting stream.
    try (CountingStream countingStream = new CountingStream(1)) {
      OutputStream original = out;
      out = countingStream;
      try {
        objectEncoder.encode(obj, this);
      } finally {
        // Restored in finally, so an encoder that throws while being measured does not leave out
        // pointing at the counting stream.
        out = original;
      }
      size = countingStream.length;
    }
    // An empty nested message is dropped entirely when skipDefault is set; otherwise a zero-length
    // field is still written.
    if (skipDefault && size == 0) {
      return this;
    }
    // Writes a wire-type-2 header, then a varint length, then runs the second encode pass into the
    // real stream. Example: field 2 gives the header byte 0x12.
    writeVarint32((getFieldNumber(field) << 3) | 2);
    writeVarint64(size);
    objectEncoder.encode(obj, this);
    return this;
  }

  public final ObjectEncoderContext encodeValue(
      FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
    if (value == null) {
      return this;
    }
    if (value instanceof CharSequence) {
      CharSequence charSeq = (CharSequence) value;
      if (skipDefault && charSeq.length() == 0) {
        return this;
      }
      writeVarint32((getFieldNumber(field) << 3) | 2);
      byte[] bytes = charSeq.toString().getBytes(UTF_8);
      writeVarint32(bytes.length);
      out.write(bytes);
      return this;
    } else if (value instanceof Collection) {
      // Each element becomes its own field occurrence with skipDefault false, so zeros and empty
      // strings inside a collection are kept.
      for (Object o : (Collection<?>) value) {
        encodeValue(field, o, false);
      }
      return this;
    } else if (value instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        // Every entry is written as a nested message, even when its key and value are both
        // defaults.
        encodeNested(MAP_ENCODER, field, entry, false);
      }
      return this;
    } else if (value instanceof Double) {
      double valueD = (double) value;
      // Both 0.0 and -0.0 compare equal to 0 and are skipped; NaN is still written.
      if (skipDefault && valueD == 0) {
        return this;
      }
      writeVarint32((getFieldNumber(field) << 3) | 1);
      out.write(allocateLittleEndian(8).putDouble(valueD).array());
      return this;
    } else if (value instanceof Float) {
      float valueF = (float) value;
      if (skipDefault && valueF == 0) {
        return this;
      }
      writeVarint32((getFieldNumber(field) << 3) | 5);
      out.write(allocateLittleEndian(4).putFloat(valueF).array());
      return this;
    } else if (value instanceof Number) {
      // Integer, Long, Short and other Number types take the 64-bit path, so under plain encoding
      // a negative Integer becomes a ten-byte varint.
      return encodeLong(field, ((Number) value).longValue(), skipDefault);
    } else if (value instanceof Boolean) {
      boolean valueB = (boolean) value;
      return encodeInt(field, valueB ? 1 : 0, skipDefault);
    } else if (value instanceof byte[]) {
      byte[] valueBytes = (byte[]) value;
      if (skipDefault && valueBytes.length == 0) {
        return this;
      }
      writeVarint32((getFieldNumber(field) << 3) | 2);
      writeVarint32(valueBytes.length);
      out.write(valueBytes);
      return this;
    } else {
      // Encoders are looked up by the value's exact class; a subclass with no entry of its own
      // falls through to the later cases.
      ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(value.getClass());
      if (objectEncoder != null) {
        return encodeNested(objectEncoder, field, value, skipDefault);
      }
      Encoder valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
      if (valueEncoder != null) {
        // prepare must run before the value encoder writes, so the buffer store knows which field
        // and skipDefault setting to use.
        bufferStore.prepare(field, skipDefault);
        valueEncoder.encode(value, bufferStore);
        return this;
      } else if (value instanceof ProtoEnum) {
        // Enums pass skipDefault true whatever the caller passed, so an enum with number or
        // ordinal 0 is always omitted, even inside a collection.
        return encodeInt(field, ((ProtoEnum) value).getNumber(), true);
      } else if (value instanceof Enum) {
        return encodeInt(field, ((Enum<?>) value).ordinal(), true);
      } else {
        return encodeNested(fallbackEncoder, field, value, skipDefault);
      }
    }
  }

  public final void writeVarint32(int value) throws IOException {
    // Uses seven bits per byte, lowest group first, with the high bit set on every byte but the
    // last. Example: 300 writes 0xAC then 0x02.
    while ((value & ~0x7f) != 0) {
      out.write((value & 0x7f) | 0x80);
      value >>>= 7;
    }
    out.write(value & 0x7f);
  }

  public final void writeVarint64(long value) throws IOException {
    // The unsigned shift ends the loop for a negative value after ten bytes.
    while ((value & ~0x7fL) != 0) {
      out.write(((int) value & 0x7f) | 0x80);
      value >>>= 7;
    }
    out.write(((int) value & 0x7f));
  }
}
