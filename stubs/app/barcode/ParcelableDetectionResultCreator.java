// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDetectionResultCreator implements Parcelable.Creator<ParcelableDetectionResult> {
    @Override
    public ParcelableDetectionResult createFromParcel(Parcel parcel) {
        // Reads nothing and always gives null.
        return null;
    }

    @Override
    public ParcelableDetectionResult[] newArray(int size) {
        return new ParcelableDetectionResult[size];
    }
}
