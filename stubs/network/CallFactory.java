// Stand-in for a Retrofit internal used only by dead decompiled code (no registry serves it).
package network;

public final class CallFactory {
    public interface Factory {
    }
}
