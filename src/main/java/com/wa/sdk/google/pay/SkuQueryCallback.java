/*
 * Receives the result of looking up a Google SKU and, when one is found, starts the purchase
 * through manager.purchase with the activity, product id and ext info kept from construction. A
 * null SKU is reported as error 400, a lookup error is passed on with its own code but a null
 * result, and a cancel is passed on. Each of these three cases also writes a line to
 * PayErrorLogger.
 */
package com.wa.sdk.google.pay;

import android.app.Activity;

import com.wa.sdk.common.model.WACallback;

/**
 * SKU查询回调
 */
class SkuQueryCallback implements WACallback<SkuDetails> {
    @Override
    public void onSuccess(int code, String message, SkuDetails obj) {
        handleSkuFound(code, message, obj);
    }

    void handleSkuFound(int code, String message, SkuDetails skuDetails) {
        // A successful lookup can still deliver null; it is treated as a missing product, and the
        // return stops before any purchase starts.
        if (skuDetails == null) {
            if (callback != null) {
                callback.onError(400, "sku dose not exits", null, null);
            }
            PayErrorLogger.log("Purchase", "Product dose not exists: sku id(" + skuId + ") not found on Google web console");
            return;
        }
        // 执行购买
        manager.purchase(activity, productId, skuDetails, extInfo, callback);
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
        // 日志处理 ，取消支付
        PayErrorLogger.log("Purchase", "Payment canceled!");
    }

    @Override
    public void onError(int code, String message, SkuDetails obj, Throwable throwable) {
        handleSkuError(code, message, obj, throwable);
    }

    void handleSkuError(int code, String message, SkuDetails extra, Throwable e) {
        if (callback != null) {
            // The lookup's own SkuDetails is dropped, so the caller always gets null as the result
            // object.
            callback.onError(code, message, null, e);
        }
        // 日志处理 ，当前SKU信息不存在
        PayErrorLogger.log("Purchase", "Product dose not exists: sku id(" + skuId + ") not found on Google web console");
    }

    SkuQueryCallback(GooglePayManager manager, WACallback callback, String skuId,
                     Activity activity, String productId, String extInfo) {
        this.manager = manager;
        this.callback = callback;
        this.skuId = skuId;
        this.activity = activity;
        this.productId = productId;
        this.extInfo = extInfo;
    }

    final GooglePayManager manager;
    final WACallback callback;
    final String skuId;
    final Activity activity;
    final String productId;
    final String extInfo;
}
