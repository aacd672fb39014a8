/*
 * Final class with no fields that declares its own equals and hashCode.
 */
package app.barcode;

public final class IdentityHolder {

  @Override
  public final boolean equals(Object o) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
