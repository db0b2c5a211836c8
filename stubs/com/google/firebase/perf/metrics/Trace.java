// Stand-in for Firebase Performance's Trace: times start..stop and hands it to the transport (e.e.d.z.k.k_2.r.traces).
package com.google.firebase.perf.metrics;

import android.util.Log;

import com.google.firebase.perf.internal.GaugeManager;

import e.e.d.z.c_2;
import e.e.d.z.k.k_2;

public class Trace {
    private final String name;
    private final k_2 transport;
    private final e.e.d.z.l.a clock;
    private long startMs = -1;

    public Trace(String name, k_2 transport, e.e.d.z.l.a clock, e.e.d.z.g.a appState, GaugeManager gauges) {
        this.name = name;
        this.transport = transport;
        this.clock = clock;
    }

    public void start() {
        // Unlike Firebase's Trace, this has no already-started check, so a second start just
        // resets the start time.
        startMs = clock.a();
        c_2.d++;
    }

    public void stop() {
        if (startMs < 0) {
            Log.w("FirebasePerf", "trace " + name + " stopped before it started");
            return;
        }
        transport.a(name, clock.a() - startMs);
        startMs = -1;
    }
}
