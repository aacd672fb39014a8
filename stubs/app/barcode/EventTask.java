// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

public final class EventTask implements Runnable {
    public EventTask(BarcodeDetector detector, LoggingMarker event, ModelHandle modelHandle, String modelPath) {
    }

    @Override
    public void run() {
    }
}
