// SKELETON
package com.android.billingclient.api;

public abstract class BillingClient {

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);
}
