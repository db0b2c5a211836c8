// Stand-in for FirebaseAnalytics: keeps user properties (a.properties) and events (events) in memory and logs them.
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

    public final UserProperties a = new UserProperties();
    /** Logged events, in order: (name, parameters). */
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void a(String name, Bundle params) {
        events.add(Pair.create(name, params));
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    public static class UserProperties {
        /** The latest value of each user property. */
        public final Map<String, Object> properties = Collections.synchronizedMap(new LinkedHashMap<>());

        public void i(String origin, String name, Object value, boolean fromApp) {
            properties.put(name, value);
            Log.i("FirebaseAnalytics", "user property " + name + " = " + value);
        }
    }
}
