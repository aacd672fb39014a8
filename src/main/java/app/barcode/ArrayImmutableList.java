package app.barcode;

import java.util.Objects;

/**
 * List view over every other slot of a shared array.
 */
public final class ArrayImmutableList extends ImmutableList {
  public final transient Object[] array;
  public final transient int length;
  public final transient int offset;

  public ArrayImmutableList(Object[] objArr, int i7, int i9) {
    this.array = objArr;
    this.offset = i7;
    this.length = i9;
  }

  @Override
  public final Object get(int i7) {
    ParcelHelper.checkIndex(i7, this.length, "index");
    // Entries are stored as alternating pairs starting at offset
    Object obj = this.array[i7 + i7 + this.offset];
    // A null slot throws instead of being returned.
    Objects.requireNonNull(obj);
    return obj;
  }

  @Override
  public final int size() {
    return this.length;
  }
}
