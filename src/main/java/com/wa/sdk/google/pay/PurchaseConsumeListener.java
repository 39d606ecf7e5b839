/*
 * Handles the response to consuming one Google Play purchase on behalf of GooglePayProcessor.
 * Every path clears the processor's consuming flag and calls finishConsume, so the processor is
 * never left marked busy. Only a successful consume, on the first try or the single retry, also
 * calls onPurchaseConsumed with the purchase.
 */
package com.wa.sdk.google.pay;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.gg.GoogleSdk;

/**
 * Handles the result of consuming one purchase. Any failure other than code 8 gets one extra
 * consume attempt while the store is ready; otherwise the consume ends.
 */
class PurchaseConsumeListener implements ConsumeResponseListener {
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            // 消耗成功
            manager.consuming = false;
            LogUtil.d(GoogleSdk.TAG, "谷歌支付消耗成功: " + purchase.toString());
            manager.finishConsume();

            manager.onPurchaseConsumed(purchase);
        } else {
            // 消耗失败
            LogUtil.e(GoogleSdk.TAG, "谷歌支付消耗异常: " + purchase.toString());
            if (8 == billingResult.getResponseCode()) {
                // 8：订单已不归用户所有，结束消耗
                manager.consuming = false;
                manager.finishConsume();
            } else {
                // 消耗失败，再重试一次消耗
                if (GooglePayManager.getInstance().isReady()) {
                    // The retry reuses the original ConsumeParams and goes through
                    // GooglePayManager.getInstance()'s billing client rather than through manager.
                    // Its own listener does not retry again, so at most two consume calls are made
                    // per purchase, and a second failure only ends the consume.
                    GooglePayManager.getInstance().getBillingClient().consumeAsync(consumeParams, new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            manager.consuming = false;
                            if (billingResult.getResponseCode() == 0) {
                                manager.onPurchaseConsumed(purchase);
                            }
                            manager.finishConsume();
                        }
                    });
                } else {
                    // With the billing client not ready, the failure ends the consume without a
                    // retry and without onPurchaseConsumed.
                    manager.consuming = false;
                    manager.finishConsume();
                }
            }
        }
    }

    PurchaseConsumeListener(GooglePayProcessor manager, Purchase purchase, ConsumeParams consumeParams) {
        this.manager = manager;
        this.purchase = purchase;
        this.consumeParams = consumeParams;
    }

    final GooglePayProcessor manager;
    final Purchase purchase;
    final ConsumeParams consumeParams;
}
