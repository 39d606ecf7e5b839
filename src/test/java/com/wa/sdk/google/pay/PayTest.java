package com.wa.sdk.google.pay;

import android.content.Context;

import com.android.billingclient.api.BillingStore;
import com.android.billingclient.api.Purchase;
import com.wa.sdk.common.model.WACallback;

import org.json.JSONObject;

/**
 * Shared by the pay tests: records callback answers and has the store hold purchases.
 */
public final class PayTest {

    public static final long DAY = 24 * 3600 * 1000L;

    /** Has the store hold an unconsumed purchase of gem_100 for that pay-server order, made that long ago. */
    public static Purchase hold(Context context, String token, String orderId, long age) throws Exception {
        Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA." + token).put("productId", "gem_100")
                .put("purchaseTime", System.currentTimeMillis() - age).put("purchaseToken", token)
                .put("obfuscatedProfileId", orderId).toString(), "");
        BillingStore.hold(context, purchase);
        return purchase;
    }

    /** The last answer, as "success 200", "cancel" or "error -502", and its result. */
    public static class Answer<T> implements WACallback<T> {
        public String last;
        public T result;

        @Override
        public void onSuccess(int code, String message, T result) {
            last = "success " + code;
            this.result = result;
        }

        @Override
        public void onCancel() {
            last = "cancel";
        }

        @Override
        public void onError(int code, String message, T result, Throwable throwable) {
            last = "error " + code;
            this.result = result;
        }
    }
}
