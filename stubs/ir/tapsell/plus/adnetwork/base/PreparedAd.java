// Stand-in for TapsellPlus's loaded-ad holder (the real SDK can't be had here).
package ir.tapsell.plus.adnetwork.base;

public class PreparedAd {
    public boolean available;
}
