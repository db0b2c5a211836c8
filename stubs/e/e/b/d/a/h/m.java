// Stand-in for Play Core's TaskCompletionSource.
package e.e.b.d.a.h;

public class m<T> {
    public final p<T> a = new p<>();

    public void b(T result) {
        a.d(result);
    }
}
