// Stand-in for Play Billing's purchase-history timeout answer.
package e.b.a.a;

public class z implements Runnable {
    final f_2 listener;

    public z(f_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.b(r.l, null);
    }
}
