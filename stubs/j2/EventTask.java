// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package j2;

import app.barcode.BarcodeDetector;
import app.barcode.LoggingMarker;
import app.barcode.ModelHandle;

public final class EventTask implements Runnable {
    public EventTask(BarcodeDetector detector, LoggingMarker event, ModelHandle modelHandle, String modelPath) {
    }

    @Override
    public void run() {
    }
}
