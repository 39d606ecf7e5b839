// SKELETON
package com.wa.sdk.google.pay;

class PayErrorLogger {

    static void log(String tag, String message) {
    }
}
