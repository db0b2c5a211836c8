/*
 * Connects the host ad framework to the AdColony SDK for interstitial and rewarded video ads. Each
 * request method first checks the inherited loadedAds map and answers success at once when a
 * usable ad is already cached for the ad unit. Otherwise it records a request in AdStatsTracker
 * and asks the lazily built AdColonyInterstitial or RewardedVideoAdapter to load, then stores the
 * result under the ad unit before calling the callback. Show methods hand the cached ad to the
 * same helper and then drop it from loadedAds. Playback events come back through adListener and go
 * to the AdShowListener that the inherited showListeners map holds for that ad unit.
 */
package ir.tapsell.plus.adcolony;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ir.tapsell.plus.AdRequestParams;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.AdStatsTracker;
import ir.tapsell.plus.Logger;
import ir.tapsell.plus.SdkPresenceChecker;
import ir.tapsell.plus.ShowRequest;
import ir.tapsell.plus.adnetwork.base.AdEventListener;
import ir.tapsell.plus.adnetwork.base.AdRequestCallback2;
import ir.tapsell.plus.adnetwork.base.AdResultCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.reporting.ErrorReporter;

public class AdColonyAdapter extends ir.tapsell.plus.adnetwork.base.AdNetworkAdapter {
    /**
     * Created on first use by getInterstitialAdapter. Both helpers share adListener, so their
     * events reach the same notify methods.
     */
    private AdColonyInterstitial interstitialAdapter;
    /**
     * Bridges helper events to this adapter. Each callback forwards only the ad unit, plus the
     * error text for errors, to the matching private notify method, which looks up the listener
     * registered for that unit.
     */
    private AdEventListener adListener = new AdEventListener() {
        @Override
        public void onClosed(String adUnit) {
            notifyClosed(adUnit);
        }

        @Override
        public void onOpened(String adUnit) {
            notifyOpened(adUnit);
        }

        @Override
        public void onRewarded(String adUnit) {
            notifyRewarded(adUnit);
        }

        @Override
        public void onError(String adUnit, String error) {
            notifyError(adUnit, error);
        }
    };

    public AdColonyAdapter(Application app) {
    }

    /**
     * Lazily creates the rewarded helper in the inherited rewardedAdapter field and casts it back.
     * The cast holds because this is the only assignment to that field in this class.
     */
    private RewardedVideoAdapter getRewardedAdapter() {
        if (rewardedAdapter == null) {
            rewardedAdapter = new RewardedVideoAdapter(adListener);
        }
        return (RewardedVideoAdapter) rewardedAdapter;
    }

    /**
     * Follows the same lazy pattern as getRewardedAdapter, so one interstitial helper, and one
     * adListener, serves every ad unit.
     */
    private AdColonyInterstitial getInterstitialAdapter() {
        if (interstitialAdapter == null) {
            interstitialAdapter = new AdColonyInterstitial(adListener);
        }
        return interstitialAdapter;
    }

    @Override
    public void requestAd(Activity activity, AdRequestParams params, String adId, AdResultCallback callback) {
        super.requestAd(activity, params, adId, callback);
        Logger.log(false, "AdColonyImp", "requestAd");
    }

    @Override
    public void showAd(Activity activity, ShowRequest request, String adId, AdTypeEnum adTypeEnum) {
        super.showAd(activity, request, adId, adTypeEnum);
        Logger.log(false, "AdColonyImp", "showAd");
    }

    /**
     * Fails the request up front when SdkPresenceChecker reports the AdColony SDK class missing.
     * In that case the error is tracked under request.zoneId, sent to the callback, and false is
     * returned. Otherwise it returns true without touching the callback.
     */
    @Override
    public boolean checkAdAvailable(Activity activity, AdRequestParams request, AdResultCallback callback) {
        if (!SdkPresenceChecker.isSdkPresent("com.adcolony.sdk.AdColony")) {
            Logger.error("AdColonyImp", "adcolony imp error");
            AdStatsTracker.getInstance().trackError(request.zoneId, AdNetworkEnum.AD_COLONY, "adcolony imp error");
            callback.onError("adcolony imp error");
            return false;
        }
        return true;
    }

    /**
     * Show-side counterpart of checkAdAvailable. It reports the missing SDK to ErrorReporter with
     * the activity as context, and to the request's listener when one is set, then returns false.
     */
    @Override
    public boolean checkShowAvailable(Activity activity, ShowRequest request) {
        if (!SdkPresenceChecker.isSdkPresent("com.adcolony.sdk.AdColony")) {
            Logger.error("AdColonyImp", "adcolony imp error");
            ErrorReporter.logError(activity, "adcolony imp error", "PLUS_SHOW_ERROR");
            AdShowListener listener = request.listener;
            if (listener != null) {
                listener.onError("adcolony imp error");
            }
            return false;
        }
        return true;
    }

    @Override
    public void requestInterstitial(Activity activity, final String adId, final String adUnit, final AdResultCallback callback) {
        Logger.log(false, "AdColonyImp", "requestInterstitial");
        // A cached, still-available ad counts as loaded: the callback succeeds immediately and no
        // new request or stats entry is made.
        if(!isAdUnavailable(adUnit)){
            callback.onSuccess(AdNetworkEnum.AD_COLONY);
            return;
        }
        // The adId, not the ad unit, keys the request, response and error stats, so all three
        // entries for one load line up.
        AdStatsTracker.getInstance().trackRequest(adId, AdNetworkEnum.AD_COLONY);
        getInterstitialAdapter().loadInterstitial(activity, adUnit, new InterstitialCallback() {
            @Override
            public void onAdLoaded(LoadedAd loadedAd) {
                AdStatsTracker.getInstance().trackResponse(adId, AdNetworkEnum.AD_COLONY);
                // Caches the ad under adUnit before reporting success, so a showInterstitial for
                // the same unit made after the callback finds it.
                storeResponse(adUnit, loadedAd, callback);
            }

            @Override
            public void onAdFailed(String error) {
                AdStatsTracker.getInstance().trackError(adId, AdNetworkEnum.AD_COLONY, error);
                callback.onError(error);
            }

        });
    }

    @Override
    public void showInterstitial(Activity activity, String adUnit, ShowRequest request) {
        Logger.log(false, "AdColonyImp", "showInterstitial");
        LoadedAd loadedAd = (LoadedAd) loadedAds.get(adUnit);
        if (loadedAd != null) {
            getInterstitialAdapter().showAd(loadedAd);
            // Removing the entry after showing means the next requestInterstitial for this unit
            // finds no cached ad and loads a fresh one.
            loadedAds.remove(adUnit);
        } else {
            deliverError(request, "Ad is not ready");
        }
    }

    @Override
    public void requestRewardedVideo(Activity activity, final String adId, final String adUnit, final AdResultCallback callback) {
        Logger.log(false, "AdColonyImp", "requestRewardedVideo");
        // Uses the same cache short-circuit as requestInterstitial.
        if(!isAdUnavailable(adUnit)){
            callback.onSuccess(AdNetworkEnum.AD_COLONY);
            return;
        }
        AdStatsTracker.getInstance().trackRequest(adId, AdNetworkEnum.AD_COLONY);
        // The rewarded helper returns a PreparedAd through AdRequestCallback2. The stored value is
        // later cast to LoadedAd in showRewardedVideo.
        getRewardedAdapter().loadRewardedAd(activity, adUnit, new AdRequestCallback2() {
            @Override
            public void onAdLoaded(ir.tapsell.plus.adnetwork.base.PreparedAd preparedAd) {
                AdStatsTracker.getInstance().trackResponse(adId, AdNetworkEnum.AD_COLONY);
                storeResponse(adUnit, preparedAd, callback);
            }

            @Override
            public void onAdFailed(String error) {
                AdStatsTracker.getInstance().trackError(adId, AdNetworkEnum.AD_COLONY, error);
                callback.onError(error);
            }
        });

    }

    @Override
    public void showRewardedVideo(Activity activity, String adUnit, ShowRequest request) {
        Logger.log(false, "AdColonyImp", "showRewardedVideo");
        LoadedAd loadedAd = (LoadedAd) loadedAds.get(adUnit);
        if (loadedAd != null) {
            getRewardedAdapter().showRewardedVideo(loadedAd);
            // As with interstitials, the cached ad is dropped right after the helper's show call
            // returns.
            loadedAds.remove(adUnit);
        } else {
            deliverError(request, "Ad is not ready");
        }
    }

    // True when no usable ad is cached for this ad unit.
    private boolean isAdUnavailable(String adUnit) {
        LoadedAd loadedAd = (LoadedAd) loadedAds.get(adUnit);
        // Example: a LoadedAd built by either constructor has available set to true, so this
        // returns false and the request is answered from the cache. A missing entry, or one whose
        // available flag is false, returns true.
        return  loadedAd == null || !loadedAd.available;
    }

    /**
     * Stores the ad before calling onSuccess so the cache is already filled when the caller
     * reacts. A second load for the same unit replaces the earlier entry.
     */
    private void storeResponse(String adUnit, ir.tapsell.plus.adnetwork.base.PreparedAd ad, AdResultCallback callback) {
        Logger.log(false, "AdColonyImp", "requestResponse " + adUnit);
        loadedAds.put(adUnit, ad);
        callback.onSuccess(AdNetworkEnum.AD_COLONY);
    }


    /**
     * Logs the error with a null context, then notifies the request's listener. Clearing
     * request.listener afterwards means a second deliverError on the same request only logs.
     */
    private void deliverError(ShowRequest request, String error) {
        Logger.log(false, "AdColonyImp", "deliver error");
        ErrorReporter.logError((Context) null, error, "PLUS_SHOW_ERROR");
        AdShowListener listener = request.listener;
        if (listener != null) {
            listener.onError(error);
            request.listener = null;
        }
    }

    /**
     * Each notify method looks up the listener by ad unit in the inherited showListeners map and
     * does nothing when none is registered.
     */
    private void notifyClosed(String adUnit) {
        AdShowListener listener = showListeners.get(adUnit);
        if (listener != null) {
            listener.onClosed();
        }
    }

    private void notifyError(String adUnit, String error) {
        AdShowListener listener = showListeners.get(adUnit);
        // Unlike the other notify methods, errors are logged to ErrorReporter even when no
        // listener is registered for the unit.
        ErrorReporter.logError((Context) null, error, "PLUS_SHOW_ERROR");
        if (listener != null) {
            listener.onError(error);
        }
    }

    private void notifyRewarded(String adUnit) {
        AdShowListener listener = showListeners.get(adUnit);
        if (listener != null) {
            listener.onRewarded();
        }
    }

    private void notifyOpened(String adUnit) {
        AdShowListener listener = showListeners.get(adUnit);
        if (listener != null) {
            listener.onOpened();
        }
    }
}
