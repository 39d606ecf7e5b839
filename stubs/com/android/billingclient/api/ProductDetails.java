// Stand-in for the billing library's product details: a product of the store's catalogue.json.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class ProductDetails {

    private final JSONObject product;

    ProductDetails(JSONObject product) {
        this.product = product;
    }

    public String getProductId() {
        return product.optString("sku");
    }

    public String getTitle() {
        return product.optString("title");
    }

    /**
     * Never null in this stub; the billing library gives null for a product with no one-time
     * offer, such as a subscription.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return new OneTimePurchaseOfferDetails(product);
    }

    public static final class OneTimePurchaseOfferDetails {

        private final JSONObject product;

        OneTimePurchaseOfferDetails(JSONObject product) {
            this.product = product;
        }

        public String getFormattedPrice() {
            return product.optString("price");
        }

        public long getPriceAmountMicros() {
            return product.optLong("priceAmountMicros");
        }

        public String getPriceCurrencyCode() {
            return product.optString("currency");
        }
    }
}
