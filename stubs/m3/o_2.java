// Stand-in for Play Billing's internal immutable list iterator (obfuscated m3.o_2).
package m3;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class o_2<E> implements Iterator<E> {
    private final List<E> list;
    private int next;

    o_2(List<E> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return next < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(next++);
    }
}
