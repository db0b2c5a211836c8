/*
 * Holds the remote app settings. Gson fills them from JSON through the SerializedName keys, or
 * AppDataManager.getConfig fills them with setters when no config has been loaded. Most members
 * are plain accessors. Values are derived in two places: the two isXEnabled checks read the ad
 * position multipliers, and getToken decodes the stored Base64 token into the text that Photo puts
 * in front of every image path.
 */
package app.model;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;

public class AppConfig {

    @SerializedName("last_soft_update")
    private int lastSoftUpdate;

    @SerializedName("last_hard_update")
    private int lastHardUpdate;

    @SerializedName("version_in_cafebazaar_review")
    private int cafebazaarReviewVersion;


    /**
     * isAdmobEnabled reads this as an on/off switch: any negative value, such as -1, turns it off,
     * and zero counts as on.
     */
    @SerializedName("admob_position_multiplier")
    private int admobPositionMultiplier;

    /**
     * isAdclonyEnabled applies the same rule to this value; the built-in defaults set 3 and 1, so
     * both networks start on.
     */
    @SerializedName("adclony_position_multiplier")
    private int adclonyPositionMultiplier;

    @SerializedName("follow_instagram_position")
    private int followInstagramPosition;

    @SerializedName("share_app_position")
    private int sharePosition;

    @SerializedName("is_show_sensitive_content_for_iran")
    private boolean showSensitiveForIran;


    @SerializedName("google_play_developer")
    private String googlePlayDeveloper;

    @SerializedName("cafebazaar_developer")
    private String cafebazaarDeveloper;

    @SerializedName("review_threshold")
    private int reviewThreshold;

    /**
     * Kept Base64-encoded as received, and only getToken reads the field, so other code sees the
     * decoded text only.
     */
    @SerializedName("token")
    private String token;
    
    public boolean isAdmobEnabled() {
        return admobPositionMultiplier >= 0;
    }

    public boolean isAdclonyEnabled() {
        return adclonyPositionMultiplier >= 0;
    }

    public int getReviewThreshold() {
        return reviewThreshold;
    }

    /**
     * Decodes on every call rather than caching, so each Photo URL build repeats the decode;
     * malformed Base64 makes android.util.Base64 throw IllegalArgumentException.
     */
    public String getToken() {
        String base64 = token;

        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        String text = null;
        try {
            // Every Java platform must support UTF-8, so the catch is not expected to run; if it
            // did, text would stay null and the method would return null.
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return text;
    }

    public int getAdclonyPositionMultiplier() {
        return adclonyPositionMultiplier;
    }

    public int getAdmobPositionMultiplier() {
        return admobPositionMultiplier;
    }

    public String getCafebazaarDeveloper() {
        return cafebazaarDeveloper;
    }

    public int getFollowInstagramPosition() {
        return followInstagramPosition;
    }

    public String getGooglePlayDeveloper() {
        return googlePlayDeveloper;
    }

    public int getHardUpdate() {
        return lastHardUpdate;
    }

    public int getSharePosition() {
        return sharePosition;
    }

    public int getSoftUpdate() {
        return lastSoftUpdate;
    }

    public void setAdclonyPositionMultiplier(int adclonyPositionMultiplier) {
        this.adclonyPositionMultiplier = adclonyPositionMultiplier;
    }

    public void setAdmobPositionMultiplier(int admobPositionMultiplier) {
        this.admobPositionMultiplier = admobPositionMultiplier;
    }

    public boolean isShowSensitiveForIran() {
        return showSensitiveForIran;
    }

    public int getCafebazaarReviewVersion() {
        return cafebazaarReviewVersion;
    }

    public void setCafebazaarDeveloper(String cafebazaarDeveloper) {
        this.cafebazaarDeveloper = cafebazaarDeveloper;
    }

    public void setFollowInstagramPosition(int followInstagramPosition) {
        this.followInstagramPosition = followInstagramPosition;
    }

    public void setGooglePlayDeveloper(String googlePlayDeveloper) {
        this.googlePlayDeveloper = googlePlayDeveloper;
    }

    public void setLastHardUpdate(int lastHardUpdate) {
        this.lastHardUpdate = lastHardUpdate;
    }

    public void setLastSoftUpdate(int lastSoftUpdate) {
        this.lastSoftUpdate = lastSoftUpdate;
    }

    public void setReviewThreshold(int reviewThreshold) {
        this.reviewThreshold = reviewThreshold;
    }

    public void setSharePosition(int sharePosition) {
        this.sharePosition = sharePosition;
    }

    public void setShowSensitiveForIran(boolean showSensitiveForIran) {
        this.showSensitiveForIran = showSensitiveForIran;
    }

    public void setCafebazaarReviewVersion(int cafebazaarReviewVersion) {
        this.cafebazaarReviewVersion = cafebazaarReviewVersion;
    }
}
