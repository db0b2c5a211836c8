/*
 * Completion callback for Google Mobile Ads initialization; the constructor and
 * onInitializationComplete have empty bodies, so completion triggers no action here.
 */
package app.init;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.belbetor.presets.application.G;

public class AdInitListener implements OnInitializationCompleteListener {

    public AdInitListener(G application) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }

}
