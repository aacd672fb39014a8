// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package encoders;

public interface ValueEncoder extends Encoder {
}
