// Stand-in for Firestore's cache read; this stand-in keeps no cache, so it reads the server.
package e.e.d.s.r;

import java.util.concurrent.Callable;

public class r implements Callable<e.e.d.s.t.d_2> {
    private final t client;
    private final e.e.d.s.t.g_2 key;

    public r(t client, e.e.d.s.t.g_2 key) {
        this.client = client;
        this.key = key;
    }

    @Override
    public e.e.d.s.t.d_2 call() throws Exception {
        return client.a(key.a_4);
    }
}
