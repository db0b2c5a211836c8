// Stand-in for Firestore's document reference.
package e.e.d.s;

import com.google.firebase.firestore.FirebaseFirestore;

public class e_2 {
    public final e.e.d.s.t.g_2 a;
    public final FirebaseFirestore b;

    public e_2(e.e.d.s.t.g_2 key, FirebaseFirestore firestore) {
        // A null key is kept here without a check, unlike Firestore's DocumentReference, which
        // throws on a null key.
        a = key;
        b = firestore;
    }
}
