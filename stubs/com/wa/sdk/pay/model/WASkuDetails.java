// Stand-in for the WA SDK's product of the game's catalogue.
package com.wa.sdk.pay.model;

public class WASkuDetails {

    private String sku;
    private String title;
    private long virtualCurrency;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getVirtualCurrency() {
        return virtualCurrency;
    }

    public void setVirtualCurrency(long virtualCurrency) {
        this.virtualCurrency = virtualCurrency;
    }
}
