// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package protobuf;

import java.io.OutputStream;

public final class CountingStream extends OutputStream {
    public long length;

    public CountingStream(int unused) {
    }

    @Override
    public void write(int b) {
        length++;
    }
}
