// SKELETON
package com.wa.sdk.google.pay;

import com.android.billingclient.api.Purchase;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.pay.model.WAPayReportBean;
import com.wa.sdk.pay.model.WAPurchaseResult;

import java.util.HashMap;
import java.util.Map;

public class GooglePayProcessor {

    public static GooglePayProcessor getInstance() {
        return null;
    }

    void onInitialized() {
    }

    void reportPurchase(String userId, String serverId, String orderId, Purchase purchase, WAPurchaseResult result, boolean b, WACallback callback) {
    }

    void consumePurchase(Purchase purchase) {
    }

    void finishConsume() {
    }

    void onPurchaseConsumed(Purchase purchase) {
    }

    boolean consuming;
    final Map<String, WAPayReportBean> consumeReportMap = new HashMap<>();
}
