// Stand-in for Firestore's async queue: one background thread running its work in order.
package e.e.d.s.w;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d_2 {
    public final ExecutorService a_4 = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firestore-queue");
        thread.setDaemon(true);
        return thread;
    });

    public void a(Runnable work) {
        a_4.execute(work);
    }

    public <T> Task<T> a(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        a_4.execute(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception ex) {
                source.setException(ex);
            }
        });
        return source.getTask();
    }
}
