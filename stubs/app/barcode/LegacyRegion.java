// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import android.graphics.Rect;

import java.util.List;

public final class LegacyRegion {
    public final String label;
    public final Rect boundingBox;
    public final List cornerPoints;
    public final String language;
    public final List landmarks;

    public LegacyRegion(String label, Rect boundingBox, List cornerPoints, String language, List landmarks) {
        this.label = label;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.landmarks = landmarks;
    }
}
