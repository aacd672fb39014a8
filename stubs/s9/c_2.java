// Stand-in for a Kotlin runtime internal used only by dead decompiled code (no registry serves it).
package s9;

public class c_2 {
    public Class a() {
        return null;
    }
}
