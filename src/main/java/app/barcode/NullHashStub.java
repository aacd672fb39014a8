/*
 * Declares equals and hashCode overrides on a class with no fields.
 */
package app.barcode;

public final class NullHashStub {
  @Override
  public final boolean equals(Object obj)
  {
    throw null;
  }

  @Override
  public final int hashCode()
  {
    throw null;
  }
}
