/*
 * Maps the server's answer to a purchase report onto the caller's callback, always handing back
 * the WAPurchaseResult given at construction. Order status 3 becomes a cancel and any status other
 * than 1, 3 or 4 becomes error 400. When the report call itself fails, a result whose code is
 * already 200 still counts as success with code -507; otherwise it is error 400.
 */
package com.wa.sdk.google.pay;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.pay.model.WAPayReportResult;
import com.wa.sdk.pay.model.WAPurchaseResult;

class PurchaseReportCallback implements WACallback<WAPayReportResult> {
    @Override
    public void onSuccess(int code, String message, final WAPayReportResult obj) {
        handleReportResult(code, message, obj);
    }

    /**
     * Codes are written into the shared purchaseResult before it is handed over, so the result's
     * code matches the call's code, e.g. -508 for status 4; status 1 leaves the result's code as
     * it was.
     */
    void handleReportResult(int code, String message, WAPayReportResult extra) {
        if (1 == extra.getOrderStatus()) {
            // OrderStatus: 1 支付成功
            if (callback != null) {
                callback.onSuccess(200, "Purchase success: " + extra.getMessage(), purchaseResult);
            }
        } else if (4 == extra.getOrderStatus()) {
            // OrderStatus: 4 支付完成，订单异常
            if (callback != null) {
                purchaseResult.setCode(-508);
                callback.onError(-508, "Report order error: " + extra.getMessage(), purchaseResult, null);
            }
        } else if (3 == extra.getOrderStatus()) {
            if (callback != null) {
                callback.onCancel();
            }
        } else {
            // 其他订单状态，视为支付失败
            if (callback != null) {
                purchaseResult.setCode(400);
                callback.onError(400, "Purchase failed: " + extra.getMessage(), purchaseResult, null);
            }
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onError(int code, String message, WAPayReportResult obj, Throwable throwable) {
        handleReportError(code, message, obj, throwable);
    }

    void handleReportError(int code, String message, WAPayReportResult extra, Throwable e) {
        if (200 == purchaseResult.getCode()) {
            // 验证成功但上报失败，仍按成功回调
            if (callback != null) {
                purchaseResult.setCode(-507);
                callback.onSuccess(-507, "Purchase success: " + (extra != null ? extra.getMessage() : message), purchaseResult);
            }
        } else {
            // The result keeps the report error's own code while the callback is called with 400,
            // e.g. a report error of 500 gives callback code 400 and result code 500.
            if (callback != null) {
                purchaseResult.setCode(code);
                callback.onError(400, "Purchase failed: " + (extra != null ? extra.getMessage() : message), purchaseResult, null);
            }
        }
    }

    PurchaseReportCallback(GooglePayManager manager, WACallback callback, WAPurchaseResult purchaseResult) {
        this.manager = manager;
        this.callback = callback;
        this.purchaseResult = purchaseResult;
    }

    final GooglePayManager manager;
    final WACallback callback;
    final WAPurchaseResult purchaseResult;
}
