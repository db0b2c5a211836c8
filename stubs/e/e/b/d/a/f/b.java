// Stand-in for Play Core's ReviewInfo: the package the review is for.
package e.e.b.d.a.f;

public class b {
    public final String a;

    public b(String a) {
        this.a = a;
    }
}
