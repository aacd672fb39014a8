// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package q3;

public final class LazyValue {
    public boolean isAvailable() {
        return false;
    }

    public Object get() {
        return null;
    }
}
