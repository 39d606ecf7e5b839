// SKELETON
package com.wa.sdk.google.pay;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.pay.model.WAPayOrderResult;

public class GooglePayManager {

    public static GooglePayManager getInstance() {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    public BillingClient getBillingClient() {
        return null;
    }

    public void pay(Activity activity, String productId, String extInfo, WACallback callback) {
    }

    public void queryProducts(WACallback callback) {
    }

    void purchase(Activity activity, String productId, SkuDetails skuDetails, String extInfo, WACallback callback) {
    }

    void launchPurchase(Activity activity, String productId, SkuDetails skuDetails, String extInfo, WACallback callback) {
    }

    static class PayApi {
        void createOrder(String platform, String productId, long priceAmountMicros, String currency, String extInfo, String s, WACallback<WAPayOrderResult> callback) {
        }
    }

    PayApi payApi;
    int queryRetryCount;
    boolean queryingProducts;
}
