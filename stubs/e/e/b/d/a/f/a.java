// Stand-in for Play Core's ReviewManager: launching records the review info and completes.
package e.e.b.d.a.f;

import android.app.Activity;

import e.e.b.d.a.h.m;

import java.util.ArrayList;
import java.util.List;

public class a {
    /** Every review info launched, for tests to read. */
    public static final List<b> launchedForTest = new ArrayList<>();
    public final e_2 a;

    public a(e_2 a) {
        this.a = a;
    }

    public e.e.b.d.a.h.p<Void> launchReviewFlow(Activity activity, b info) {
        launchedForTest.add(info);
        m<Void> source = new m<>();
        source.b(null);
        return source.a;
    }
}
