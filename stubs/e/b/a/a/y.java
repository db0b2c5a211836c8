// Stand-in for Play Billing's purchase-history query: answers on the main thread.
package e.b.a.a;

import com.android.billingclient.api.PurchaseHistoryRecord;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class y implements Callable<Void> {
    final String type;
    final f_2 listener;

    public y(b client, String type, f_2 listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        // Never asks the store, unlike Play Billing: the history comes from historyForTest and is
        // always reported OK.
        List<PurchaseHistoryRecord> list = new ArrayList<>();
        synchronized (b.historyForTest) {
            for (String id : b.historyForTest) {
                list.add(new PurchaseHistoryRecord(new JSONObject().put("productId", id).put("type", type)));
            }
        }
        b.main().post(() -> listener.b(r.a, list));
        return null;
    }
}
