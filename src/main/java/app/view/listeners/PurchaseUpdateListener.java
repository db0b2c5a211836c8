/*
 * Receives purchase-update callbacks and does nothing with them. The constructor keeps no
 * reference to the activity.
 */
package app.view.listeners;

import com.android.billingclient.api.Purchase;
import com.belbetor.presets.activities.SplashScreenActivity;

import java.util.List;

public class PurchaseUpdateListener implements e.b.a.a.g_2 {
    public PurchaseUpdateListener(SplashScreenActivity activity) {
    }


    @Override
    public void a(e.b.a.a.e_2 billingResult, List<Purchase> list) {

    }
}
