// Stand-in for Firestore's one-shot get listener: completes the result task with the first snapshot or error.
package e.e.d.s;

import com.google.android.gms.tasks.TaskCompletionSource;

import e.e.d.s.r.a0;

import java.util.function.BiConsumer;

public class c_2 implements BiConsumer<f_2, Exception> {
    private final TaskCompletionSource<f_2> result;

    public c_2(TaskCompletionSource<f_2> result, TaskCompletionSource<a0> registration, o source) {
        this.result = result;
    }

    @Override
    public void accept(f_2 snapshot, Exception error) {
        if (error != null) {
            result.trySetException(error);
        } else {
            result.trySetResult(snapshot);
        }
    }
}
