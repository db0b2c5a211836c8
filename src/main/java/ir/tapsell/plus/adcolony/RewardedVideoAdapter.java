/*
 * Loads and shows AdColony rewarded videos, reporting through the listener held by AdAdapterBase.
 * Each loadRewardedAd call registers a reward handler with a.h and applies GDPR options when
 * enabled. It then calls a.d with the configured AdColony id and zone, and registers a listener
 * with a.f whose fill callbacks answer the AdRequestCallback2. Opened and closed events are
 * forwarded under the ad's h value, and rewards under the reward object's a value.
 */
package ir.tapsell.plus.adcolony;

import android.app.Activity;

import e.a.a.a;
import e.a.a.h_2;
import e.a.a.l_2;
import e.a.a.m;
import e.a.a.n;
import e.a.a.p;

import ir.tapsell.plus.ConfigManager;
import ir.tapsell.plus.Logger;
import ir.tapsell.plus.adnetwork.base.AdAdapterBase;
import ir.tapsell.plus.adnetwork.base.AdEventListener;
import ir.tapsell.plus.adnetwork.base.AdRequestCallback2;

public class RewardedVideoAdapter extends AdAdapterBase {
    public RewardedVideoAdapter(AdEventListener listener) {
        super(listener);
    }

    @Override
    public void loadRewardedAd(Activity activity, String zoneId, AdRequestCallback2 callback) {
        // Registers the reward handler again on every load, before the options and the listener
        // are set up.
        a.h(rew -> handleReward(rew));
        h_2 opt2 = new h_2();
        if (ConfigManager.getInstance().gdprEnabled) {
            opt2.g("GDPR", true);
            opt2.f("GDPR", "1");
        }
        a.d(activity, opt2, ConfigManager.getInstance().adColonyConfig.adColonyId, zoneId);
        a.f(zoneId, new m() {
            @Override
            public void onClicked(l_2 ad) {
                super.onClicked(ad);
                Logger.log(false, "AdColonyRewardedVideo", "onRewardedVideoAdClicked");
            }

            @Override
            public void onClosed(l_2 ad) {
                super.onClosed(ad);
                Logger.log(false, "AdColonyRewardedVideo", "onRewardedVideoAdClosed");
                // Unlike the interstitial helper, this takes the ad unit from the ad's h value
                // rather than from the zoneId argument.
                listener.onClosed(ad.h);
            }

            @Override
            public void onExpiring(l_2 ad) {
                super.onExpiring(ad);
                Logger.log(false, "AdColonyRewardedVideo", "onRewardedVideoAdExpiring");
                // Re-registers this same listener for the expiring ad's h value, so a later fill
                // calls callback.onAdLoaded again.
                a.f(ad.h, this);
            }

            @Override
            public void onOpened(l_2 ad) {
                super.onOpened(ad);
                Logger.log(false, "AdColonyRewardedVideo", "onRewardedVideoAdOpened");
                listener.onOpened(ad.h);
            }

            @Override
            public void onRequestFilled(l_2 ad) {
                Logger.log(false, "AdColonyRewardedVideo", "onRewardedVideoAdRequestFilled");
                // The zoneId argument becomes the LoadedAd zoneId, which showRewardedVideo uses in
                // error reports.
                callback.onAdLoaded(new LoadedAd(ad, zoneId));
            }

            @Override
            public void onRequestNotFilled(p zone) {
                super.onRequestNotFilled(zone);
                Logger.log(false, "AdColonyRewardedVideo", "onRewardedVideoAdRequestNotFilled");
                callback.onAdFailed("onRewardedVideoAdRequestNotFilled");
            }
        });
    }

    private void handleReward(n rew) {
        Logger.log(false, "AdColonyRewardedVideo", "onRewarded");
        // Forwards a reward only when the object's b flag is set, using its a value as the ad
        // unit; otherwise only the log line runs.
        if (rew.b) {
            listener.onRewarded(rew.a);
        }
    }

    public void showRewardedVideo(LoadedAd ad) {
        Logger.log(false, "AdColonyRewardedVideo", "show");
        // Treats a null LoadedAd, a null ad inside it, or a set j or k flag as not loaded. The
        // zoneId passed to onError is null only when the LoadedAd itself is null.
        if (ad == null || ad.ad == null || ad.ad.j || ad.ad.k) {
            listener.onError(ad == null ? null : ad.zoneId, "The ad wasn't loaded yet.");
            Logger.error("AdColonyRewardedVideo", "The ad wasn't loaded yet.");
        } else {
            ad.ad.b();
        }
    }
}
