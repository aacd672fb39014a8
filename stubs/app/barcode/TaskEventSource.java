// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

public interface TaskEventSource {
    LoggingMarker getEvent();
}
