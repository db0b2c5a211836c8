// Stand-in for Play Billing's internal logger.
package e.e.b.b.g.h;

import android.util.Log;

public class a {
    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }
}
