// Stand-in for Firebase Performance's transport: keeps every stopped trace (name, duration in ms) and logs it.
package e.e.d.z.k;

import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class k_2 {
    public static final k_2 r = new k_2();

    /** Stopped traces, in order: (name, duration in ms). */
    public final List<Pair<String, Long>> traces = Collections.synchronizedList(new ArrayList<>());

    public void a(String name, long durationMs) {
        traces.add(Pair.create(name, durationMs));
        Log.i("FirebasePerf", "trace " + name + ": " + durationMs + " ms");
    }
}
