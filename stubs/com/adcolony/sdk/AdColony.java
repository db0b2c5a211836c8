// Stand-in for the AdColony SDK's entry class (the real SDK can't be had here; no network): a configured zone's request is filled at once.
package com.adcolony.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

import e.a.a.h_2;
import e.a.a.l_2;
import e.a.a.m;
import e.a.a.o;
import e.a.a.p;

public class AdColony {
    static final Set<String> zones = new HashSet<>();
    static o rewardListener;

    /** Configure (app options, app id): registers the zones that may be requested. */
    public static boolean d(Activity activity, h_2 appOptions, String appId, String... zoneIds) {
        for (String zone : zoneIds) {
            zones.add(zone);
        }
        return true;
    }

    /** Request an ad of a zone: filled at once when the zone was configured, else not filled. */
    public static boolean f(String zoneId, m listener) {
        if (!zones.contains(zoneId)) {
            listener.onRequestNotFilled(new p(zoneId));
            return false;
        }
        // The reward listener set before this request goes with its ad.
        l_2 ad = new l_2(zoneId, listener, rewardListener);
        rewardListener = null;
        listener.onRequestFilled(ad);
        return true;
    }

    /** Sets the reward listener for the next request. */
    public static boolean h(o listener) {
        rewardListener = listener;
        return true;
    }
}
