// Stand-in for the gotev speech library's logger, which no registry serves: writes to Android's log.
package net.gotev.speech;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
