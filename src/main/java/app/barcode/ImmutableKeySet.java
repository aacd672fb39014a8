/*
 * Key set of an ImmutableMap, backed by a list of its keys. Membership checks ask the map, while
 * iteration and copying walk the list.
 */
package app.barcode;

import java.util.Iterator;
import java.util.Objects;

public final class ImmutableKeySet extends ImmutableSetBase {
  public final transient ImmutableMap map;
  public final transient ImmutableList values;

  public ImmutableKeySet(ImmutableMap immutableMap, ImmutableList immutableList) {
    this.map = immutableMap;
    this.values = immutableList;
  }

  @Override
  public final int copyInto(Object[] array, int offset) {
    return this.values.copyInto(array, offset);
  }

  @Override
  public final boolean contains(Object object) {
    // A key counts as present only when the map returns a non-null value for it.
    if (this.map.get(object) != null)
      return true;
    return false;
  }

  @Override
  public final Iterator iterator() {
    // Iteration starts at position 0 of the key list.
    return this.values.listIterator(0);
  }

  @Override
  public final int size() {
    ImmutableMap immutableMap = this.map;
    // The size is fixed at one. The cast requires a SingletonImmutableMap, so any other map type
    // throws ClassCastException here.
    Objects.requireNonNull((SingletonImmutableMap) immutableMap);
    return 1;
  }
}
