// Stand-in for Play Billing's PurchaseHistoryResponseListener.
package e.b.a.a;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface f_2 {
    void b(e_2 result, List<PurchaseHistoryRecord> list);
}
