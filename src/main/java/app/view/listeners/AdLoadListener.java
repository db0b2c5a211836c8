/*
 * Receives ad load outcomes and defers each one to the AdListener base behaviour. The constructor
 * keeps no reference to the activity, and the listener holds no state.
 */
package app.view.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.belbetor.presets.activities.MainActivity;

public class AdLoadListener extends AdListener {
    public AdLoadListener(MainActivity activity) {

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        loadAdError.getMessage();
    }
}
