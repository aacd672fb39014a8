// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package x4;

public interface ObjectEncoder {
    void encode(Object value, Object context);
}
