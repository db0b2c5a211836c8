// Stand-in for TapsellPlus's ad request parameters (the real SDK can't be had here).
package ir.tapsell.plus;

import ir.tapsell.plus.model.AdTypeEnum;

public class AdRequestParams {
    public final AdTypeEnum adType;
    public final String zoneId;

    public AdRequestParams(AdTypeEnum adType, String zoneId) {
        this.adType = adType;
        this.zoneId = zoneId;
    }
}
