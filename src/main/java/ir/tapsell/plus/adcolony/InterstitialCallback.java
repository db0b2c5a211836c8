package ir.tapsell.plus.adcolony;

/**
 * Result of one AdColonyInterstitial load.
 */
public interface InterstitialCallback {
    void onAdLoaded(LoadedAd loadedAd);

    void onAdFailed(String error);
}
