// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package x4;

import java.util.Map;

public final class c_2 {
    public c_2(String name, Map properties, Object unused) {
    }
}
