// Stand-in for the billing library's result: a response code (0 OK, 1 user cancelled, 8 item not owned).
package com.android.billingclient.api;

public final class BillingResult {

    private int responseCode;

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Built from the code here; the billing library returns the message set on its builder.
     */
    public String getDebugMessage() {
        return "response code " + responseCode;
    }

    public static class Builder {

        private int responseCode;

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            BillingResult result = new BillingResult();
            result.responseCode = responseCode;
            return result;
        }
    }
}
