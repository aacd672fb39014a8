// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import android.content.Context;

public final class VersionProvider {
    public static String getVersion(Context context) {
        return null;
    }
}
