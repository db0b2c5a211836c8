// Stand-in for TapsellPlus's ad request callback (the real SDK can't be had here).
package ir.tapsell.plus;

public abstract class AdRequestCallback {
    public void response() {
    }

    public void error(String message) {
    }
}
