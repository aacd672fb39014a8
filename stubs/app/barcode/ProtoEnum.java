// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package app.barcode;

public interface ProtoEnum {
    int getNumber();
}
