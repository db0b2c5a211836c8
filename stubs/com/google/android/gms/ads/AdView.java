// Stand-in for Google Mobile Ads' banner view (the real SDK can't be had here): loading fills it at once with a plain box.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored and onAdLoaded fires before loadAd returns, unlike Google Mobile Ads,
     * which fetches the ad and calls back later.
     */
    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null || adUnitId.isEmpty()) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("The ad size and ad unit ID must be set before loadAd is called."));
            }
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        View creative = new View(getContext());
        creative.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(creative, new LayoutParams(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density)));
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
