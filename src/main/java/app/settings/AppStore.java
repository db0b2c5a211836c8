/*
 * Builds store links and opens the store page for this app, through a lazily created singleton.
 * getStoreUrl chooses between the Bazaar and Play pages from DisplayUtils.isCafebazaarBuild and
 * the config, while openStore picks its link through isGooglePlay.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.presets.core.utils.DisplayUtils;

public class AppStore {

    public enum StoreType {
        GOOGLEPLAY("googleplay"),
        CAFEBAZAAR("cafebazaar");

        public final String name;

        StoreType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static AppStore instance;

    public StoreSource storeSource;

    public static AppStore getInstance() {
        if (instance == null)
            instance = new AppStore();
        return instance;
    }

    public interface StoreSource {
    }


    public String getStoreUrl(Context context) {

        // The Bazaar page is used only for a Bazaar build whose config review version is exactly
        // 20; with the built-in default of 1, every build gets the Play link. That link carries a
        // percent-encoded referrer, utm_source=in_app_referral&utm_medium=settings.
        boolean isCafebazaarReleased = DisplayUtils.isCafebazaarBuild() && AppDataManager.getInstance().getConfig().getCafebazaarReviewVersion() == 20;
        if (isCafebazaarReleased)
            return "https://cafebazaar.ir/app/" + context.getPackageName();

        String cafebazaarUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&referrer=utm_source%3Din_app_referral%26utm_medium%3D" + "settings";

        String storeUrl = cafebazaarUrl;

        return storeUrl;

    }


    public boolean isGooglePlay() {
        // Resolves the store type from the configured store name
        StoreType googlePlay = StoreType.GOOGLEPLAY;
        return ("googleplay".equalsIgnoreCase(googlePlay.name) ? googlePlay : StoreType.CAFEBAZAAR) == googlePlay;
    }

    public void openStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(isGooglePlay() ? "https://play.google.com/store/apps/details?id=" + context.getPackageName() : "https://cafebazaar.ir/app/" + context.getPackageName()));
        // Tying the intent to the Play Store package sends the link straight to that app rather
        // than to a browser; if that package is missing, startActivity throws
        // ActivityNotFoundException.
        if (isGooglePlay())
            intent.setPackage("com.android.vending");
        context.startActivity(intent);
    }
}
