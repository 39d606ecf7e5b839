// Stand-in for the store's billing service behind the billing library: it connects, answers product details from catalogue.json, ends each purchase flow unpaid (response 1) unless a test set nextPurchasePaid, keeps the purchases it delivered in the app's SharedPreferences until they are consumed, and answers on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingStore extends BillingClient {

    /** Test only: the next purchase flow ends paid. Nothing in the app or its start sets it. */
    public static boolean nextPurchasePaid;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingStore(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** The products: sku, title, price, priceAmountMicros, currency, and the pay server's coins and coinType. */
    public static JSONArray catalogue() {
        try (InputStream in = BillingStore.class.getResourceAsStream("catalogue.json")) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The catalogue's product of that sku, or null. */
    public static JSONObject product(String sku) {
        JSONArray catalogue = catalogue();
        for (int i = 0; i < catalogue.length(); i++) {
            if (catalogue.optJSONObject(i).optString("sku").equals(sku)) {
                return catalogue.optJSONObject(i);
            }
        }
        return null;
    }

    /** The purchases delivered and not consumed yet. */
    public static List<Purchase> held(Context context) {
        List<Purchase> purchases = new ArrayList<>();
        try {
            for (Object json : prefs(context).getAll().values()) {
                purchases.add(new Purchase((String) json, ""));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return purchases;
    }

    /** Keeps a delivered purchase until it is consumed. */
    public static void hold(Context context, Purchase purchase) {
        prefs(context).edit().putString(purchase.getPurchaseToken(), purchase.getOriginalJson()).commit();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(0));
        });
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            JSONObject json = product(product.productId);
            if (json != null) {
                found.add(new ProductDetails(json));
            }
        }
        post(() -> listener.onProductDetailsResponse(result(0), found));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final boolean paid = nextPurchasePaid;
        nextPurchasePaid = false;
        List<Purchase> purchases = null;
        if (paid) {
            // The purchase JSON holds only orderId, productId, purchaseTime, purchaseToken and the
            // profile id, with an empty signature, far fewer fields than the billing library's
            // purchases carry.
            String token = UUID.randomUUID().toString();
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA." + token.substring(0, 13))
                        .put("productId", params.productDetailsParamsList.get(0).productDetails.getProductId())
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseToken", token)
                        .put("obfuscatedProfileId", params.obfuscatedProfileId);
                purchases = Collections.singletonList(new Purchase(json.toString(), ""));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            hold(context, purchases.get(0));
        }
        final List<Purchase> delivered = purchases;
        post(() -> listener.onPurchasesUpdated(result(paid ? 0 : 1), delivered));
        return result(0);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        post(() -> listener.onQueryPurchasesResponse(result(0), held(context)));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        post(() -> {
            boolean held = prefs(context).contains(params.purchaseToken);
            prefs(context).edit().remove(params.purchaseToken).commit();
            listener.onConsumeResponse(result(held ? 0 : 8), params.purchaseToken);
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("billing_store", Context.MODE_PRIVATE);
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
