// Stand-in for Firestore's base path: a list of segments.
package e.e.d.s.t;

import java.util.List;

public abstract class a {
    public final List<String> a_4;

    protected a(List<String> segments) {
        a_4 = segments;
    }

    /** A path of the same kind over the given segments. */
    public abstract a l(List<String> segments);

    public int u() {
        return a_4.size();
    }

    public String f() {
        return String.join("/", a_4);
    }
}
