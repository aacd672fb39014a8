/*
 * Map.Entry for one key of a CompactHashMap that stays valid while the map changes. It caches the
 * key's slot index and rechecks it before each read or write. When the map has a delegate map, the
 * entry reads and writes through that delegate by key instead.
 */
package app.barcode;

import java.util.Map;
import java.util.Objects;

public final class MapEntryView extends AbstractMapEntry {
  public final Object key;
  public final CompactHashMap map;
  /**
   * Cached slot of the key in the compact arrays. A value of −1 means the key was not found at the
   * last lookup.
   */
  public int index;

  public MapEntryView(CompactHashMap map, int index) {
    this.map = map;
    Object[] keys = map.keys;
    Objects.requireNonNull(keys);
    // The key is captured once. Only the index is updated afterwards.
    this.key = keys[index];
    this.index = index;
  }

  public final void refreshIndex() {
    int cachedIndex = this.index;
    // The cached slot is reused only if it is not −1, is below the map's size, and still holds the
    // same key. Otherwise a new lookup by key replaces it.
    if (cachedIndex != -1 && cachedIndex < this.map.size() && Equality.equal(this.key, CompactHashMap.keyAt(this.map, this.index))) {
      return;
    }
    this.index = this.map.indexOf(this.key);
  }

  @Override
  public final Object getValue() {
    Map delegate = this.map.delegate();
    if (delegate != null) {
      return delegate.get(this.key);
    }
    refreshIndex();
    int currentIndex = this.index;
    // A key that is no longer in the map reads as null.
    if (currentIndex == -1) {
      return null;
    }
    return CompactHashMap.valueAt(this.map, currentIndex);
  }

  @Override
  public final Object setValue(Object value) {
    Map delegate = this.map.delegate();
    if (delegate != null) {
      return delegate.put(this.key, value);
    }
    refreshIndex();
    int currentIndex = this.index;
    if (currentIndex == -1) {
      // If the key has been removed, setting a value puts it back into the map and returns null as
      // the previous value.
      this.map.put(this.key, value);
      return null;
    }
    Object oldValue = CompactHashMap.valueAt(this.map, currentIndex);
    Object[] values = this.map.values;
    Objects.requireNonNull(values);
    values[this.index] = value;
    return oldValue;
  }

  @Override
  public final Object getKey() {
    return this.key;
  }
}
