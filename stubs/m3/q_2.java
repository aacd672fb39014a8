// Stand-in for Play Billing's internal immutable list (obfuscated m3.q_2).
package m3;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

public class q_2<E> extends AbstractList<E> {
    private final ArrayList<E> items;

    q_2(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    /** An unmodifiable copy of the collection. */
    public static <E> q_2<E> k(Collection<? extends E> items) {
        return new q_2<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public o_2<E> iterator() {
        return new o_2<>(this);
    }
}
