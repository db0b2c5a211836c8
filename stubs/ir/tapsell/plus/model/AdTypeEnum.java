// Stand-in for TapsellPlus's ad types (the real SDK can't be had here).
package ir.tapsell.plus.model;

public enum AdTypeEnum {
    REWARDED_VIDEO, INTERSTITIAL
}
