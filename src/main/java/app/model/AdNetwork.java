package app.model;

/**
 * The ad network a reward came from; ALL_ERROR when the ad failed to show.
 */
public enum AdNetwork {
    ADMOB, ADCOLONY, TAPSELL, ALL_ERROR
}
