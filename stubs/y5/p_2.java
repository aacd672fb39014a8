// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package y5;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class p_2 extends d0_2 {
    public double g;
    public final List<p_2> items = new ArrayList<>();

    public p_2(p_2 source) {
        if (source != null) {
            this.g = source.g;
            this.items.addAll(source.items);
        }
    }

    public int size() {
        return items.size();
    }

    public p_2 r(int index) {
        return items.get(index);
    }

    public ListIterator<d0_2> listIterator() {
        return new ArrayList<d0_2>(items).listIterator();
    }
}
