// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import android.os.Parcel;

public final class ParcelableOptions {
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
