// Stand-in for an ML Kit / Play services internal (not an androidx class) used only by dead decompiled code (no registry serves it).
package androidx.fragment.app;

public final class FieldTriple {
    public Object first;
    public Object second;
    public Object third;
}
