// Stand-in for Play Billing's Purchase: its JSON in `c`; `Purchase.a` is a query's result.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.List;

public class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject c) {
        this.c = c;
    }

    public static class a {
        public final List<Purchase> a;
        public final e.b.a.a.e_2 b;

        public a(e.b.a.a.e_2 b, List<Purchase> a) {
            this.a = a;
            this.b = b;
        }
    }
}
