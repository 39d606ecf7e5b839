/*
 * Turns retry signals for the product query into actions on GooglePayManager's shared retry state,
 * on the thread whose Looper the handler was bound to. A what of 1 increments queryRetryCount and
 * queries again with the same callback. A what of -1 (retries used up) resets the state and
 * reports success with an empty product map. Any other what resets the state and reports error
 * 404.
 */
package com.wa.sdk.google.pay;

import android.os.Handler;
import android.os.Message;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.gg.GoogleSdk;

import java.util.HashMap;

/**
 * 商品信息查询的重试处理
 */
class ProductQueryHandler extends Handler {
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                // 重新获取产品信息
                manager.queryRetryCount++;
                manager.queryProducts(callback);
                break;
            case -1:
                // 轮询超过10次仍无法请求到商品信息
                manager.queryRetryCount = 0;
                manager.queryingProducts = false;
                LogUtil.d(GoogleSdk.TAG, "Get Google Product Fail!");
                // An empty map with code 200 lets the caller go on with no Google product data
                // instead of failing.
                callback.onSuccess(200, "not find google product info", new HashMap<String, SkuDetails>());
                break;
            case 0:
            default:
                // 其他异常
                manager.queryRetryCount = 0;
                manager.queryingProducts = false;
                LogUtil.d(GoogleSdk.TAG, "get google product fail default!");
                callback.onError(404, "not find product info", null, null);
        }
    }

    ProductQueryHandler(GooglePayManager manager, WACallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    final GooglePayManager manager;
    final WACallback callback;
}
