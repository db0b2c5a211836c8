// Stand-in for FirebaseFirestore (the real SDK can't be had here): reads documents over HTTP, see e.e.d.s.r.t.
package com.google.firebase.firestore;

import android.content.Context;

import e.e.d.c_2;
import e.e.d.s.i_2;
import e.e.d.s.j_2;
import e.e.d.s.r.t;

public class FirebaseFirestore {
    public final Context a_4;
    public final e.e.d.s.t.b b;
    public final String c;
    public final Object d;
    public final e.e.d.s.w.d_2 e_4;
    public i_2 f = new i_2.b().a();
    public t g;
    public final Object h;

    private FirebaseFirestore(Context context, e.e.d.s.t.b databaseId, String persistenceKey, Object credentials,
                              e.e.d.s.w.d_2 queue, Object metadata) {
        a_4 = context;
        b = databaseId;
        c = persistenceKey;
        d = credentials;
        e_4 = queue;
        h = metadata;
    }

    /**
     * Ignores app and registry and fixes the persistence key at "[DEFAULT]", unlike Firestore,
     * which takes it from the app's name.
     */
    public static FirebaseFirestore a(Context context, c_2 app, Object credentials, String database, j_2 registry, Object metadata) {
        return new FirebaseFirestore(context, new e.e.d.s.t.b(database), "[DEFAULT]", credentials, new e.e.d.s.w.d_2(), metadata);
    }
}
