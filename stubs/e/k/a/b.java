// Stand-in for Lingver's per-activity step: applies the stored locale to a created activity.
package e.k.a;

import android.app.Activity;

public class b {
    final a lingver;

    public b(a lingver) {
        this.lingver = lingver;
    }

    void a(Activity activity) {
        lingver.c.a(activity, lingver.b.a());
    }
}
