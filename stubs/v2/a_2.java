// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package v2;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
