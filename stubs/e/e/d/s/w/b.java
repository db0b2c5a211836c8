// Stand-in for Firestore's queued-work wrapper: runs the work it wraps.
package e.e.d.s.w;

public class b implements Runnable {
    private final Runnable work;

    public b(Runnable work) {
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
