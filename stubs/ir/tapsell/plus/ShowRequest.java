// Stand-in for TapsellPlus's show request (the real SDK can't be had here).
package ir.tapsell.plus;

public class ShowRequest {
    public AdShowListener listener;

    public ShowRequest(AdShowListener listener) {
        this.listener = listener;
    }
}
