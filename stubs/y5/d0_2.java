// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package y5;

public class d0_2 {
    public int f;
}
