// Stand-in for Firestore's executors: b delivers callbacks on the Android main thread.
package e.e.d.s.w;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class l_2 {
    public static final Executor b = new Handler(Looper.getMainLooper())::post;
}
