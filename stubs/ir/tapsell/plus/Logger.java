// Stand-in for TapsellPlus's logger (the real SDK can't be had here): writes to the Android log.
package ir.tapsell.plus;

import android.util.Log;

public class Logger {
    public static void log(boolean important, String tag, String message) {
        Log.println(important ? Log.INFO : Log.DEBUG, tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
