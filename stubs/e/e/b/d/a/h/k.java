// Stand-in for Play Core's task listener queue.
package e.e.b.d.a.h;

import java.util.ArrayList;
import java.util.List;

public class k<T> {
    final List<f_2<T>> queue = new ArrayList<>();

    public synchronized void a(f_2<T> entry) {
        queue.add(entry);
    }

    synchronized void b(p<T> task) {
        for (f_2<T> entry : queue) {
            entry.a(task);
        }
        queue.clear();
    }
}
