/*
 * Continues a purchase once the preceding step succeeds. It tracks a ghw_initiated_payment event,
 * asks the server to create an order with the SKU's price and currency, then copies the server's
 * pricing and order id into the SkuDetails and launches the Google purchase. Failures from the
 * earlier step, from order creation or from launching all become onError on the caller callback,
 * and cancels become onCancel. The SkuDetails instance is mutated in place, so the object handed
 * to launchPurchase carries the server's order data.
 */
package com.wa.sdk.google.pay;

import android.app.Activity;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.gg.GoogleSdk;
import com.wa.sdk.pay.model.WAPayOrderResult;
import com.wa.sdk.pay.model.WAPurchaseResult;
import com.wa.sdk.track.model.WAEvent;

import java.util.HashMap;
import java.util.Map;

class PurchaseOrderCallback implements WACallback<WAPurchaseResult> {

    @Override
    public void onSuccess(int code, String message, WAPurchaseResult obj) {
        handlePurchaseReady(code, message, obj);
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * The WAPurchaseResult given to this step is not used; everything needed comes from the
     * constructor fields.
     */
    void handlePurchaseReady(int code, String message, WAPurchaseResult extra) {
        // 支付已下单，点击支付
        Map<String, Object> eventParamsExtra = new HashMap<String, Object>();
        eventParamsExtra.put("paymentType", "GOOGLE");
        // The event is tracked before any order exists, so it is recorded even if createOrder
        // later fails.
        new WAEvent.Builder().setDefaultEventName("ghw_initiated_payment").setDefaultEventValues(eventParamsExtra).build().track(activity);
        // 创建订单
        long priceAmountMicros = 0;
        try {
            priceAmountMicros = skuDetails.getPriceAmountMicros();
        } catch (NumberFormatException nfe) {
            // Ignore
        }
        // The price goes out in micro-units as the store reported it, e.g. 990000 with "USD" for a
        // 0.99 item, and the caller's extInfo is attached to the order.
        manager.payApi.createOrder("GOOGLE", productId, priceAmountMicros, skuDetails.getPriceCurrencyCode(), extInfo, "", new WACallback<WAPayOrderResult>() {

            @Override
            public void onSuccess(int code, String message, WAPayOrderResult obj) {
                handleOrderSuccess(code, message, obj);
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onError(int code, String message, WAPayOrderResult obj, Throwable throwable) {
                handleOrderError(code, message, obj, throwable);
            }

            // Overwrites the server-set fields of skuDetails before launch, so launchPurchase sees
            // the server's default currency and amount, virtual coin data and order id.
            void handleOrderSuccess(int code, String message, WAPayOrderResult extra) {
                // 更新SKU信息
                skuDetails.setDefaultCurrency(extra.getDefaultCurrency());
                skuDetails.setDefaultAmountMicro(extra.getDefaultAmountMicro());
                skuDetails.setVirtualCoinAmount(extra.getVirtualCoinAmount());
                skuDetails.setVirtualCurrency(extra.getVirtualCurrency());
                skuDetails.setOrderId(extra.getOrderId());
                // launchPurchase gets the ext info returned by the server (extra.getExtInfo()),
                // while the failure report below keeps the caller's extInfo.
                try {
                    // 执行谷歌内购
                    manager.launchPurchase(activity, productId, skuDetails, extra.getExtInfo(), callback);
                } catch (Exception e) {
                    LogUtil.e(GoogleSdk.TAG, "" + LogUtil.getStackTrace(e));
                    // 内购异常，上报失败订单
                    WAPurchaseResult result = new WAPurchaseResult();
                    // A launch failure is reported to the server as a 400 purchase, then given to
                    // the caller's callback as the same error. message here is the createOrder
                    // success message.
                    result.setCode(400);
                    result.setMessage(message);
                    result.setPlatform("GOOGLE");
                    result.setWAProductId(productId);
                    result.setOrderId(extra.getOrderId());
                    result.setDefaultCurrency(extra.getDefaultCurrency());
                    result.setDefaultAmountMicro(extra.getDefaultAmountMicro());
                    result.setVirtualCoinAmount(extra.getVirtualCoinAmount());
                    result.setVirtualCurrency(extra.getVirtualCurrency());
                    result.setExtInfo(extInfo);
                    result.setSku(skuDetails.getSku());
                    // skuDetails.getOrderId() was just set to the server order id, so on this path
                    // both order id fields of the result hold the same value.
                    result.setPlatformOrderId(skuDetails.getOrderId());
                    String userId = WASdkProperties.getInstance().getUserId();
                    String serverId = WASdkProperties.getInstance().getServerId();
                    // The failure is reported through GooglePayProcessor.getInstance() with the
                    // user and server id read from WASdkProperties at that moment, before the
                    // caller is told of the error.
                    GooglePayProcessor.getInstance().reportPurchase(userId, serverId, extra.getOrderId(), null, result, true, null);
                    if (callback != null) {
                        callback.onError(400, message, result, e);
                    }
                }
            }

            // Builds a result only when a caller callback exists. Server fields are copied only if
            // extra is non-null, so an error without order data still gives the caller the
            // platform, product id, SKU and ext info, with the server's code and message.
            void handleOrderError(int code, String message, WAPayOrderResult extra, Throwable e) {
                if (callback != null) {
                    WAPurchaseResult result = new WAPurchaseResult();
                    result.setCode(code);
                    result.setMessage(message);
                    result.setPlatform("GOOGLE");
                    if (extra != null) {
                        result.setOrderId(extra.getOrderId());
                        result.setDefaultCurrency(extra.getDefaultCurrency());
                        result.setDefaultAmountMicro(extra.getDefaultAmountMicro());
                        result.setVirtualCoinAmount(extra.getVirtualCoinAmount());
                        result.setVirtualCurrency(extra.getVirtualCurrency());
                    }
                    result.setExtInfo(extInfo);
                    result.setSku(skuDetails.getSku());
                    result.setWAProductId(productId);

                    callback.onError(code, message, result, e);
                }
            }

        });
    }

    @Override
    public void onError(int code, String message, WAPurchaseResult obj, Throwable throwable) {
        handlePurchaseError(code, message, obj, throwable);
    }

    /**
     * Errors from the earlier step pass through unchanged, with no event tracked and no order
     * created.
     */
    void handlePurchaseError(int code, String message, WAPurchaseResult extra, Throwable e) {
        if (callback != null) {
            callback.onError(code, message, extra, e);
        }
    }

    PurchaseOrderCallback(GooglePayManager manager, Activity activity, SkuDetails skuDetails, String productId, String extInfo, WACallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.skuDetails = skuDetails;
        this.productId = productId;
        this.extInfo = extInfo;
        this.callback = callback;
    }

    final GooglePayManager manager;
    final Activity activity;
    final SkuDetails skuDetails;
    final String productId;
    final String extInfo;
    final WACallback callback;
}
