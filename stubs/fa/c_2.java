// Stand-in for the gotev speech library's logger (obfuscated fa.c_2), which no registry serves.
package fa;

import android.util.Log;

public final class c_2 {

    private c_2() {
    }

    public static void d(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
