/*
 * Drives the WingPay bridge under Robolectric against the BillingStore stub. It checks the
 * bridge's log, the JSON events GameTest records and the purchases left held. The pay service
 * works only after WACoreProxyInitialize, which start() runs before the pay calls. BillingStore
 * posts its answers on the main looper, so each pay call is followed by GameTest.idle() before
 * events are read. The tests share the WASdkProperties user id, the static
 * BillingStore.nextPurchasePaid and the purchases BillingStore keeps in SharedPreferences.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingStore;
import com.android.billingclient.api.Purchase;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.google.pay.PayTest;
import com.wa.sdk.pay.WAPayApi;
import com.wa.sdk.pay.model.WAPayOrderResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WingPayTest {

    private AppActivity activity;

    /** Launches the app, signs userId in (null: nobody) and initializes the SDK, pay included. */
    private void start(String userId) throws Exception {
        activity = GameTest.launch();
        WASdkProperties.getInstance().setUserId(userId);
        WingSDK.WACoreProxyInitialize();
        GameTest.idle();
    }

    /**
     * Lists the purchases BillingStore delivered and has not seen consumed; an empty list after a
     * pay call means nothing was delivered or it was consumed.
     */
    private List<Purchase> held() {
        return BillingStore.held(activity);
    }

    @Test
    public void payInitSucceeds() throws Exception {
        start(null);
        boolean logged = false;
        // Scans every log line under WingPay.TAG, and one matching line is enough to pass.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(WingPay.TAG)) {
            logged |= item.msg.equals("initialize onSuccess");
        }
        assertTrue(logged);
    }

    @Test
    public void payServiceIsAvailableOnlyOnceTheSdkIsInitialized() throws Exception {
        GameTest.launch();
        WASdkProperties.getInstance().setUserId("u1");
        // Before WACoreProxyInitialize the service is off, so payProduct yields no event even with
        // a signed-in user; availability turns true right after init, without idling.
        assertFalse(WingPay.isPayServiceAvailable());
        WingPay.payProduct("gem_100", "e");
        GameTest.idle();
        assertTrue(GameTest.events().isEmpty());
        WingSDK.WACoreProxyInitialize();
        assertTrue(WingPay.isPayServiceAvailable());
    }

    @Test
    public void queryInventorySendsTheCatalogueThenTheStorePrices() throws Exception {
        start(null);
        WingPay.queryInventory();
        GameTest.idle();
        JSONObject products = GameTest.events().get(0);
        assertEquals("WProductDetailsList", products.getString("eventName"));
        // length() counts keys, so eventName takes one of the three.
        assertEquals(3, products.length());
        JSONObject gems = products.getJSONObject("gem_550");
        assertEquals(550, gems.getInt("count"));
        assertEquals("550 Gems", gems.getString("title"));
        assertEquals("gem_550", gems.getString("sku"));
        JSONObject prices = GameTest.events().get(1);
        assertEquals("GProductDetailsList", prices.getString("eventName"));
        assertEquals("US$0.99", prices.getString("gem_100"));
        assertEquals("US$4.99", prices.getString("gem_550"));
    }

    @Test
    public void anUnpaidPurchaseIsCancelled() throws Exception {
        start("u1");
        WingPay.payProduct("gem_100", "ext-4");
        GameTest.idle();
        // nextPurchasePaid is false here, so the store ends the flow with response 1 and delivers
        // nothing; the bridge reports PayCancel with the extInfo it was given.
        assertEquals("ext-4", GameTest.event("PayCancel").getString("extInfo"));
        assertTrue(held().isEmpty());
    }

    @Test
    public void aPaidPurchaseSucceedsAndIsConsumed() throws Exception {
        start("u1");
        // The store clears this flag when the flow starts, so only this one purchase is paid.
        BillingStore.nextPurchasePaid = true;
        WingPay.payProduct("gem_550", "ext-5");
        GameTest.idle();
        JSONObject paid = GameTest.event("PaySuccess");
        assertEquals("ext-5", paid.getString("extInfo"));
        assertEquals("GOOGLE", paid.getString("platform"));
        assertEquals("gem_550", paid.getString("sku"));
        // The store's order id is "GPA." plus 13 characters of the token, while orderId is a
        // separate id; the empty held list afterwards shows the purchase was consumed.
        assertTrue(paid.getString("platformOrderId").startsWith("GPA."));
        assertFalse(paid.getString("orderId").isEmpty());
        assertNotEquals(paid.getString("platformOrderId"), paid.getString("orderId"));
        assertTrue(held().isEmpty());
    }

    @Test
    public void noPurchaseWithoutSignInAndAnErrorForAProductTheStoreLacks() throws Exception {
        // With no user signed in, payProduct emits nothing. Once a user is set, gem_999, which is
        // absent from the catalogue, ends in PayError.
        start(null);
        WingPay.payProduct("gem_100", "ext-6");
        GameTest.idle();
        assertTrue(GameTest.events().isEmpty());
        WASdkProperties.getInstance().setUserId("u1");
        WingPay.payProduct("gem_999", "ext-6");
        GameTest.idle();
        assertEquals("ext-6", GameTest.event("PayError").getString("extInfo"));
    }

    @Test
    public void purchasesHeldAtPayInitAreReportedAgainAndConsumedByTheRules() throws Exception {
        activity = GameTest.launch();
        PayTest.Answer<WAPayOrderResult> order = new PayTest.Answer<>();
        // The order is created before WACoreProxyInitialize, and its id goes on the "reported"
        // purchase; the other two carry the order id "unknown".
        WAPayApi.getInstance().createOrder("GOOGLE", "gem_100", 990000, "USD", "", "", order);
        PayTest.hold(activity, "reported", order.result.getOrderId(), 0);
        PayTest.hold(activity, "recent", "unknown", PayTest.DAY);
        PayTest.hold(activity, "old", "unknown", 8 * PayTest.DAY);
        WingSDK.WACoreProxyInitialize();
        GameTest.idle();
        // Initialization alone settles the held purchases: the one tied to the created order and
        // the one given 8 * PayTest.DAY are consumed, leaving only "recent".
        assertEquals(1, held().size());
        assertEquals("recent", held().get(0).getPurchaseToken());
    }
}
