// SKELETON
package com.wa.sdk.pay;

import android.app.Activity;
import android.content.Context;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.pay.model.WAPurchaseResult;
import com.wa.sdk.pay.model.WASkuResult;

import java.util.Map;

public class WAPayProxy {

    public static boolean isPayServiceAvailable(Context context) {
        return false;
    }

    public static void pay(Activity activity, String productId, String extInfo, WACallback<WAPurchaseResult> callback) {
    }

    public static void initialize(Context context, WACallback<WAResult> callback) {
    }

    public static void queryInventory(WACallback<WASkuResult> callback) {
    }

    public static void queryChannelProduct(String platform, WACallback<Map> callback) {
    }
}
