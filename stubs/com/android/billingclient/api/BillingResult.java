// SKELETON
package com.android.billingclient.api;

public class BillingResult {

    public int getResponseCode() {
        return 0;
    }
}
