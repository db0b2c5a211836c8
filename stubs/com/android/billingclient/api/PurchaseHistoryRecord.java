// Stand-in for Play Billing's PurchaseHistoryRecord: its JSON in `c`.
package com.android.billingclient.api;

import org.json.JSONObject;

public class PurchaseHistoryRecord {
    public final JSONObject c;

    public PurchaseHistoryRecord(JSONObject c) {
        this.c = c;
    }
}
