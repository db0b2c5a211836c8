// Stand-in for Lingver: the system locale in `a`, the chosen-locale store in `b`, the instance in `e`.
package e.k.a;

import android.content.Context;

import java.util.Locale;

public class a {
    public static a e;
    public final Locale a = Locale.getDefault();
    public final e.k.a.g.b b;
    final f_2 c;

    public a(e.k.a.g.b b, f_2 c, Object unused) {
        this.b = b;
        this.c = c;
    }

    /** Keeps the locale and applies it. */
    public void a(Context context, Locale locale) {
        b.b(locale);
        c.a(context, locale);
    }
}
