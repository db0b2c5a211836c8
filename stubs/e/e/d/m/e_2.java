// Stand-in for Firebase Crashlytics: keeps the recorded non-fatal errors (recorded) and logs them.
package e.e.d.m;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class e_2 {
    private static final e_2 instance = new e_2();

    public final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    public static e_2 a() {
        return instance;
    }

    public void b(Throwable error) {
        recorded.add(error);
        Log.e("Crashlytics", "non-fatal recorded", error);
    }
}
