// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package parcelwriter;

import android.os.Parcel;

public final class SafeParcelWriter {
    public static int beginObjectHeader(Parcel parcel, int id) {
        return 0;
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
    }
}
