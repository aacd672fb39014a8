// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package x4;

import java.io.IOException;

public interface d_2 {
    void a(Object value, Object context) throws IOException;
}
