// Stand-in for Play Billing's owned-purchases query (runs off the main thread).
package e.b.a.a;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class j_2 implements Callable<Purchase.a> {
    final String type;

    public j_2(b client, String type) {
        this.type = type;
    }

    @Override
    public Purchase.a call() throws Exception {
        // Never asks the store, unlike Play Billing: each owned purchase comes from
        // purchasesForTest.
        List<Purchase> list = new ArrayList<>();
        synchronized (b.purchasesForTest) {
            for (String id : b.purchasesForTest) {
                list.add(new Purchase(new JSONObject().put("productId", id).put("type", type)));
            }
        }
        return new Purchase.a(r.a, list);
    }
}
