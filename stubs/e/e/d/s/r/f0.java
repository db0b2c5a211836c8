// Stand-in for Firestore's query: the path it reads.
package e.e.d.s.r;

import e.e.d.s.t.n;

public class f0 {
    public final n e_4;

    private f0(n path) {
        e_4 = path;
    }

    public static f0 a(n path) {
        return new f0(path);
    }
}
