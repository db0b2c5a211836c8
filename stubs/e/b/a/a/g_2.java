// Stand-in for Play Billing's PurchasesUpdatedListener.
package e.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface g_2 {
    void a(e_2 result, List<Purchase> list);
}
