// Stand-in for TapsellPlus's ad show listener (the real SDK can't be had here).
package ir.tapsell.plus;

public abstract class AdShowListener {
    public void onOpened() {
    }

    public void onClosed() {
    }

    public void onRewarded() {
    }

    public void onError(String message) {
    }
}
