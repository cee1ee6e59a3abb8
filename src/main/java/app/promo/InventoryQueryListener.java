/*
 * Handles the result of the billing inventory query and writes the subscription state back onto
 * the BillingActivity that created it. It reads four subscription SKUs from the inventory's
 * purchase map, records the first auto-renewing one in a fixed order, and sets isSubscribed from
 * developer-payload checks. It then calls updateUi so the screen reflects the new fields.
 */
package app.promo;

import android.util.Log;

import app.billing.IabHelper;
import app.billing.IabResult;
import app.billing.Inventory;
import app.billing.Purchase;
import com.daemon.webview.BillingActivity;

public class InventoryQueryListener implements IabHelper.QueryInventoryFinishedListener {

    // The billingActivity in which the listener was created
    public final BillingActivity billingActivity;

    public InventoryQueryListener(BillingActivity billingActivity) {
        this.billingActivity = billingActivity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        Log.d(BillingActivity.TAG, "Query inventory finished.");

        // Stop if the billing helper is gone.
        if (billingActivity.iabHelper == null) return;

        // Is it a failure?
        if (!result.isSuccess()) {
            // On failure the fields keep their previous values and updateUi is not called.
            billingActivity.complain("Failed to query inventory: " + result);
            return;
        }

        Log.d(BillingActivity.TAG, "Query inventory was successful.");

        // Do we have the subscription?
        Purchase MonthSubs = inventory.purchaseMap.get("subs_monthly");
        Purchase ThreeMonthsSubs = inventory.purchaseMap.get("subs_threemonths");
        Purchase SixMonthsSubs = inventory.purchaseMap.get("subs_sixmonths");
        // A null entry counts as not owned in the checks below.
        Purchase YearSubs = inventory.purchaseMap.get("subs_yearly");


        // Remember the first auto-renewing subscription found
        if(MonthSubs != null && MonthSubs.autoRenewing){
            // Checked in the order monthly, three months, six months, yearly; with both monthly
            // and yearly auto-renewing, monthly wins.
            billingActivity.subscriptionSku = "subs_monthly";
            billingActivity.autoRenewing = true;
        }else if(ThreeMonthsSubs != null && ThreeMonthsSubs.autoRenewing){
            billingActivity.subscriptionSku = "subs_threemonths";
            billingActivity.autoRenewing = true;
        }else if(SixMonthsSubs != null && SixMonthsSubs.autoRenewing){
            billingActivity.subscriptionSku = "subs_sixmonths";
            billingActivity.autoRenewing = true;
        }else if(YearSubs != null && YearSubs.autoRenewing){
            billingActivity.subscriptionSku = "subs_yearly";
            billingActivity.autoRenewing = true;
        }else{
            // Reached when no subscription is auto-renewing or none exists; an empty SKU marks
            // that state.
            billingActivity.subscriptionSku = "";
            billingActivity.autoRenewing = false;
        }

        // The user is subscribed if any verified subscription exists, even if none is auto renewing
        billingActivity.isSubscribed = (MonthSubs != null && billingActivity.verifyDeveloperPayload(MonthSubs)) || (ThreeMonthsSubs != null && billingActivity.verifyDeveloperPayload(ThreeMonthsSubs)) || (SixMonthsSubs != null && billingActivity.verifyDeveloperPayload(SixMonthsSubs)) || (YearSubs != null && billingActivity.verifyDeveloperPayload(YearSubs));
        Log.d(BillingActivity.TAG, "User " + (billingActivity.isSubscribed ? "HAS" : "DOES NOT HAVE") + " any subscription.");

        Log.d(BillingActivity.TAG, "Initial inventory query finished; enabling main UI.");
        // Runs last so the UI sees subscriptionSku, autoRenewing and isSubscribed already set.
        billingActivity.updateUi();
    }


}
