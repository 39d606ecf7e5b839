/*
 * Bridges the result of starting the Google billing connection to a pending payment request. On
 * success it replays the stored request through manager.pay with the same activity, product id,
 * ext info and caller callback. On cancel or error it reports code -502 to the caller, if there is
 * one, and logs the billing service as unusable. All of its state is fixed at construction.
 */
package com.wa.sdk.google.pay;

import android.app.Activity;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.gg.GoogleSdk;

/**
 * 谷歌支付初始化回调
 */
class BillingInitCallback implements WACallback<WAResult> {

    @Override
    public void onSuccess(int code, String message, WAResult obj) {
        handleInitSuccess(code, message, obj);
    }

    /**
     * A cancel is treated like an init failure rather than passed on as a cancel, so the caller
     * receives -502 and never onCancel from this step.
     */
    @Override
    public void onCancel() {
        LogUtil.w(GoogleSdk.TAG, "pay init billing cancel");
        if (callback != null) {
            callback.onError(-502, "Google in-app billing unusable", null, null);
        }
        PayErrorLogger.log("Purchase", "Google billing service unusable");
    }

    void handleInitSuccess(int code, String message, WAResult obj) {
        LogUtil.w(GoogleSdk.TAG, "pay init billing success");
        manager.pay(activity, productId, extInfo, callback);
    }

    @Override
    public void onError(int code, String message, WAResult obj, Throwable throwable) {
        handleInitError(code, message, obj, throwable);
    }

    void handleInitError(int code, String message, WAResult extra, Throwable e) {
        LogUtil.w(GoogleSdk.TAG, "pay init billing error:" + code + ".." + message);
        // 支付初始化异常，也返回支付不支持异常code -502。
        if (callback != null) {
            callback.onError(-502, "Google in-app billing unusable", null, null);
        }
        PayErrorLogger.log("Purchase", "Google billing service unusable");
    }

    BillingInitCallback(GooglePayManager manager, Activity activity, String productId, String extInfo, WACallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.productId = productId;
        this.extInfo = extInfo;
        this.callback = callback;
    }

    final GooglePayManager manager;
    final Activity activity;
    final String productId;
    final String extInfo;
    final WACallback callback;
}
