// Stand-in for Play Core's Task: listeners in `b`, `c()` delivers them once complete.
package e.e.b.d.a.h;

public class p<T> {
    public final k<T> b = new k<>();
    boolean complete;
    T result;

    synchronized void d(T value) {
        result = value;
        complete = true;
        c();
    }

    public synchronized void c() {
        if (complete) {
            b.b(this);
        }
    }

    public synchronized boolean isSuccessful() {
        return complete;
    }

    public synchronized T getResult() {
        return result;
    }
}
