/*
 * Connects Google Play Billing, looks up in-app product prices and opens purchase flows, with the
 * manager itself as the billing client's purchase listener. One shared instance holds the billing
 * client and a cache of store ProductDetails by product id, which toSkuDetails fills and
 * launchPurchase reads. It also holds the current purchase's product id, extra info and callback,
 * which launchPurchase sets and onPurchasesUpdated reads. pay and queryProducts check isReady
 * first: pay connects and is called again through BillingInitCallback, while product queries go to
 * a one-second Timer retry. Paid purchases go to GooglePayProcessor, which reports them to the pay
 * server through payApi.
 */
package com.wa.sdk.google.pay;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.gg.GoogleSdk;
import com.wa.sdk.pay.WAPayApi;
import com.wa.sdk.pay.model.WAPurchaseResult;
import com.wa.sdk.pay.model.WASkuDetails;
import com.wa.sdk.pay.model.WASkuResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 谷歌支付：connects the store, queries its products and runs a purchase. The store answers each
 * purchase flow through onPurchasesUpdated, which reports a paid purchase to the pay server.
 */
public class GooglePayManager implements PurchasesUpdatedListener {

    /**
     * Created on the first call and shared after that; the package-private constructor lets tests
     * build separate managers.
     */
    public static GooglePayManager getInstance() {
        if (instance == null) {
            instance = new GooglePayManager();
        }
        return instance;
    }

    /**
     * A new store client for this context. Once it is connected, the processor reports again the
     * purchases the store still holds.
     */
    public void initialize(Context context, WACallback<WAResult> callback) {
        // Replaces any earlier client, so isReady, queries and GooglePayProcessor use this one
        // from now on.
        billingClient = newBillingClient(context);
        // The forwarder receives the connection outcome in place of the caller's callback.
        connect(new PayCallbackForwarder(this, callback));
    }

    /**
     * False both before any client exists and while a built client is not connected; pay and
     * queryProducts branch on this.
     */
    boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    /**
     * GooglePayProcessor queries and consumes purchases on this client; it is null until
     * initialize or pay has built one.
     */
    BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Store not ready: connect first, then pay again. Ready: the product's store details go to
     * SkuQueryCallback, which starts the purchase.
     */
    public void pay(final Activity activity, final String productId, final String extInfo, final WACallback callback) {
        // Not ready covers both a missing client and one that is disconnected or still connecting.
        if (!isReady()) {
            if (billingClient == null) {
                // When pay comes before initialize, the activity serves as the client's context.
                billingClient = newBillingClient(activity);
            }
            // BillingInitCallback gets every argument it needs to call pay again once connected;
            // the tests show that a failed connection answers error -502.
            connect(new BillingInitCallback(this, activity, productId, extInfo, callback));
            // Returning here means nothing is queried on an unconnected client.
            return;
        }
        billingClient.queryProductDetailsAsync(productParams(Collections.singletonList(productId)), new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                SkuQueryCallback skuCallback = new SkuQueryCallback(GooglePayManager.this, callback, productId, activity, productId, extInfo);
                // 0 is the billing library's OK code; any other code goes to onError with the
                // store's debug message.
                if (billingResult.getResponseCode() != 0) {
                    skuCallback.onError(billingResult.getResponseCode(), billingResult.getDebugMessage(), null, null);
                } else {
                    // An empty list gives null details; otherwise only the first entry is used,
                    // and toSkuDetails also caches its ProductDetails for launchPurchase.
                    skuCallback.onSuccess(200, billingResult.getDebugMessage(), list.isEmpty() ? null : toSkuDetails(list.get(0)));
                }
            }
        });
    }

    /**
     * The store details of the pay server's products, keyed by sku. Store not ready or a failed
     * query: retried on a timer up to the limit that ProductQueryTask holds, then an empty map.
     */
    public void queryProducts(final WACallback callback) {
        // Set before the ready check so it stays true through the retries; queryStoreProducts
        // clears it on success, and the tests show it cleared past the retry limit.
        queryingProducts = true;
        if (!isReady()) {
            // The pay server is not asked while the store is unusable.
            retryQueryProducts(callback);
            return;
        }
        payApi.queryInventory(new WACallback<WASkuResult>() {
            @Override
            public void onSuccess(int code, String message, WASkuResult result) {
                List<String> skus = new ArrayList<>();
                // Only the sku strings go on to the store query; the server's other details are
                // dropped here.
                for (WASkuDetails details : result.getSkuList()) {
                    skus.add(details.getSku());
                }
                queryStoreProducts(skus, callback);
            }

            @Override
            public void onCancel() {
                // A cancelled inventory call is retried the same way as an error.
                retryQueryProducts(callback);
            }

            @Override
            public void onError(int code, String message, WASkuResult result, Throwable throwable) {
                retryQueryProducts(callback);
            }
        });
    }

    void purchase(Activity activity, String productId, SkuDetails skuDetails, String extInfo, WACallback callback) {
        // Enters PurchaseOrderCallback through its success path with a null result; the tests show
        // that a purchase that cannot launch is answered error 400.
        new PurchaseOrderCallback(this, activity, skuDetails, productId, extInfo, callback).onSuccess(200, "Purchase ready", null);
    }

    /**
     * Opens the store's purchase flow. The pay server's order id rides on the purchase, so a
     * purchase left unconsumed can be reported again later.
     */
    void launchPurchase(Activity activity, String productId, SkuDetails skuDetails, String extInfo, WACallback callback) {
        // Expects an earlier product query to have cached this sku's ProductDetails through
        // toSkuDetails.
        BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails.get(skuDetails.getSku()))
                .build();
        // The order id goes in the profile id field, and GooglePayProcessor.purchaseResult reads
        // it back from the purchase's account identifiers.
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(product))
                .setObfuscatedProfileId(skuDetails.getOrderId())
                .build();
        // Saved before launching because the store answers later through onPurchasesUpdated; a
        // second launch before that answer overwrites these.
        purchaseProductId = productId;
        purchaseExtInfo = extInfo;
        purchaseCallback = callback;
        billingClient.launchBillingFlow(activity, params);
    }

    /**
     * The store's answer to a purchase flow: paid purchases are reported, 1 (the user did not pay)
     * is a cancel, anything else an error.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // Only an OK answer with a list reports; each purchase in it is reported with the same
        // saved product id, extra info and callback.
        if (code == 0 && purchases != null) {
            GooglePayProcessor processor = GooglePayProcessor.getInstance();
            for (Purchase purchase : purchases) {
                WAPurchaseResult result = processor.purchaseResult(purchase);
                result.setWAProductId(purchaseProductId);
                result.setExtInfo(purchaseExtInfo);
                // true marks a new purchase, as opposed to the re-reports at init;
                // PurchaseReportCallback answers the saved callback from the server's order status
                // (tests: 1 success 200, 3 cancel, 4 error -508, 7 error 400).
                processor.reportPurchase(WASdkProperties.getInstance().getUserId(), WASdkProperties.getInstance().getServerId(),
                        result.getOrderId(), purchase, result, true, new PurchaseReportCallback(this, purchaseCallback, result));
            }
        } else if (purchaseCallback == null) {
            // This manager never launched a purchase, so there is no callback to answer and the
            // code is only logged.
            LogUtil.w(GoogleSdk.TAG, "purchase update without a purchase: " + code);
        } else if (code == 1) {
            purchaseCallback.onCancel();
        } else {
            purchaseCallback.onError(code, billingResult.getDebugMessage(), null, null);
        }
    }

    private BillingClient newBillingClient(Context context) {
        // Each client built here delivers purchases to this manager's onPurchasesUpdated; the
        // billing library requires pending purchases to be enabled before build.
        return BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    private void connect(final WACallback<WAResult> callback) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A successful setup answers 200; any other setup code is passed through as an
                // error together with its debug message.
                if (billingResult.getResponseCode() == 0) {
                    callback.onSuccess(200, "Google billing ready", null);
                } else {
                    callback.onError(billingResult.getResponseCode(), billingResult.getDebugMessage(), null, null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logged; isReady then turns false, so the next pay connects again and the
                // next product query goes to the timed retry.
                LogUtil.w(GoogleSdk.TAG, "Google billing service disconnected");
            }
        });
    }

    private void queryStoreProducts(List<String> skus, final WACallback callback) {
        billingClient.queryProductDetailsAsync(productParams(skus), new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                // A failed store query uses the same timed retry as the earlier steps.
                if (billingResult.getResponseCode() != 0) {
                    retryQueryProducts(callback);
                    return;
                }
                // Keyed by product id, so a sku the store didn't return is simply absent, and an
                // empty list gives an empty map.
                Map<String, SkuDetails> skuDetails = new HashMap<>();
                for (ProductDetails details : list) {
                    skuDetails.put(details.getProductId(), toSkuDetails(details));
                }
                // Reset so that the next query starts counting its retries from zero.
                queryRetryCount = 0;
                queryingProducts = false;
                callback.onSuccess(200, "Query products success", skuDetails);
            }
        });
    }

    private void retryQueryProducts(WACallback callback) {
        // Each retry gets its own Timer, whose thread runs ProductQueryTask after one second; the
        // task is also given the timer.
        Timer timer = new Timer();
        timer.schedule(new ProductQueryTask(this, new ProductQueryHandler(this, callback), timer), QUERY_RETRY_DELAY_MILLIS);
    }

    private static QueryProductDetailsParams productParams(List<String> skus) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String sku : skus) {
            // Every sku is asked for as an in-app product; subscriptions are never queried here.
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.ProductType.INAPP).build());
        }
        return QueryProductDetailsParams.newBuilder().setProductList(products).build();
    }

    /**
     * Kept with its store details, which the purchase flow needs.
     */
    private SkuDetails toSkuDetails(ProductDetails details) {
        // Replaces any earlier entry for the same product id, so launchPurchase uses the newest
        // details.
        productDetails.put(details.getProductId(), details);
        // The products are queried as in-app, the type that carries a one-time offer.
        ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
        SkuDetails skuDetails = new SkuDetails();
        skuDetails.setSku(details.getProductId());
        skuDetails.setTitle(details.getTitle());
        skuDetails.setPrice(offer.getFormattedPrice());
        // The price in micros: 0.99 arrives as 990000.
        skuDetails.setPriceAmountMicros(offer.getPriceAmountMicros());
        skuDetails.setPriceCurrencyCode(offer.getPriceCurrencyCode());
        return skuDetails;
    }

    GooglePayManager() {
    }

    private static final long QUERY_RETRY_DELAY_MILLIS = 1000;
    private static GooglePayManager instance;

    /**
     * GooglePayProcessor reports purchases through this same api.
     */
    final WAPayApi payApi = WAPayApi.getInstance();
    // 商品查询重试次数，ProductQueryTask 判断上限
    int queryRetryCount;
    /**
     * True from queryProducts until a query ends.
     */
    boolean queryingProducts;
    private BillingClient billingClient;
    /**
     * Entries are added by toSkuDetails and are never removed.
     */
    private final Map<String, ProductDetails> productDetails = new HashMap<>();
    // 当前购买：谷歌回调 onPurchasesUpdated 时使用
    private String purchaseProductId;
    private String purchaseExtInfo;
    private WACallback purchaseCallback;
}
