// Stand-in for Lingver's locale updater: default locale and the context's resources.
package e.k.a;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class f_2 {
    public void a(Context context, Locale locale) {
        Locale.setDefault(locale);
        for (Context c : new Context[]{context, context.getApplicationContext()}) {
            if (c == null) continue;
            Resources res = c.getResources();
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
