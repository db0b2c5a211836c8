// Stand-in for the AdColony SDK's zone (the real SDK can't be had here).
package e.a.a;

public class p {
    public final String zoneId;

    public p(String zoneId) {
        this.zoneId = zoneId;
    }
}
