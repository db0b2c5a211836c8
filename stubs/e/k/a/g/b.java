// Stand-in for Lingver's SharedPreferences locale store.
package e.k.a.g;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class b {
    public final SharedPreferences a;
    final Locale fallback;

    public b(Context context, Locale fallback) {
        this.a = context.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE);
        this.fallback = fallback;
    }

    /** The stored locale, or the one given at construction. */
    public Locale a() {
        String tag = a.getString("language_key", null);
        return tag == null ? fallback : Locale.forLanguageTag(tag);
    }

    public void b(Locale locale) {
        a.edit().putString("language_key", locale.toLanguageTag()).apply();
    }
}
