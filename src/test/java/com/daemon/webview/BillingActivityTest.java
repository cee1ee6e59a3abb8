/*
 * Robolectric tests of the subscription screen against the object that
 * IInAppBillingService.Stub.asInterface returns, whose ownedPurchases list the activity's helper
 * reads. Each test seeds that list with purchase JSON, opens BillingActivity and idles the main
 * looper, then checks the subscription fields, the title and the latest dialog text. Purchase
 * results are also fed straight into PurchaseFinishedListener to check the months mapping and the
 * payload check. The list is cleared after every test.
 */
package com.daemon.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.billing.IabHelper;
import app.billing.IabResult;
import app.billing.Purchase;
import app.promo.PurchaseFinishedListener;
import com.android.vending.billing.IInAppBillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    /**
     * The activity's helper sees purchases added here, so this list is the store's state for each
     * test.
     */
    private final IInAppBillingService.Stub store = IInAppBillingService.Stub.asInterface(null);

    @After
    public void emptyTheStore() {
        // Clears the list, so one test's purchases do not reach the next.
        store.ownedPurchases.clear();
    }

    private static String purchase(String sku, String payload) {
        // Builds purchase JSON in the shape Purchase reads. sku and payload are inserted without
        // escaping, so they must not contain double quotes.
        return "{\"productId\":\"" + sku + "\",\"autoRenewing\":true,\"developerPayload\":\"" + payload + "\"}";
    }

    private static BillingActivity open() {
        BillingActivity activity = Robolectric.setupActivity(BillingActivity.class);
        // Runs the work queued on the main looper during setup, including the helper's posted
        // inventory query, before any field is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theUnpaidStoreLeavesTheUserUnsubscribed() {
        BillingActivity activity = open();
        assertFalse(activity.isSubscribed);
        assertEquals("", activity.subscriptionSku);
        assertEquals("Not subscribed", activity.getTitle().toString());

        // The button is found by its sku tag. The store answers with response 1, which becomes
        // "IabResult: Unable to buy item (response: 1)", then gets the prefix "Error subscribing:
        // " and, from complain, "Error: ".
        activity.findViewById(android.R.id.content).findViewWithTag("subs_monthly").performClick();
        assertEquals("Error: Error subscribing: IabResult: Unable to buy item (response: 1)", latestMessage());
        assertFalse(activity.isSubscribed);
    }

    @Test
    public void onlyASubscriptionWithThisAppsPayloadCounts() {
        store.ownedPurchases.add(purchase("subs_yearly", "someone else's"));
        BillingActivity activity = open();
        // A foreign payload still sets the sku and the renewal flag, but not isSubscribed.
        assertEquals("subs_yearly", activity.subscriptionSku);
        assertTrue(activity.autoRenewing);
        assertFalse(activity.isSubscribed);

        // The earlier foreign purchase stays in the list, and the new one carrying this app's
        // payload is the one reported.
        store.ownedPurchases.add(purchase("subs_threemonths", BillingActivity.DEVELOPER_PAYLOAD));
        activity = open();
        assertEquals("subs_threemonths", activity.subscriptionSku);
        assertTrue(activity.isSubscribed);
        assertEquals("Subscribed: subs_threemonths", activity.getTitle().toString());
    }

    @Test
    public void purchasesUpdatedQueriesTheInventoryAgainUnlessTheHelperIsBusy() throws Exception {
        BillingActivity activity = open();
        store.ownedPurchases.add(purchase("subs_monthly", BillingActivity.DEVELOPER_PAYLOAD));
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        // The receiver runs only when the looper is idled, and its query then finds the new
        // purchase.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isSubscribed);

        // Claims the helper without idling, so the next onReceive finds it busy and complains.
        activity.iabHelper.queryInventoryAsync(activity.inventoryListener);
        activity.purchasesReceiver.onReceive(activity, new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        assertEquals("Error: Error querying inventory. Another async operation in progress.", latestMessage());
    }

    @Test
    public void destroyUnregistersTheReceiverAndUnbindsTheStore() {
        ActivityController<BillingActivity> controller = Robolectric.buildActivity(BillingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(
                new Intent("com.android.vending.billing.PURCHASES_UPDATED")));
        assertNull(controller.get().iabHelper);
    }

    @Test(expected = IabHelper.IabAsyncInProgressException.class)
    public void aBusyHelperRefusesASecondOperation() throws Exception {
        BillingActivity activity = open();
        activity.iabHelper.queryInventoryAsync(activity.inventoryListener);
        // The first query's posted runnable has not run, so the busy slot is still claimed when
        // the second call arrives.
        activity.iabHelper.queryInventoryAsync(activity.inventoryListener);
    }

    @Test
    public void aVerifiedPurchaseRecordsItsSkuAndMonths() throws Exception {
        String[] skus = {"subs_monthly", "subs_threemonths", "subs_sixmonths", "subs_yearly"};
        // Expected months for each sku, by index: monthly 1, three months 3, six months 6, yearly
        // 12.
        int[] months = {1, 3, 6, 12};
        for (int n = 0; n < skus.length; n++) {
            // Each round opens a new activity, so fields from earlier rounds do not carry over.
            BillingActivity activity = open();
            new PurchaseFinishedListener(activity).onIabPurchaseFinished(new IabResult(0, "Success"),
                    new Purchase(purchase(skus[n], BillingActivity.DEVELOPER_PAYLOAD)));
            assertEquals(months[n], activity.subscriptionMonths);
            assertEquals(skus[n], activity.subscriptionSku);
            assertEquals("Subscribed: " + skus[n], activity.getTitle().toString());
            assertEquals("Thank you for subscribing!", latestMessage());
            // A verified purchase also starts BillingActivity again.
            assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aFailedOrUnverifiedPurchaseIsRefused() throws Exception {
        BillingActivity activity = open();
        PurchaseFinishedListener listener = new PurchaseFinishedListener(activity);
        // A failed result shows its own IabResult text: response 6 reads "IabResult: Error
        // (response: 6)".
        listener.onIabPurchaseFinished(new IabResult(6, "Error"), null);
        assertEquals("Error: Error subscribing: IabResult: Error (response: 6)", latestMessage());

        // A success carrying another payload fails the authenticity check and leaves the months at
        // 0.
        listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(purchase("subs_yearly", "forged")));
        assertEquals("Error: Error subscribing. Authenticity verification failed.", latestMessage());
        assertFalse(activity.isSubscribed);
        assertEquals(0, activity.subscriptionMonths);
    }

}
