// Stand-in for Play Core's logger.
package e.e.b.d.a.f;

import android.util.Log;

public class d {
    final String tag;

    public d(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Object... args) {
        Log.println(priority, tag, String.format(format, args));
    }
}
