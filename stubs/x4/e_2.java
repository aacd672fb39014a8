// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package x4;

public interface e_2 {
    void c(c_2 field, Object value);
}
