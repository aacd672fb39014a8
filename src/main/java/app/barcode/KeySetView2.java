package app.barcode;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Key set view backed by a CompactHashMap, so changes to either show up in the other.
 */
public final class KeySetView2 extends AbstractSet {
  public final CompactHashMap map;

  public KeySetView2(CompactHashMap compactHashMap) {
    this.map = compactHashMap;
  }

  @Override
  public final void clear() {
    this.map.clear();
  }

  @Override
  public final boolean contains(Object object) {
    return this.map.containsKey(object);
  }

  @Override
  public final Iterator iterator() {
    CompactHashMap compactHashMap = this.map;
    // A non-null delegate means the map now keeps its entries in that Map, so the compact arrays
    // are not read.
    Map delegate = compactHashMap.delegate();
    if (delegate == null) {
      return new KeyIterator(compactHashMap, 0);
    }
    return delegate.keySet().iterator();
  }

  @Override
  public final boolean remove(Object object) {
    boolean r2;
    Map delegate = this.map.delegate();
    if (delegate == null) {
      // The NOT_FOUND sentinel tells a missing key apart from a key that maps to null.
      Object removeEntry = this.map.removeEntry(object);
      Object NOT_FOUND = CompactHashMap.NOT_FOUND;
      if (removeEntry != CompactHashMap.NOT_FOUND) {
        r2 = true;
      } else {
        r2 = false;
      }
    } else {
      // With a delegate, the removal must go through it so the backing Map stays the only store.
      r2 = delegate.keySet().remove(object);
    }
    return r2;
  }

  @Override
  public final int size() {
    return this.map.size();
  }

}
