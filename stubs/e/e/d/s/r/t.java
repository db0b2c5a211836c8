// Stand-in for Firestore's client: GET {base}firestore/{path} answers the document's fields as a JSON object (404: missing).
package e.e.d.s.r;

import android.content.Context;

import e.e.d.s.i_2;
import e.e.d.s.t.d_2;
import e.e.d.s.t.n;
import e.e.e.a.s;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class t {
    public final g_2 b;
    public final e.e.d.s.w.d_2 c;

    public t(Context context, g_2 databaseInfo, i_2 settings, Object credentials, e.e.d.s.w.d_2 queue, Object metadata) {
        b = databaseInfo;
        c = queue;
    }

    /** Reads the document at path from the server; null when it does not exist. */
    public d_2 a(n path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(b.a() + "firestore/" + path.f()).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code == 404) {
                return null;
            }
            if (code != 200) {
                throw new IOException("Firestore read of " + path.f() + " failed: HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                return new d_2(new s(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
            }
        } finally {
            connection.disconnect();
        }
    }
}
