/*
 * Callback interface that receives a LoggingMarker event through its single method, onEvent.
 */
package app.barcode;

public interface ResultListener {
	void onEvent(LoggingMarker event);
}
