// Stand-in for the AdColony SDK's full-screen ad (the real SDK can't be had here): b() shows it: opened, reward, closed.
package e.a.a;

public class l_2 {
    /** Zone id. */
    public final String h;
    /** Expired. */
    public boolean j;
    /** Already shown. */
    public boolean k;
    private final m listener;
    private final o rewardListener;

    public l_2(String zoneId, m listener, o rewardListener) {
        this.h = zoneId;
        this.listener = listener;
        this.rewardListener = rewardListener;
    }

    public boolean b() {
        if (j || k) {
            return false;
        }
        k = true;
        listener.onOpened(this);
        if (rewardListener != null) {
            rewardListener.a(new n(h, true));
        }
        listener.onClosed(this);
        return true;
    }
}
