// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package e3;

import app.barcode.LoggingMarker;

public interface TaskEventSource {
    LoggingMarker getEvent();
}
