// Stand-in for Firestore's document snapshot; c is null when the document is missing.
package e.e.d.s;

import com.google.firebase.firestore.FirebaseFirestore;

import e.e.d.s.t.d_2;

public class f_2 {
    public final FirebaseFirestore a_4;
    public final d_2 c;

    public f_2(FirebaseFirestore firestore, d_2 document) {
        a_4 = firestore;
        c = document;
    }

    /** Whether the document exists. */
    public boolean a() {
        return c != null;
    }

    /** How server timestamps are read. */
    public enum a {
        DEFAULT
    }
}
