// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

public final class HeaderParcelableCreator implements Parcelable.Creator<HeaderParcelable> {
    @Override
    public HeaderParcelable createFromParcel(Parcel parcel) {
        return new HeaderParcelable();
    }

    @Override
    public HeaderParcelable[] newArray(int size) {
        return new HeaderParcelable[size];
    }
}
