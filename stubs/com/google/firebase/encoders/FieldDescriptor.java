// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package com.google.firebase.encoders;

import java.util.Map;

public final class FieldDescriptor {
    public final Map properties;

    public FieldDescriptor(String name, Map properties, Object unused) {
        this.properties = properties;
    }
}
