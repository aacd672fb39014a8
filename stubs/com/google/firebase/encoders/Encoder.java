// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package com.google.firebase.encoders;

public interface Encoder {
    void encode(Object value, Object context);
}
