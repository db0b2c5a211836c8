// Stand-in for FirebaseAnalytics: keeps user properties (properties) and events (events) in memory and logs them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The latest value of each user property. */
    public final Map<String, String> properties = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Logged events, in order: (name, parameters). */
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params));
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        properties.put(name, value);
        Log.i("FirebaseAnalytics", "user property " + name + " = " + value);
    }
}
