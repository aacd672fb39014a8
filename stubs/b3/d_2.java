// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package b3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class d_2 {
    public static int l(Parcel parcel, int id) {
        return 0;
    }

    public static void h(Parcel parcel, int id, String value, boolean writeNull) {
    }

    public static void g(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    }

    public static void j(Parcel parcel, int id, List value, boolean writeNull) {
    }

    public static void o(Parcel parcel, int start) {
    }
}
