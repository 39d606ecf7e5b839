// Stand-in for the WA SDK's product of a pay channel.
package com.wa.sdk.pay.model;

public class WAChannelProduct {

    private String sku;
    private String price;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
