// Stand-in for TapsellPlus's ad event listener of network adapters (the real SDK can't be had here).
package ir.tapsell.plus.adnetwork.base;

public interface AdEventListener {
    void onOpened(String adUnit);

    void onClosed(String adUnit);

    void onRewarded(String adUnit);

    void onError(String adUnit, String error);
}
