// Stand-in for Firestore's listen task: reads the query's document once and hands it (or the error) on.
package e.e.d.s.r;

public class p implements Runnable {
    private final t client;
    private final g0 listener;

    public p(t client, g0 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        e.e.d.s.t.d_2 document = null;
        Exception error = null;
        try {
            document = client.a(listener.a.e_4);
        } catch (Exception ex) {
            error = ex;
        }
        listener.c.accept(document, error);
    }
}
