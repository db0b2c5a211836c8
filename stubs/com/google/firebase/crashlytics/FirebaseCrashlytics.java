// Stand-in for Firebase Crashlytics: keeps the recorded non-fatal errors (recorded) and logs them.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable error) {
        recorded.add(error);
        Log.e("Crashlytics", "non-fatal recorded", error);
    }
}
