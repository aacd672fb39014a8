// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import android.graphics.Rect;

import java.util.List;

public final class LegacyLine {
    public String label;
    public Rect boundingBox;
    public List cornerPoints;
}
