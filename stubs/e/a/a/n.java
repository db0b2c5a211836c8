// Stand-in for the AdColony SDK's reward (the real SDK can't be had here).
package e.a.a;

public class n {
    /** Zone id. */
    public final String a;
    /** Rewarded. */
    public final boolean b;

    public n(String zoneId, boolean success) {
        this.a = zoneId;
        this.b = success;
    }
}
