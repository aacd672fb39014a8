/*
 * Multimap variant whose get returns the values for a key as a List.
 */
package app.barcode;

import java.util.List;

public interface ListTransformer extends Multimap {
  List get(Object key);

}
