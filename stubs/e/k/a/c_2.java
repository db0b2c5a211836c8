// Stand-in for Lingver's configuration-change step: applies the stored locale to the app again.
package e.k.a;

import android.app.Application;

public class c_2 {
    final a lingver;
    final Application app;

    public c_2(a lingver, Application app) {
        this.lingver = lingver;
        this.app = app;
    }

    void a() {
        lingver.c.a(app, lingver.b.a());
    }
}
