// Stand-in for TapsellPlus's network-level load callback (the real SDK can't be had here).
package ir.tapsell.plus.adnetwork.base;

public interface AdRequestCallback2 {
    void onAdLoaded(PreparedAd ad);

    void onAdFailed(String error);
}
