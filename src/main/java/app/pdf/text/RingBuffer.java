/*
 * Keeps items in a circular Object array that starts at head. grow doubles the array, copies the
 * contents into it starting at index 0, resets head to 0 and sets capacity to the old length. For
 * example, 16 slots become 32.
 */
package app.pdf.text;

public class RingBuffer {
    public int capacity;
    public Object items = new Object[16];
    public int head;

    public RingBuffer() {
    }

    public RingBuffer(int head, int len, GraphicsState buff) {
        this.head = head;
        this.capacity = len;
        this.items = buff;
    }

    public void grow() {
        final Object[] oldItems = (Object[]) items;
        int newCapacity = oldItems.length << 1;
        Object[] newItems = new Object[newCapacity];

        // unwrap the elements into the doubled array, starting at index 0
        ArrayCopy.copyInto((Object[]) items, newItems, 0, head, 0, 10);
        ArrayCopy.copyInto((Object[]) items, newItems, ((Object[]) items).length - head, 0, head, 4);
        items = newItems;
        head = 0;
        capacity = oldItems.length;
    }
}
