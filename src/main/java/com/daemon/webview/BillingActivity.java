/*
 * Runs the subscription screen's life cycle around one IabHelper. onCreate shows the unsubscribed
 * title and starts billing setup, button clicks start purchases, and onActivityResult passes store
 * answers back to the helper. The public subscription fields are filled by the listeners this
 * activity creates, and updateUi turns isSubscribed and subscriptionSku into the title. onDestroy
 * unregisters the purchases receiver if one was set and disposes the helper.
 */
package com.daemon.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import app.billing.IabHelper;
import app.billing.Purchase;
import app.billing.PurchasesUpdatedReceiver;
import app.promo.BillingSetupListener;
import app.promo.InventoryQueryListener;
import app.promo.PurchaseFinishedListener;
import com.masterprediksitogelhongkong.orientalinsurance.R;

/** Offers the subscriptions, buys them through Google Play and shows whether the user has one. */
public class BillingActivity extends Activity {

    public static final String TAG = "BillingActivity";

    // Sent with each purchase; only a purchase that carries it back counts
    static final String DEVELOPER_PAYLOAD = "orientalinsurance-subscription";

    public IabHelper iabHelper;

    public PurchasesUpdatedReceiver purchasesReceiver;

    /**
     * Created once per activity, so the purchases receiver and every re-query share the same
     * listener.
     */
    public final InventoryQueryListener inventoryListener = new InventoryQueryListener(this);

    /**
     * Empty until a store result names a sku. It can be set while isSubscribed stays false, as for
     * a purchase carrying another payload.
     */
    public String subscriptionSku = "";

    public boolean autoRenewing;

    public boolean isSubscribed;

    public int subscriptionMonths;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing);
        // Runs before billing setup, so the title reads "Not subscribed" until a store answer
        // arrives.
        updateUi();
        iabHelper = new IabHelper(this);
        iabHelper.startSetup(new BillingSetupListener(this));
    }

    /** The subscription buttons' onClick: buys the sku in the button's tag. */
    public void subscribe(View button) {
        try {
            // The button tag must be a sku string. 10001 is the request code that onActivityResult
            // later hands back to the helper.
            iabHelper.launchSubscriptionPurchaseFlow(this, (String) button.getTag(), 10001,
                    new PurchaseFinishedListener(this), DEVELOPER_PAYLOAD);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error launching purchase flow. Another async operation in progress.");
        }
    }

    public boolean verifyDeveloperPayload(Purchase purchase) {
        // The constant comes first, so a null payload gives false instead of throwing.
        return DEVELOPER_PAYLOAD.equals(purchase.developerPayload);
    }

    public void updateUi() {
        setTitle(isSubscribed ? "Subscribed: " + subscriptionSku : "Not subscribed");
    }

    public void complain(String message) {
        Log.e(TAG, "**** Error: " + message);
        alert("Error: " + message);
    }

    public void alert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results the helper does not claim reach the default handling.
        if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when no receiver was set, because unregisterReceiver throws for a receiver that
        // was never registered.
        if (purchasesReceiver != null) {
            unregisterReceiver(purchasesReceiver);
        }
        iabHelper.dispose();
        // Left null after dispose, so any code still holding the activity must check it before
        // use.
        iabHelper = null;
    }

    public static WebView getWebView(BillingActivity activity) { return activity.webView; }

    public static void setWebView(BillingActivity activity, WebView webView) { activity.webView = webView; }

}
