// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import android.graphics.Rect;
import android.os.Parcelable;

import java.util.List;

public final class LegacyLandmark {
    public static Parcelable.Creator<LegacyLandmark> CREATOR;
    public String label;
    public Rect boundingBox;
    public List cornerPoints;
    public String language;
    public List landmarks;
}
