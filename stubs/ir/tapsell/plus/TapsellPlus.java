// Stand-in for the TapsellPlus ad SDK's entry point (the real SDK can't be had here; no network): ads fill at once.
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class TapsellPlus {
    private static String appKey;
    /** Zones whose rewarded video was requested and not yet shown. */
    private static final Set<String> readyZones = new HashSet<>();

    public static void initialize(Context context, String key) {
        appKey = key;
    }

    private static String requestError(String zoneId) {
        if (appKey == null) {
            return "TapsellPlus is not initialized";
        }
        return zoneId == null || zoneId.isEmpty() ? "zone id is empty" : null;
    }

    /** Puts a banner of the type's size (dp) in the container, then answers response(). */
    public static void showBannerAd(Activity activity, ViewGroup container, String zoneId, TapsellPlusBannerType type, AdRequestCallback callback) {
        String error = requestError(zoneId);
        if (error != null) {
            callback.error(error);
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        View banner = new View(activity);
        banner.setBackgroundColor(Color.LTGRAY);
        container.addView(banner, new ViewGroup.LayoutParams(Math.round(type.width * density), Math.round(type.height * density)));
        callback.response();
    }

    public static void requestRewardedVideo(Activity activity, String zoneId, AdRequestCallback callback) {
        String error = requestError(zoneId);
        if (error != null) {
            callback.error(error);
            return;
        }
        readyZones.add(zoneId);
        callback.response();
    }

    /** Shows the zone's requested ad once: opened, rewarded, closed; an unrequested zone gives an error. */
    public static void showAd(Activity activity, String zoneId, AdShowListener listener) {
        if (!readyZones.remove(zoneId)) {
            listener.onError("ad is not ready");
            return;
        }
        listener.onOpened();
        listener.onRewarded();
        listener.onClosed();
    }
}
