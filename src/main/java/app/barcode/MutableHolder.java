/*
 * Plain holder of six public, mutable untyped slots, each starting as null.
 */
package app.barcode;

public final class MutableHolder {
  public Object first;
  public Object second;
  public Object third;
  public Object fourth;
  public Object fifth;
  public Object sixth;

  public MutableHolder(int i) {}
}
