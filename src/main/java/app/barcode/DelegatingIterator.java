/*
 * Wraps a ListIterator and maps each element through the function held by either a KeyFunction or
 * a ValueFunction, chosen by which constructor was used.
 */
package app.barcode;

import java.util.ListIterator;

public final class DelegatingIterator extends ListIteratorWrapper {
  // 0 when created for a KeyFunction, 1 for a ValueFunction
  public final int kind;
  public final Object source;

  public DelegatingIterator(KeyFunction function, ListIterator hstd) {
    super(hstd);
    this.kind = 0;
    this.source = function;
  }

  public DelegatingIterator(ValueFunction entryTransformer, ListIterator hstd) {
    super(hstd);
    this.kind = 1;
    this.source = entryTransformer;
  }

  @Override
  public final Object transform(Object o) {
    // Only the two constructors set kind, so any value other than 0 selects the ValueFunction
    // branch.
    switch (this.kind) {
      case 0:
        KeyFunction function = (KeyFunction) this.source;
        return function.function.apply(o);
      default:
        ValueFunction entryTransformer = (ValueFunction) this.source;
        return entryTransformer.function.apply(o);
    }
  }
}
