/*
 * Set base that changes how bulk removal works. removeAll is handed to Equality.removeAllImpl,
 * while retainAll checks its argument and then uses the inherited algorithm.
 */
package app.barcode;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Objects;

public abstract class AbstractKeySet extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        return Equality.removeAllImpl(this, collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        Objects.requireNonNull(collection);
        return super.retainAll(collection);
    }
}
