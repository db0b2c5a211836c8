// Stand-in for Lingver's component callbacks: a configuration change reapplies the locale.
package e.k.a;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public class e_2 implements ComponentCallbacks {
    final c_2 onChanged;

    public e_2(c_2 onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        onChanged.a();
    }

    @Override
    public void onLowMemory() {
    }
}
