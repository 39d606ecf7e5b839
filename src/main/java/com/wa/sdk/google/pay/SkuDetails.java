/*
 * Mutable holder for one product's store listing (SKU, type, title, description, price text, ISO
 * 4217 currency and price in micro-units), plus values taken from the server's order response:
 * default currency and amount, virtual coin amount and currency, and order id. It does no
 * validation or copying. PurchaseOrderCallback fills in the server fields on this same instance
 * after the order is created. toString prints every field for logging.
 */
package com.wa.sdk.google.pay;

public class SkuDetails {
    public String getSku() {
        return mSku;
    }

    public void setSku(String sku) {
        this.mSku = sku;
    }

    public void setType(String type) {
        this.mType = type;
    }

    /**
     * The display price text is stored separately from the micro amount, and nothing here keeps
     * the two in step.
     */
    public String getPrice() {
        return mPrice;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.mPriceCurrencyCode = priceCurrencyCode;
    }

    /**
     * e.g. a 4.99 price is 4,990,000; a new instance returns 0 until it is set.
     */
    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public void setDefaultAmountMicro(long defaultAmountMicro) {
        this.mDefaultAmountMicro = defaultAmountMicro;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    public void setPrice(String price) {
        this.mPrice = price;
    }

    public String getDefaultCurrency() {
        return mDefaultCurrency;
    }

    /**
     * Also in micro-units, e.g. 5,000,000 for 5 units of the default currency; 0 until
     * setDefaultAmountMicro is called.
     */
    public long getDefaultAmountMicro() {
        return mDefaultAmountMicro;
    }

    public String getVirtualCurrency() {
        return mVirtualCurrency;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.mDefaultCurrency = defaultCurrency;
    }

    public void setVirtualCoinAmount(long virtualCoinAmount) {
        this.mVirtualCoinAmount = virtualCoinAmount;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.mPriceAmountMicros = priceAmountMicros;
    }

    public long getVirtualCoinAmount() {
        return mVirtualCoinAmount;
    }

    /**
     * Holds the server order id once PurchaseOrderCallback sets it, and PurchaseOrderCallback also
     * reads it as the platform order id when it reports a launch failure.
     */
    public String getOrderId() {
        return mOrderId;
    }

    public void setVirtualCurrency(String virtualCurrency) {
        this.mVirtualCurrency = virtualCurrency;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    @Override
    public String toString() {
        return "WAGGSkuDetails{" +
                "mItemType='" + mItemType + '\'' +
                ", mSku='" + mSku + '\'' +
                ", mType='" + mType + '\'' +
                ", mPrice='" + mPrice + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mPriceCurrencyCode='" + mPriceCurrencyCode + '\'' +
                ", mPriceAmountMicros=" + mPriceAmountMicros +
                ", mDefaultCurrency='" + mDefaultCurrency + '\'' +
                ", mDefaultAmountMicro=" + mDefaultAmountMicro +
                ", mVirtualCoinAmount=" + mVirtualCoinAmount +
                ", mVirtualCurrency='" + mVirtualCurrency + '\'' +
                ", mOrderId='" + mOrderId + '\'' +
                '}';
    }

    private String mItemType;
    private String mSku;
    private String mType;
    private String mPrice;
    private String mTitle;
    private String mDescription;

    // Currency ISO 4217 code of price and original price.
    private String mPriceCurrencyCode;
    // Price in micro-units, where 1,000,000 micro-units equal one unit of the
    // currency specified in price_currency_code.
    private long mPriceAmountMicros;

    // 游戏服设定货币类型
    private String mDefaultCurrency;
    // 游戏服设定货币金额（微单位）
    private long mDefaultAmountMicro;
    // 可换取虚拟币数量
    private long mVirtualCoinAmount;
    // 虚拟币类型
    private String mVirtualCurrency;
    // 订单ID
    private String mOrderId;
}
