/*
 * Restarts the activity's inventory query, with its shared inventoryListener, each time the
 * store's purchases-updated broadcast arrives.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daemon.webview.BillingActivity;

/** On the store's PURCHASES_UPDATED broadcast, the activity queries its inventory again. */
public class PurchasesUpdatedReceiver extends BroadcastReceiver {

    public final BillingActivity billingActivity;

    public PurchasesUpdatedReceiver(BillingActivity billingActivity) {
        this.billingActivity = billingActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Reads the activity's iabHelper directly, so this receiver must be unregistered
            // before onDestroy nulls that field. A helper that is busy turns the broadcast into an
            // error dialog.
            billingActivity.iabHelper.queryInventoryAsync(billingActivity.inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            billingActivity.complain("Error querying inventory. Another async operation in progress.");
        }
    }

}
