// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
