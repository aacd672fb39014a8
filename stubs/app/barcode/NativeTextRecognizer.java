// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import android.os.IBinder;

public class NativeTextRecognizer {
    public NativeTextRecognizer(IBinder binder) {
    }
}
