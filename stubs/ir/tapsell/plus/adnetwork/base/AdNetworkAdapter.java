// Stand-in for TapsellPlus's base of a network adapter (the real SDK can't be had here): checks, then routes by ad type.
package ir.tapsell.plus.adnetwork.base;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import ir.tapsell.plus.AdRequestParams;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.ShowRequest;
import ir.tapsell.plus.model.AdTypeEnum;

public abstract class AdNetworkAdapter {
    protected AdAdapterBase rewardedAdapter;
    /** Loaded ads by the network's ad unit. */
    protected final Map<String, PreparedAd> loadedAds = new HashMap<>();
    /** The show listener of each ad unit, set by showAd. */
    protected final Map<String, AdShowListener> showListeners = new HashMap<>();

    /** params.zoneId is the Tapsell zone (stats); adId the network's ad unit. */
    public void requestAd(Activity activity, AdRequestParams params, String adId, AdResultCallback callback) {
        if (!checkAdAvailable(activity, params, callback)) {
            return;
        }
        if (params.adType == AdTypeEnum.REWARDED_VIDEO) {
            requestRewardedVideo(activity, params.zoneId, adId, callback);
        } else {
            requestInterstitial(activity, params.zoneId, adId, callback);
        }
    }

    public void showAd(Activity activity, ShowRequest request, String adId, AdTypeEnum adType) {
        if (!checkShowAvailable(activity, request)) {
            return;
        }
        showListeners.put(adId, request.listener);
        if (adType == AdTypeEnum.REWARDED_VIDEO) {
            showRewardedVideo(activity, adId, request);
        } else {
            showInterstitial(activity, adId, request);
        }
    }

    public abstract boolean checkAdAvailable(Activity activity, AdRequestParams request, AdResultCallback callback);

    public abstract boolean checkShowAvailable(Activity activity, ShowRequest request);

    public abstract void requestInterstitial(Activity activity, String adId, String adUnit, AdResultCallback callback);

    public abstract void showInterstitial(Activity activity, String adUnit, ShowRequest request);

    public abstract void requestRewardedVideo(Activity activity, String adId, String adUnit, AdResultCallback callback);

    public abstract void showRewardedVideo(Activity activity, String adUnit, ShowRequest request);
}
