// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelHelper {
    /**
     * Each method here writes nothing and both begin methods return 0; Play services' parcel
     * writer writes a header and returns its position.
     */
    public static int beginHeader(Parcel parcel, int id) {
        return 0;
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return 0;
    }

    public static void finishHeader(Parcel parcel, int start) {
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    }

    public static void writeTypedList(Parcel parcel, int id, List value, boolean writeNull) {
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags, boolean writeNull) {
    }

    public static void checkIndex(int index, int size, String desc) {
    }
}
