// Stand-in for Google Mobile Ads' MobileAds entry point (the real SDK can't be had here; no network).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static InitializationStatus status;

    /** Initializes once; the listener gets the (same) status at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (status == null) {
            status = new InitializationStatus();
        }
        if (listener != null) {
            listener.onInitializationComplete(status);
        }
    }
}
