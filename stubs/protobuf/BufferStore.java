// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package protobuf;

import app.barcode.ProtobufDataEncoder;

import com.google.firebase.encoders.FieldDescriptor;

public final class BufferStore {
    public BufferStore(ProtobufDataEncoder encoder) {
    }

    public void prepare(FieldDescriptor field, boolean skipDefault) {
    }
}
