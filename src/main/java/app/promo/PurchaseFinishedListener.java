/*
 * Handles the end of a subscription purchase for the BillingActivity that created it. It first
 * swaps the activity's content to the webview layout and enables JavaScript. It then stops on a
 * missing helper, a failed result or a failed payload check. For the four known SKUs it records
 * the subscription fields and starts a new BillingActivity, and updateUi runs for any purchase
 * that passes the checks.
 */
package app.promo;

import android.content.Intent;
import android.util.Log;

import app.billing.IabHelper;
import app.billing.IabResult;
import app.billing.Purchase;
import com.daemon.webview.BillingActivity;
import com.masterprediksitogelhongkong.orientalinsurance.R;

public class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

    // The billingActivity in which the listener was created
    public final BillingActivity billingActivity;

    public PurchaseFinishedListener(BillingActivity billingActivity) {
        this.billingActivity = billingActivity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.d(BillingActivity.TAG, "Subscription finished: " + result + ", subscribed: " + purchase);
        // The layout swap happens before any check, so even a failed purchase leaves the webview
        // layout shown.
        billingActivity.setContentView(R.layout.webview);
        BillingActivity.setWebView(billingActivity, billingActivity.findViewById(R.id.webview_component));
        BillingActivity.getWebView(billingActivity).getSettings().setJavaScriptEnabled(true);

        // Stop if the billing helper is gone.
        if (billingActivity.iabHelper == null) return;

        if (!result.isSuccess()) {
            billingActivity.complain("Error subscribing: " + result);
            return;
        }
        // Runs only after a successful result; a failing check leaves isSubscribed and the other
        // fields unchanged.
        if (!billingActivity.verifyDeveloperPayload(purchase)) {
            billingActivity.complain("Error subscribing. Authenticity verification failed.");
            return;
        }

        Log.d(BillingActivity.TAG, "Subscription successful.");

        // Comparing from the constant side means a null sku falls through every branch instead of
        // throwing.
        if ("subs_yearly".equals(purchase.sku)) {
            Log.d(BillingActivity.TAG, "Yearly subscription purchased.");
            billingActivity.alert("Thank you for subscribing!");
            billingActivity.isSubscribed = true;
            // autoRenewing comes from the purchase itself, so it can be false even right after
            // buying.
            billingActivity.autoRenewing = purchase.autoRenewing;
            billingActivity.subscriptionSku = purchase.sku;
            // subscriptionMonths follows the SKU: yearly 12, monthly 1, three months 3, six months
            // 6.
            billingActivity.subscriptionMonths = 12;
            Intent i = new Intent(billingActivity, BillingActivity.class);
            // startActivity returns at once, so updateUi below still runs on this activity.
            billingActivity.startActivity(i);
        }else if ("subs_monthly".equals(purchase.sku)) {
            Log.d(BillingActivity.TAG, "One month subscription purchased.");
            billingActivity.alert("Thank you for subscribing!");
            billingActivity.isSubscribed = true;
            billingActivity.autoRenewing = purchase.autoRenewing;
            billingActivity.subscriptionSku = purchase.sku;
            billingActivity.subscriptionMonths = 1;
            Intent i = new Intent(billingActivity, BillingActivity.class);
            billingActivity.startActivity(i);
        }else if ("subs_threemonths".equals(purchase.sku)) {
            Log.d(BillingActivity.TAG, "Three months subscription purchased.");
            billingActivity.alert("Thank you for subscribing!");
            billingActivity.isSubscribed = true;
            billingActivity.autoRenewing = purchase.autoRenewing;
            billingActivity.subscriptionSku = purchase.sku;
            billingActivity.subscriptionMonths = 3;
            Intent i = new Intent(billingActivity, BillingActivity.class);
            billingActivity.startActivity(i);
        }else if ("subs_sixmonths".equals(purchase.sku)) {
            Log.d(BillingActivity.TAG, "Six months subscription purchased.");
            billingActivity.alert("Thank you for subscribing!");
            billingActivity.isSubscribed = true;
            billingActivity.autoRenewing = purchase.autoRenewing;
            billingActivity.subscriptionSku = purchase.sku;
            billingActivity.subscriptionMonths = 6;
            Intent i = new Intent(billingActivity, BillingActivity.class);
            billingActivity.startActivity(i);
        }

        // An unknown SKU sets no fields but still reaches updateUi.
        billingActivity.updateUi();
    }

}
