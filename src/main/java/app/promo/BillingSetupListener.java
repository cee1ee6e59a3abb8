package app.promo;

import android.content.IntentFilter;
import android.util.Log;

import app.billing.IabHelper;
import app.billing.IabResult;
import app.billing.PurchasesUpdatedReceiver;
import com.daemon.webview.BillingActivity;

/**
 * On setup end, registers the purchase receiver and starts the inventory query.
 */
public class BillingSetupListener implements IabHelper.OnIabSetupFinishedListener {

    // The billingActivity in which the listener was created
    public final BillingActivity billingActivity;

    public BillingSetupListener(BillingActivity billingActivity) {
        this.billingActivity = billingActivity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        Log.d(BillingActivity.TAG, "Setup finished.");

        // Any nonzero response counts as a setup failure and is shown to the user.
        if (result.response != 0) {
            // Oh noes, there was a problem.
            Log.d(BillingActivity.TAG, "Problem setting up In-app Billing: " + result);
            billingActivity.complain("Problem setting up in-app billing: " + result);

        }

        // Stop if the billing helper is gone.
        if (billingActivity.iabHelper == null) return;

        // Dynamically register for broadcast messages about updated purchases.
        billingActivity.purchasesReceiver = new PurchasesUpdatedReceiver(billingActivity);
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        // The receiver is registered on this activity, so that same activity has to unregister it.
        billingActivity.registerReceiver(billingActivity.purchasesReceiver, broadcastFilter);

        // Now, let's get an inventory of stuff we own.
        Log.d(BillingActivity.TAG, "Setup successful. Querying inventory.");
        try {
            // Only one async helper operation may run at a time; a busy helper lands in the catch
            // below.
            billingActivity.iabHelper.queryInventoryAsync(billingActivity.inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            billingActivity.complain("Error querying inventory. Another async operation in progress.");
        }
    }
}
