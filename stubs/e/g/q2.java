// Stand-in for OneSignal: records the app id and the tags sent.
package e.g;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class q2 {
    public enum o { NONE, VERBOSE }

    public static o g;
    public static o f;
    public static Context context;
    public static String appId;
    /** Every tag object sent, for tests to read. */
    public static final List<JSONObject> sentTags = new ArrayList<>();

    public interface l_2 {
        void a(v error);

        void b(JSONObject response);
    }

    public static class v {
    }

    public static void y(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void L(String id) {
        appId = id;
    }

    public static void K(JSONObject tags, l_2 handler) {
        sentTags.add(tags);
        if (g != o.NONE) Log.v("OneSignal", "sendTags " + tags);
        handler.b(tags);
    }
}
