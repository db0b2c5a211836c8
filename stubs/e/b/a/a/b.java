// Stand-in for Play Billing's client: connects at once and owns nothing unless a test adds it.
package e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b extends a {
    /** Product ids owned / in the purchase history; only tests add (and clear) them. */
    public static final List<String> purchasesForTest = new ArrayList<>();
    public static final List<String> historyForTest = new ArrayList<>();
    static final ExecutorService POOL = Executors.newCachedThreadPool();
    volatile boolean ready;

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static void addPurchaseForTest(String productId) {
        purchasesForTest.add(productId);
    }

    public static void addHistoryRecordForTest(String productId) {
        historyForTest.add(productId);
    }

    /**
     * Every argument is ignored, so the purchases-updated listener is never called, unlike Play
     * Billing.
     */
    public b(String version, Context context, g_2 purchasesUpdated) {
    }

    /**
     * Unlike Play Billing, which binds to the store service, this connects at once and reports OK
     * on the main thread.
     */
    public void b(c_2 listener) {
        ready = true;
        main().post(() -> listener.c(r.a));
    }

    public boolean a() {
        return ready;
    }

    public Future e(Callable callable, long timeout, Runnable onTimeout) {
        Future future = POOL.submit(callable);
        if (onTimeout != null) {
            main().postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeout);
        }
        return future;
    }

    public e_2 c() {
        return ready ? r.i : r.k;
    }
}
