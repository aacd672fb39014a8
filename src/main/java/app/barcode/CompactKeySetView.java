/*
 * Live key set of a CompactHashMap: every read and removal goes straight to the map, so changes
 * show up on both sides. contains, clear and size call the map directly. iterator and remove use
 * the delegate map's key set when the map has a delegate, and use the map's own compact storage
 * otherwise.
 */
package app.barcode;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class CompactKeySetView extends AbstractSet {
  public final CompactHashMap map;

  public CompactKeySetView(CompactHashMap map) {
    this.map = map;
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
    Map delegate = compactHashMap.delegate();
    if (delegate == null) {
      // The iterator starts at entry index 0 of the compact arrays.
      return new KeyIterator(compactHashMap, 0);
    }
    return delegate.keySet().iterator();
  }

  @Override
  public final boolean remove(Object object) {
    boolean removed;
    Map delegate = this.map.delegate();
    if (delegate == null) {
      Object removeEntry = this.map.removeEntry(object);
      // removeEntry returns the NOT_FOUND sentinel when the key is absent. Any other result,
      // including null, means a key was removed.
      if (removeEntry != CompactHashMap.NOT_FOUND) {
        removed = true;
      } else {
        removed = false;
      }
    } else {
      removed = delegate.keySet().remove(object);
    }
    return removed;
  }

  @Override
  public final int size() {
    return this.map.size();
  }

}
