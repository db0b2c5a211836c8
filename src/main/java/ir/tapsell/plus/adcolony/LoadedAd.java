/*
 * Cache entry pairing an AdColony ad object with its zone, marked available as soon as either
 * constructor runs.
 */
package ir.tapsell.plus.adcolony;

import e.a.a.l_2;

public class LoadedAd extends ir.tapsell.plus.adnetwork.base.PreparedAd {
    public l_2 ad;
    public String zoneId;

    public LoadedAd() {
        this.available = true;
    }

    public LoadedAd(l_2 adColonyInterstitial, String zoneId) {
        this.ad = adColonyInterstitial;
        this.available = true;
        this.zoneId = zoneId;
    }

}
