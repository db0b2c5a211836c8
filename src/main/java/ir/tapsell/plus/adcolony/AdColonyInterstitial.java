/*
 * Loads and shows AdColony interstitials and reports their lifecycle. loadInterstitial builds an
 * options object and sets the GDPR values when ConfigManager enables GDPR. It passes that object
 * with the configured AdColony id to a.d, then calls a.f with a listener whose filled and
 * not-filled callbacks answer the InterstitialCallback. Opened and closed events go to the shared
 * AdEventListener under the requested ad unit. showAd plays a LoadedAd or reports an error through
 * the same listener.
 */
package ir.tapsell.plus.adcolony;

import android.app.Activity;

import e.a.a.a;
import e.a.a.h_2;
import e.a.a.l_2;
import e.a.a.m;
import e.a.a.p;

import ir.tapsell.plus.ConfigManager;
import ir.tapsell.plus.Logger;
import ir.tapsell.plus.adnetwork.base.AdEventListener;

public class AdColonyInterstitial {
    private AdEventListener listener;

    public AdColonyInterstitial(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadInterstitial(Activity activity, final String adUnit, final InterstitialCallback callback) {
        Logger.log(false, "AdColonyInterstitial", "requestInterstitialAd");

        h_2 opt2 = new h_2();
        // GDPR values are set only when the global config enables it; otherwise the options object
        // is passed with nothing set.
        if (ConfigManager.getInstance().gdprEnabled) {
            opt2.g("GDPR", true);
            opt2.f("GDPR", "1");
        }
        // a.d runs on every load with the current config id and the zone, before the listener is
        // registered through a.f.
        a.d(activity, opt2, ConfigManager.getInstance().adColonyConfig.adColonyId, adUnit);
        a.f(adUnit, new m() {
            @Override
            public void onClicked(l_2 ad) {
                super.onClicked(ad);
                Logger.log(false, "AdColonyInterstitial", "onInterstitialAdClicked");
            }

            @Override
            public void onExpiring(l_2 ad) {
                // On expiry the same listener object is registered again through a.f for the ad's
                // h value. A later fill then calls callback.onAdLoaded again with a new LoadedAd.
                super.onExpiring(ad);
                Logger.log(false, "AdColonyInterstitial", "onInterstitialAdExpiring");
                // request a fresh ad for the same zone
                a.f(ad.h, this);
            }

            @Override
            public void onRequestFilled(l_2 ad) {
                Logger.log(false, "AdColonyInterstitial", "onInterstitialAdRequestFilled");
                // The adUnit captured from the load call, not a field of the ad, becomes the
                // LoadedAd zoneId, which showAd uses when reporting an error.
                callback.onAdLoaded(new LoadedAd(ad, adUnit));
            }

            @Override
            public void onClosed(l_2 ad) {
                super.onClosed(ad);
                Logger.log(false, "AdColonyInterstitial", "onInterstitialAdClosed");
                // Events are reported under the requested adUnit, the key AdColonyAdapter uses for
                // its showListeners lookup.
                listener.onClosed(adUnit);
            }

            @Override
            public void onOpened(l_2 ad) {
                super.onOpened(ad);
                Logger.log(false, "AdColonyInterstitial", "onInterstitialAdOpened");
                listener.onOpened(adUnit);
            }

            @Override
            public void onRequestNotFilled(p zone) {
                super.onRequestNotFilled(zone);
                Logger.log(false, "AdColonyInterstitial", "onInterstitialAdRequestNotFilled");
                callback.onAdFailed("RequestNotFilled");
            }
        });
    }

    public void showAd(LoadedAd loadedAd) {
        Logger.log(false, "AdColonyInterstitial", "show");
        l_2 ad = loadedAd.ad;
        // Calls b() only when the ad is non-null and neither its j nor its k flag is set.
        // Otherwise the error goes to the listener under the LoadedAd's zoneId.
        if (ad != null && !ad.j && !ad.k) {
            ad.b();
        } else {
            Logger.error("AdColonyInterstitial", "The ad wasn't loaded yet.");
            listener.onError(loadedAd.zoneId, "The ad wasn't loaded yet.");
        }
    }
}
