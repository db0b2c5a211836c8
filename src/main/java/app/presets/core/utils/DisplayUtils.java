package app.presets.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Screen and market helpers. This build's market is "googleplay".
 */
public class DisplayUtils {

    public static final String MARKET = "googleplay";

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isCafebazaarBuild() {
        return "cafebazaar".equals(MARKET);
    }

    /**
     * The in-app review is a Google Play feature, so it is skipped on other markets.
     */
    public static boolean shouldSkipReview() {
        return isCafebazaarBuild();
    }

    public static void openFollowPage(Context context, int position) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/YOUR_INSTAGRAM_ID")));
    }
}
