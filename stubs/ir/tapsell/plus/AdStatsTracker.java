// Stand-in for TapsellPlus's ad statistics tracker (the real SDK can't be had here): keeps the events in memory.
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.List;

import ir.tapsell.plus.model.AdNetworkEnum;

public class AdStatsTracker {
    private static AdStatsTracker instance;
    /** "request|response|error zoneId network [error]", in order. */
    public final List<String> events = new ArrayList<>();

    public static synchronized AdStatsTracker getInstance() {
        if (instance == null) {
            instance = new AdStatsTracker();
        }
        return instance;
    }

    public void trackRequest(String zoneId, AdNetworkEnum network) {
        events.add("request " + zoneId + " " + network);
    }

    public void trackResponse(String zoneId, AdNetworkEnum network) {
        events.add("response " + zoneId + " " + network);
    }

    public void trackError(String zoneId, AdNetworkEnum network, String error) {
        events.add("error " + zoneId + " " + network + " " + error);
    }
}
