package app.barcode;

import java.util.Map;
import java.util.Objects;

/**
 * Map entry that remembers its key and a cached index, which can go stale when the map changes.
 */
public final class MapEntryView extends AbstractMapEntry {
  public final Object key;
  public final CompactHashMap map;
  public int index;

  public MapEntryView(CompactHashMap compactHashMap, int i7) {
    this.map = compactHashMap;
    Object[] objArr = compactHashMap.keys;
    Objects.requireNonNull(objArr);
    this.key = objArr[i7];
    this.index = i7;
  }

  public final void refreshIndex() {
    int i7 = this.index;
    // The cached index is reused only while it is in range and still holds the same key.
    if (i7 != -1 && i7 < this.map.size() && Equality.equal(this.key, CompactHashMap.keyAt(this.map, this.index))) {
      return;
    }
    CompactHashMap compactHashMap = this.map;
    Object obj = this.key;
    Object obj2 = CompactHashMap.NOT_FOUND;
    // indexOf gives -1 when the key has been removed.
    this.index = compactHashMap.indexOf(obj);
  }

  @Override
  public final Object getValue() {
    Map delegate = this.map.delegate();
    if (delegate != null) {
      return delegate.get(this.key);
    }
    refreshIndex();
    int i7 = this.index;
    if (i7 == -1) {
      // A removed key reads as null.
      return null;
    }
    return CompactHashMap.valueAt(this.map, i7);
  }

  @Override
  public final Object setValue(Object obj) {
    Map delegate = this.map.delegate();
    if (delegate != null) {
      return delegate.put(this.key, obj);
    }
    refreshIndex();
    int i7 = this.index;
    if (i7 == -1) {
      // If the key was removed, setting a value puts the entry back and returns null as the old
      // value.
      this.map.put(this.key, obj);
      return null;
    }
    Object valueAt = CompactHashMap.valueAt(this.map, i7);
    CompactHashMap compactHashMap = this.map;
    int i9 = this.index;
    Object[] objArr = compactHashMap.values;
    Objects.requireNonNull(objArr);
    objArr[i9] = obj;
    return valueAt;
  }

  @Override
  public final Object getKey() {
    return this.key;
  }
}
