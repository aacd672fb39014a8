// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
