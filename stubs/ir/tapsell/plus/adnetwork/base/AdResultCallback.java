// Stand-in for TapsellPlus's adapter request result callback (the real SDK can't be had here).
package ir.tapsell.plus.adnetwork.base;

import ir.tapsell.plus.model.AdNetworkEnum;

public interface AdResultCallback {
    void onSuccess(AdNetworkEnum network);

    void onError(String error);
}
