// Stand-in for Firestore's multi-instance component: the instances by database name.
package e.e.d.s;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import e.e.d.c_2;

import java.util.HashMap;
import java.util.Map;

public class j_2 {
    public final Map<String, FirebaseFirestore> a = new HashMap<>();
    public final c_2 b;
    // The HTTP stand-in needs no context, auth provider or metadata provider.
    public final Context c = null;
    public final Object d = null;
    public final Object e = null;

    public j_2(c_2 app) {
        this.b = app;
    }
}
