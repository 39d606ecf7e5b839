package com.wa.sdk.google.pay;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.gg.GoogleSdk;
import com.wa.sdk.pay.model.WAPayReportBean;
import com.wa.sdk.pay.model.WAPurchaseResult;
import com.wa.sdk.pay.observer.WAPayReportObservable;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * 谷歌订单处理：reports store purchases to the pay server and consumes them, one at a time, as
 * PurchaseReportObserver decides.
 */
class GooglePayProcessor {

    static GooglePayProcessor getInstance() {
        if (instance == null) {
            instance = new GooglePayProcessor();
        }
        return instance;
    }

    /**
     * Pay init finished: each purchase the store still holds unconsumed is reported again, so that
     * PurchaseReportObserver's consume rules apply to it.
     */
    void onInitialized() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        GooglePayManager.getInstance().getBillingClient().queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                for (Purchase purchase : purchases) {
                    WAPurchaseResult result = purchaseResult(purchase);
                    reportPurchase(WASdkProperties.getInstance().getUserId(), WASdkProperties.getInstance().getServerId(),
                            result.getOrderId(), purchase, result, false, null);
                }
            }
        });
    }

    /**
     * A paid store purchase as a result: the pay server's order id is the one given at launch.
     */
    WAPurchaseResult purchaseResult(Purchase purchase) {
        AccountIdentifiers ids = purchase.getAccountIdentifiers();
        WAPurchaseResult result = new WAPurchaseResult();
        result.setCode(200);
        result.setPlatform("GOOGLE");
        result.setOrderId(ids == null ? null : ids.getObfuscatedProfileId());
        result.setPlatformOrderId(purchase.getOrderId());
        result.setSku(purchase.getProducts().get(0));
        return result;
    }

    /**
     * purchase is null when the purchase never reached the store. newPurchase is false for a
     * purchase reported again at init. The answer also reaches PurchaseReportObserver.
     */
    void reportPurchase(String userId, String serverId, String orderId, Purchase purchase, WAPurchaseResult result,
                        boolean newPurchase, WACallback callback) {
        LogUtil.d(GoogleSdk.TAG, (newPurchase ? "report purchase: " : "report unconsumed purchase again: ") + orderId);
        WAPayReportBean bean = new WAPayReportBean();
        bean.setPlatform("GOOGLE");
        bean.setOrderId(orderId);
        bean.setPlatformOrderId(result.getPlatformOrderId());
        if (purchase != null) {
            bean.setPurchaseTime(purchase.getPurchaseTime());
            bean.putExtra("extra_google_purchase", purchase);
        }
        GooglePayManager.getInstance().payApi.reportPurchase(userId, serverId, bean, callback);
    }

    /**
     * One consume at a time: while one is running the next waits for finishConsume.
     */
    void consumePurchase(Purchase purchase) {
        if (consuming) {
            consumeQueue.add(purchase);
            return;
        }
        consuming = true;
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        GooglePayManager.getInstance().getBillingClient().consumeAsync(params, new PurchaseConsumeListener(this, purchase, params));
    }

    void finishConsume() {
        Purchase next = consumeQueue.poll();
        if (next != null) {
            consumePurchase(next);
        }
    }

    void onPurchaseConsumed(Purchase purchase) {
        consumeReportMap.remove(purchase.getOrderId());
    }

    private GooglePayProcessor() {
        WAPayReportObservable.register(new PurchaseReportObserver(this));
    }

    private static GooglePayProcessor instance;

    boolean consuming;
    // 谷歌订单号 -> 上报数据，消耗完成后移除
    final Map<String, WAPayReportBean> consumeReportMap = new HashMap<>();
    private final Queue<Purchase> consumeQueue = new ArrayDeque<>();
}
