/*
 * Handles the billing setup result on the splash screen and checks whether the all-packs purchase
 * is owned before moving on to MainActivity. When the result's field a is 0, it first queries
 * owned in-app purchases, blocking for up to 5000 ms. It then starts a history query whose
 * listener looks for the SKU in both lists and, on a match, stores the Hawk flag
 * "key_is_active_all_packages" and shows a toast. Every path, including the other callback e, ends
 * by starting MainActivity and finishing the splash activity.
 */
package app.view.listeners;

import com.orhanobut.hawk.Hawk;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.belbetor.presets.R;
import com.belbetor.presets.activities.MainActivity;
import com.belbetor.presets.activities.SplashScreenActivity;

import e.b.a.a.r;
import e.b.a.a.y;
import e.b.a.a.z;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BillingSetupListener implements e.b.a.a.c_2 {
    public final SplashScreenActivity activity;

    public BillingSetupListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(e.b.a.a.e_2 billingResult) {

        Log.w("jkfdgj", billingResult.a + "");

        if (billingResult.a == 0) {


            // Holds only "all_packs_for_ever", and the matching below compares against its first
            // entry.
            final List skus = new ArrayList<>();
            skus.add("all_packs_for_ever");


            // query the owned in-app purchases
            e.b.a.a.b client = (e.b.a.a.b) activity.activeDialog;
            Purchase.a _result;
            if (!client.a()) {
                _result = new Purchase.a(r.k, null);
            } else if (TextUtils.isEmpty("inapp")) {
                e.e.b.b.g.h.a.b("BillingClient", "Please provide a valid SKU type.");
                _result = new Purchase.a(r.e, null);
            } else {
                // The query is submitted with a 5000 ms timeout and then awaited for the same 5000
                // ms. A timeout or cancellation, and any other exception, each map to their own
                // fixed result built with a null list.
                Future future = client.e(new e.b.a.a.j_2(client, "inapp"), 5000L, null);
                try {
                    _result = (Purchase.a) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException ex) {
                    _result = new Purchase.a(r.l, null);
                } catch (Exception ex) {
                    _result = new Purchase.a(r.i, null);
                }
            }
            final List purchases = _result.a;

            e.b.a.a.a dialog = activity.activeDialog;
            // It reads the purchases and skus captured from the enclosing call, so the
            // owned-purchase result is fixed before the history query starts.
            e.b.a.a.f_2 historyListener = new e.b.a.a.f_2() {
                @Override
                public void b(e.b.a.a.e_2 billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {

                    boolean isPurchased = false;
                    for (int i = 0; i < purchases.size(); i++) {
                        String _productId = ((Purchase) purchases.get(i)).c.optString("productId");
                        // Product ids compare case-insensitively.
                        if (_productId.equalsIgnoreCase((String) skus.get(0))) {
                            isPurchased = true;
                            break;
                        }
                    }

                    // The history list is null when the listener is called directly below, so only
                    // owned purchases count then.
                    if (purchaseHistoryRecordList != null) {
                        for (int j = 0; j < purchaseHistoryRecordList.size(); j++) {
                            String _productId_1 = purchaseHistoryRecordList.get(j).c.optString("productId");
                            if (_productId_1.equalsIgnoreCase((String) skus.get(0))) {
                                isPurchased = true;
                                break;
                            }
                        }
                    }

                    if (isPurchased) {
                        Hawk.put("key_is_active_all_packages", true);
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.purchase_successful), Toast.LENGTH_LONG).show();
                    }

                    // Runs whether or not a match was found, so every history outcome leaves the
                    // splash screen.
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            };


            e.b.a.a.b historyClient = (e.b.a.a.b) dialog;
            // When a() on the client is false, or when submitting the 30000 ms history query
            // returns null, the listener is called at once with a null list. Otherwise it is
            // handed to the submitted query.
            if (!historyClient.a()) {
                historyListener.b(r.k, null);
            } else if ((Future) historyClient.e(new y(historyClient, "inapp", historyListener), 30000L, new z(historyListener)) == null) {
                historyListener.b(historyClient.c(), null);
            }


        } else {
            // Any value of field a other than 0 skips both queries and opens MainActivity without
            // setting the flag.
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }

    }

    @Override
    public void e() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
