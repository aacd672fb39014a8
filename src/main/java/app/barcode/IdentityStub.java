/*
 * Overrides equals and hashCode in a class that declares no fields.
 */
package app.barcode;

public final class IdentityStub {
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
