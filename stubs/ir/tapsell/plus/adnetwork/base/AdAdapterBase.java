// Stand-in for TapsellPlus's base of a network's rewarded-ad helper (the real SDK can't be had here).
package ir.tapsell.plus.adnetwork.base;

import android.app.Activity;

public abstract class AdAdapterBase {
    protected final AdEventListener listener;

    public AdAdapterBase(AdEventListener listener) {
        this.listener = listener;
    }

    public abstract void loadRewardedAd(Activity activity, String zoneId, AdRequestCallback2 callback);
}
