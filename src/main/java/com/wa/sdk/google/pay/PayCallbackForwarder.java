/*
 * Passes payment callback results straight to the wrapped caller callback, with one side effect: a
 * success first marks the GooglePayProcessor instance as initialized before the caller hears of
 * it. Cancel and error are forwarded unchanged, and a null caller callback turns every forward
 * into a no-op.
 */
package com.wa.sdk.google.pay;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;

/**
 * 转发支付回调
 */
class PayCallbackForwarder implements WACallback<WAResult> {
    @Override
    public void onSuccess(int code, String message, WAResult obj) {
        handleSuccess(code, message, obj);
    }

    /**
     * onInitialized runs even when callback is null, so the processor's state does not depend on a
     * caller listening.
     */
    void handleSuccess(int code, String message, WAResult obj) {
        GooglePayProcessor.getInstance().onInitialized();
        if (callback != null) {
            callback.onSuccess(code, message, obj);
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onError(int code, String message, WAResult obj, Throwable throwable) {
        handleError(code, message, obj, throwable);
    }

    void handleError(int code, String message, WAResult extra, Throwable throwable) {
        if (callback != null) {
            callback.onError(code, message, extra, throwable);
        }
    }

    PayCallbackForwarder(GooglePayManager manager, WACallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    final GooglePayManager manager;
    final WACallback callback;
}
