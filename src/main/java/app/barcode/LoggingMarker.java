/*
 * Interface with no methods; implementing it adds only a type.
 */
package app.barcode;

public interface LoggingMarker {
}
