// Stand-in for the WA SDK's pay entry: the Google channel's work goes to GooglePayManager, the product list to the pay server.
package com.wa.sdk.pay;

import android.app.Activity;
import android.content.Context;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.google.pay.GooglePayManager;
import com.wa.sdk.google.pay.SkuDetails;
import com.wa.sdk.pay.model.WAChannelProduct;
import com.wa.sdk.pay.model.WAPurchaseResult;
import com.wa.sdk.pay.model.WASkuResult;

import java.util.HashMap;
import java.util.Map;

public class WAPayProxy {

    public static boolean isPayServiceAvailable(Context context) {
        return WASdkProperties.getInstance().isInitialized();
    }

    public static void pay(Activity activity, String productId, String extInfo, WACallback<WAPurchaseResult> callback) {
        if (WASdkProperties.getInstance().getUserId() == null) {
            callback.onError(-202, "Not logged in", null, null);
            return;
        }
        GooglePayManager.getInstance().pay(activity, productId, extInfo, callback);
    }

    public static void initialize(Context context, WACallback<WAResult> callback) {
        GooglePayManager.getInstance().initialize(context, callback);
    }

    public static void queryInventory(WACallback<WASkuResult> callback) {
        WAPayApi.getInstance().queryInventory(callback);
    }

    public static void queryChannelProduct(String platform, final WACallback<Map> callback) {
        if (!"GOOGLE".equals(platform)) {
            callback.onError(400, "No pay channel " + platform, null, null);
            return;
        }
        GooglePayManager.getInstance().queryProducts(new WACallback<Map<String, SkuDetails>>() {
            @Override
            public void onSuccess(int code, String message, Map<String, SkuDetails> skus) {
                Map<String, WAChannelProduct> products = new HashMap<>();
                for (SkuDetails sku : skus.values()) {
                    WAChannelProduct product = new WAChannelProduct();
                    product.setSku(sku.getSku());
                    product.setPrice(sku.getPrice());
                    products.put(sku.getSku(), product);
                }
                callback.onSuccess(code, message, products);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(int code, String message, Map<String, SkuDetails> skus, Throwable throwable) {
                callback.onError(code, message, null, throwable);
            }
        });
    }
}
