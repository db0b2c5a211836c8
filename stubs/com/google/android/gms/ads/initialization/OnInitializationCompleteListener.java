// Stand-in for Google Mobile Ads' initialization callback (the real SDK can't be had here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
