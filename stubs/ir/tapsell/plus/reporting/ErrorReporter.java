// Stand-in for TapsellPlus's error reporter (the real SDK can't be had here; nothing is sent): keeps the errors in memory and the log.
package ir.tapsell.plus.reporting;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ErrorReporter {
    /** "type: message", in order. */
    public static final List<String> errors = new ArrayList<>();

    public static void logError(Context context, String message, String type) {
        errors.add(type + ": " + message);
        Log.w("ErrorReporter", type + ": " + message);
    }
}
