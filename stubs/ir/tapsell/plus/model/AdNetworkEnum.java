// Stand-in for TapsellPlus's ad network names (the real SDK can't be had here).
package ir.tapsell.plus.model;

public enum AdNetworkEnum {
    AD_COLONY
}
