/*
 * Marker interface with no methods. logThrottled casts its argument to TaskEventSource before
 * reading the event.
 */
package app.barcode;

public interface EventSource {
}
