// Stand-in for Firestore's async event listener: hands each event to the listener on its executor.
package e.e.d.s.r;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

public class d_2<T> implements BiConsumer<T, Exception> {
    private final Executor executor;
    private final BiConsumer<T, Exception> listener;

    public d_2(Executor executor, BiConsumer<T, Exception> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void accept(T value, Exception error) {
        executor.execute(() -> listener.accept(value, error));
    }
}
