/*
 * Checks the pay module's rules under Robolectric: how report statuses become callback answers,
 * connecting before paying, consume retries and the consume queue, a purchase that cannot launch,
 * the product query's retry limit, and when a failed report consumes an old purchase. The tests
 * build callbacks and listeners directly, run posted work with GameTest.idle, and read each answer
 * as the text that PayTest.Answer records, such as "error -502", while BillingStore tracks the
 * purchases the store holds.
 */
package com.wa.sdk.google.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingStore;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.wa.sdk.pay.model.WAPayReportBean;
import com.wa.sdk.pay.model.WAPayReportResult;
import com.wa.sdk.pay.model.WAPurchaseResult;

import org.cocos2dx.javascript.GameTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GooglePayRulesTest {

    /** Launches the app and connects the store. */
    private static Activity connect() throws Exception {
        Activity activity = GameTest.launch();
        // A null callback is enough here; idle then lets the connection outcome run.
        GooglePayManager.getInstance().initialize(activity, null);
        GameTest.idle();
        return activity;
    }

    @Test
    public void reportStatusesMapToTheCallersAnswer() {
        PayTest.Answer<WAPurchaseResult> answer = new PayTest.Answer<>();
        WAPurchaseResult purchase = new WAPurchaseResult();
        PurchaseReportCallback callback = new PurchaseReportCallback(null, answer, purchase);
        // Statuses and expected answers pair by index: 1 gives success 200, 4 error -508, 3 cancel
        // and 7 error 400.
        int[] statuses = {1, 4, 3, 7};
        String[] answers = {"success 200", "error -508", "cancel", "error 400"};
        for (int i = 0; i < statuses.length; i++) {
            WAPayReportResult report = new WAPayReportResult();
            report.setOrderStatus(statuses[i]);
            callback.onSuccess(200, "", report);
            assertEquals(answers[i], answer.last);
        }
        // With the purchase marked as paid, the first server error answers success -507 and the
        // second answers error 400, so the callback keeps state between errors.
        purchase.setCode(200);
        callback.onError(500, "down", null, null);
        assertEquals("success -507", answer.last);
        callback.onError(500, "down", null, null);
        assertEquals("error 400", answer.last);
    }

    @Test
    public void payConnectsTheStoreFirstAndAFailedConnectionAnswersUnusable() throws Exception {
        Activity activity = GameTest.launch();
        PayTest.Answer<Object> answer = new PayTest.Answer<>();
        // A fresh manager has no client, so pay connects first; the test expects this connection
        // to end as a cancel.
        new GooglePayManager().pay(activity, "gem_100", "", answer);
        GameTest.idle();
        assertEquals("cancel", answer.last);
        // A failed connection with store code 3 is answered as error -502, not with the store's
        // own code.
        new BillingInitCallback(null, activity, "gem_100", "", answer).onError(3, "unavailable", null, null);
        assertEquals("error -502", answer.last);
    }

    @Test
    public void consumeEndsOnNotOwnedAndRetriesOnceOnOtherFailures() throws Exception {
        Activity activity = connect();
        Purchase purchase = PayTest.hold(activity, "t1", "o1", 0);
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken("t1").build();
        GooglePayProcessor processor = GooglePayProcessor.getInstance();
        // Code 8 (item not owned) ends the consume with the purchase still held, while code 6
        // retries once and the retry removes it; either way consuming is cleared.
        for (int code : new int[] {8, 6}) {
            // Set by hand, as if consumePurchase had started this consume.
            processor.consuming = true;
            new PurchaseConsumeListener(processor, purchase, params)
                    .onConsumeResponse(BillingResult.newBuilder().setResponseCode(code).build(), "t1");
            GameTest.idle();
            assertFalse(processor.consuming);
            assertEquals(code == 8 ? 1 : 0, BillingStore.held(activity).size());
        }
        // While the store reconnects, a failed consume still lets the queued one run.
        Purchase queued = PayTest.hold(activity, "t2", "o2", 0);
        // Replaces the client, so the store is reconnecting when the failed consume is answered.
        GooglePayManager.getInstance().initialize(activity, null);
        processor.consuming = true;
        // consuming is true, so t2 only joins the queue.
        processor.consumePurchase(queued);
        new PurchaseConsumeListener(processor, purchase, params)
                .onConsumeResponse(BillingResult.newBuilder().setResponseCode(6).build(), "t1");
        GameTest.idle();
        // Both t1, through its retry, and t2, run from the queue, are consumed.
        assertTrue(BillingStore.held(activity).isEmpty());
    }

    @Test
    public void aPurchaseThatCannotLaunchIsAnsweredAsAFailure() throws Exception {
        Activity activity = GameTest.launch();
        SkuDetails skuDetails = new SkuDetails();
        skuDetails.setSku("gem_100");
        PayTest.Answer<WAPurchaseResult> answer = new PayTest.Answer<>();
        // A fresh manager has no connected client, so the launch cannot happen.
        new GooglePayManager().purchase(activity, "gem_100", skuDetails, "", answer);
        assertEquals("error 400", answer.last);
    }

    @Test
    public void productQueryGivesAnEmptyMapPastTheRetryLimit() throws Exception {
        GameTest.launch();
        GooglePayManager manager = new GooglePayManager();
        // The test takes 11 as already past ProductQueryTask's limit, so the retry gives up.
        manager.queryRetryCount = 11;
        PayTest.Answer<Map<?, ?>> answer = new PayTest.Answer<>();
        manager.queryProducts(answer);
        // The retry runs on a Timer thread, so the loop waits up to 500 × 10 ms, about five
        // seconds, idling the looper until an answer arrives.
        for (int i = 0; i < 500 && answer.last == null; i++) {
            Thread.sleep(10);
            GameTest.idle();
        }
        assertEquals("success 200", answer.last);
        assertTrue(answer.result.isEmpty());
        assertFalse(manager.queryingProducts);
    }

    @Test
    public void aFailedReportConsumesAPurchaseOverSevenDaysOldOnlyWhenOnline() throws Exception {
        Activity activity = connect();
        WAPayReportBean bean = new WAPayReportBean();
        bean.setPlatform("GOOGLE");
        // Eight days old, over the seven days in the test's name.
        bean.setPurchaseTime(System.currentTimeMillis() - 8 * PayTest.DAY);
        bean.putExtra("extra_google_purchase", PayTest.hold(activity, "t1", "o1", 0));
        PurchaseReportObserver observer = new PurchaseReportObserver(GooglePayProcessor.getInstance());
        // false means offline, so the purchase stays held.
        observer.onReportError(bean, false);
        GameTest.idle();
        assertEquals(1, BillingStore.held(activity).size());
        // Online, the same failed report consumes it.
        observer.onReportError(bean, true);
        GameTest.idle();
        assertTrue(BillingStore.held(activity).isEmpty());
    }
}
