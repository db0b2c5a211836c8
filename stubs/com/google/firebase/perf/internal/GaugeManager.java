// Stand-in for Firebase Performance's gauge manager (one per process).
package com.google.firebase.perf.internal;

public class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    public static GaugeManager getInstance() {
        return instance;
    }
}
