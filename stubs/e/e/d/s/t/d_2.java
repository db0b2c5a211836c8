// Stand-in for a Firestore document: its fields as one map value.
package e.e.d.s.t;

import e.e.e.a.s;

public class d_2 {
    public final s d;

    public d_2(s fields) {
        d = fields;
    }
}
