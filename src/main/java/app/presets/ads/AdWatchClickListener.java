/*
 * Handles a button press in the rewarded-ad offer dialog: it closes the dialog, shows the host
 * fragment's progress dialog, then starts loading an ad from the network that matches the share
 * source given at construction.
 */
package app.presets.ads;

import android.content.DialogInterface;

import app.model.AdNetwork;
import app.settings.ShareSource;

public class AdWatchClickListener implements DialogInterface.OnClickListener {

    public final PresetDetailFragment host;
    public final ShareSource adType;

    public AdWatchClickListener(PresetDetailFragment host, ShareSource adType) {
        this.host = host;
        this.adType = adType;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        host.progressDialog.show();

        // Any other source starts no request, yet the progress dialog stays shown.
        if (adType == ShareSource.WATCH_ADMOB_AD) {
            PresetDetailFragment.loadRewardedAd(host, AdNetwork.ADMOB);
        } else if (adType == ShareSource.WATCH_ADCOLONY_AD) {
            PresetDetailFragment.setupAdColony(host, AdNetwork.ADCOLONY);
        } else if (adType == ShareSource.WATCH_TAPSELL_AD) {
            host.requestTapsellAd();
        }
    }
}
