package com.wa.sdk.google.pay;

import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.gg.GoogleSdk;

/**
 * 支付异常日志：tag is the pay step ("Purchase"), written under the module's log tag.
 */
class PayErrorLogger {

    static void log(String tag, String message) {
        LogUtil.e(GoogleSdk.TAG, tag + ": " + message);
    }
}
