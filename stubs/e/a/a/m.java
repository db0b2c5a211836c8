// Stand-in for the AdColony SDK's full-screen ad listener (the real SDK can't be had here).
package e.a.a;

public abstract class m {
    public abstract void onRequestFilled(l_2 ad);

    public void onRequestNotFilled(p zone) {
    }

    public void onOpened(l_2 ad) {
    }

    public void onClosed(l_2 ad) {
    }

    public void onClicked(l_2 ad) {
    }

    public void onExpiring(l_2 ad) {
    }
}
