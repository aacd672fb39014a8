/*
 * Read-only list over every second slot of a shared object array, beginning at a given offset,
 * with a size fixed when the list is built.
 */
package app.barcode;

import java.util.Objects;

public final class ArrayImmutableList extends ImmutableList {
  public final transient Object[] array;
  public final transient int length;
  public final transient int offset;

  public ArrayImmutableList(Object[] array, int offset, int length) {
    this.array = array;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    // The index is checked against length, which is the logical element count and not the array
    // size. With offset 1 and index 2, the read goes to array[5].
    ParcelHelper.checkIndex(index, this.length, "index");
    // Entries are stored as alternating pairs starting at offset
    Object element = this.array[index + index + this.offset];
    // A null slot throws NullPointerException instead of being returned.
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final int size() {
    return this.length;
  }
}
