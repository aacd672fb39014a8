// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package y5;

import java.util.Collections;
import java.util.ListIterator;

public final class p_2 extends d0_2 {
    public double g;

    public p_2(p_2 source) {
    }

    public int size() {
        return 0;
    }

    public p_2 r(int index) {
        return this;
    }

    public ListIterator<d0_2> listIterator() {
        return Collections.<d0_2>emptyList().listIterator();
    }
}
