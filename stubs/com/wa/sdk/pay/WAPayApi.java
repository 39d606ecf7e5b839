// Stand-in for the game's pay server that the WA SDK reaches: the product list, orders and purchase reports, answered at once from the store's catalogue.json.
package com.wa.sdk.pay;

import com.android.billingclient.api.BillingStore;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.pay.model.WAPayOrderResult;
import com.wa.sdk.pay.model.WAPayReportBean;
import com.wa.sdk.pay.model.WAPayReportResult;
import com.wa.sdk.pay.model.WASkuDetails;
import com.wa.sdk.pay.model.WASkuResult;
import com.wa.sdk.pay.observer.WAPayReportObservable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class WAPayApi {

    private static final WAPayApi INSTANCE = new WAPayApi();

    private final Set<String> orderIds = new HashSet<>();

    public static WAPayApi getInstance() {
        return INSTANCE;
    }

    /** The game's products: sku, title and the coins each gives. */
    public void queryInventory(WACallback<WASkuResult> callback) {
        WASkuResult result = new WASkuResult();
        JSONArray catalogue = BillingStore.catalogue();
        for (int i = 0; i < catalogue.length(); i++) {
            JSONObject product = catalogue.optJSONObject(i);
            WASkuDetails details = new WASkuDetails();
            details.setSku(product.optString("sku"));
            details.setTitle(product.optString("title"));
            details.setVirtualCurrency(product.optLong("coins"));
            result.getSkuList().add(details);
        }
        callback.onSuccess(200, "Query inventory success", result);
    }

    /** A new order for a known product: the amount and currency as asked, the coins from the catalogue, extInfo echoed. */
    public void createOrder(String platform, String productId, long priceAmountMicros, String currency, String extInfo,
                            String extra, WACallback<WAPayOrderResult> callback) {
        JSONObject product = BillingStore.product(productId);
        if (product == null) {
            callback.onError(400, "Unknown product: " + productId, null, null);
            return;
        }
        WAPayOrderResult order = new WAPayOrderResult();
        order.setCode(200);
        order.setOrderId(UUID.randomUUID().toString());
        order.setDefaultCurrency(currency);
        order.setDefaultAmountMicro(priceAmountMicros);
        order.setVirtualCoinAmount(product.optLong("coins"));
        order.setVirtualCurrency(product.optString("coinType"));
        order.setExtInfo(extInfo);
        orderIds.add(order.getOrderId());
        callback.onSuccess(200, "Create order success", order);
    }

    /**
     * Status 1 for a known order whose report carries the store's purchase, 2 (failed) for a known
     * order without one, an error for an unknown order. The observers hear every answer.
     */
    public void reportPurchase(String userId, String serverId, WAPayReportBean bean, WACallback<WAPayReportResult> callback) {
        if (!orderIds.contains(bean.getOrderId())) {
            WAPayReportObservable.notifyReportError(bean, true);
            if (callback != null) {
                callback.onError(400, "Unknown order: " + bean.getOrderId(), null, null);
            }
            return;
        }
        bean.setOrderStatus(bean.getExtra("extra_google_purchase") != null ? 1 : 2);
        WAPayReportResult result = new WAPayReportResult();
        result.setCode(200);
        result.setMessage("order status " + bean.getOrderStatus());
        result.setOrderStatus(bean.getOrderStatus());
        WAPayReportObservable.notifyReportSuccess(bean);
        if (callback != null) {
            callback.onSuccess(200, result.getMessage(), result);
        }
    }
}
