// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ObjectWrapperParcels {
    public static void writeWrapper(Parcel parcel, ObjectWrapper objectWrapper) {
    }
}
