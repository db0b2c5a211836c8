// Stand-in for Play Core's service connection: there is no store service here, so it runs the request at once.
package e.e.b.d.a.f;

public class g {
    public void a(Runnable request) {
        request.run();
    }
}
