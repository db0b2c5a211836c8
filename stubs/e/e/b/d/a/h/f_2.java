// Stand-in for Play Core's completion-listener entry: calls the listener on its executor.
package e.e.b.d.a.h;

import java.util.concurrent.Executor;

public class f_2<T> {
    final Executor executor;
    final a<T> listener;

    public f_2(Executor executor, a<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(p<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
