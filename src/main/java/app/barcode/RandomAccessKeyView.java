/*
 * ListWrapper marked RandomAccess that passes multimap, key, list and parent unchanged to its
 * superclass.
 */
package app.barcode;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessKeyView extends ListWrapper implements RandomAccess {
  public RandomAccessKeyView(AbstractMultimap multimap, Object key, List list, ParentCollection parent) {
    super(multimap, key, list, parent);
  }
}
