/*
 * Reacts to purchase-report outcomes for Google orders by consuming the purchase stored in the
 * report under "extra_google_purchase". It then records the report in the processor's
 * consumeReportMap under its platform order id. A successful report leads to a consume only when
 * its order status is 1. A failed report leads to one only when there is network and the purchase
 * is over seven days old.
 */
package com.wa.sdk.google.pay;

import com.android.billingclient.api.Purchase;
import com.wa.sdk.pay.model.WAPayReportBean;
import com.wa.sdk.pay.observer.WAPayReportObserver;

/**
 * 上报结果处理：上报成功或订单过期后消耗谷歌订单
 */
class PurchaseReportObserver extends WAPayReportObserver {

    @Override
    protected void onReportError(WAPayReportBean data, boolean hasNetwork) {
        if (data != null && "GOOGLE".equals(data.getPlatform()) && hasNetwork) {
            // 判断订单是否过期
            long purchaseTime = data.getPurchaseTime();
            long timeoutMillis = System.currentTimeMillis() - purchaseTime;
            // 7 * 24 * 3600 * 1000L is 604,800,000 ms, and the L makes the last multiply long;
            // exactly seven days old does not count as expired.
            if (timeoutMillis > 7 * 24 * 3600 * 1000L) {
                // 过期订单直接消耗
                Purchase consumePurchase = (Purchase) data.getExtra("extra_google_purchase");
                if (consumePurchase != null) {
                    manager.consumePurchase(consumePurchase);
                    manager.consumeReportMap.put(data.getPlatformOrderId(), data);
                }
            }
        }
    }

    @Override
    protected void onReportSuccess(WAPayReportBean data) {
        if (data != null && "GOOGLE".equals(data.getPlatform())) {
            // 消耗订单
            Purchase consumePurchase = (Purchase) data.getExtra("extra_google_purchase");
            if (consumePurchase != null && 1 == data.getOrderStatus()) {
                manager.consumePurchase(consumePurchase);
                manager.consumeReportMap.put(data.getPlatformOrderId(), data);
            }
        }
    }

    PurchaseReportObserver(GooglePayProcessor manager) {
        this.manager = manager;
    }

    final GooglePayProcessor manager;
}
