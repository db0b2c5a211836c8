// Stand-in for Google Mobile Ads' rewarded ad (the real SDK can't be had here): loads at once; show runs shown -> reward -> dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            loadCallback.onAdFailedToLoad(new LoadAdError("Invalid ad unit ID."));
        } else {
            loadCallback.onAdLoaded(new RewardedAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** An ad shows once; a second show reports a show failure. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback cb = callback != null ? callback : new FullScreenContentCallback() { };
        if (shown) {
            cb.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
            return;
        }
        shown = true;
        cb.onAdShowedFullScreenContent();
        rewardListener.onUserEarnedReward(new RewardItem("reward", 1));
        cb.onAdDismissedFullScreenContent();
    }
}
