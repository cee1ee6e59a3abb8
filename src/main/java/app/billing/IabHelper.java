/*
 * Connects to the store's billing service and runs three flows against it: setup, an inventory
 * query and a subscription purchase. startSetup must come first, because the other calls use the
 * service that it sets when the connection arrives. queryInventoryAsync and
 * launchSubscriptionPurchaseFlow both claim the single asyncOperation slot through flagStartAsync
 * and free it before calling their listener, so a second call while one is pending throws. A
 * purchase finishes outside the helper: the activity must pass its onActivityResult to
 * handleActivityResult, which matches the stored request code and listener. dispose unbinds and
 * drops the service and any pending listener.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

/**
 * Binds to Google Play's billing service (version 3) and queries and buys subscriptions through
 * it. One async operation runs at a time; its result is handed to the listener on the main thread.
 */
public class IabHelper {

    /**
     * Passed as the API version to every service call. Setup reports a nonzero response to its
     * listener when the store does not support it for subscriptions.
     */
    static final int API_VERSION = 3;

    /**
     * Item type sent with every call, so only subscriptions are checked, queried and bought.
     */
    static final String SUBS = "subs";

    /**
     * Application context, so bindService here and unbindService in dispose use the same object,
     * and the helper keeps no Activity.
     */
    final Context context;

    /**
     * Carries the inventory query to the main thread. The query runs after queryInventoryAsync
     * returns, and its listener is called there.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set by onServiceConnected and cleared on disconnect or dispose. Every call except startSetup
     * and dispose dereferences it, so it must be set first.
     */
    IInAppBillingService service;

    /**
     * Kept so dispose can unbind. It is null before startSetup and after dispose.
     */
    ServiceConnection connection;

    // The async operation in progress, null when none runs
    String asyncOperation;

    /**
     * Request code of the purchase waiting for its activity result. handleActivityResult acts only
     * when this code matches and purchaseListener is set.
     */
    int requestCode;

    OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Binds to the billing service. The listener is called once the connection arrives, with
     * response 0 only when subscriptions are supported. A bind that never connects never calls the
     * listener.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                IabResult result;
                try {
                    int response = service.isBillingSupported(API_VERSION, context.getPackageName(), SUBS);
                    // For example, a response of 3 gives IabResult(3, "Subscriptions not
                    // available."), and the listener still receives it.
                    result = new IabResult(response, response == 0 ? "Setup successful." : "Subscriptions not available.");
                } catch (RemoteException e) {
                    // -1001 is this helper's code for a RemoteException, both here and in
                    // queryPurchases.
                    result = new IabResult(-1001, "RemoteException while setting up in-app billing.");
                }
                listener.onIabSetupFinished(result);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the service is dropped. The connection is kept so dispose can still unbind,
                // and no listener is told.
                service = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // An explicit package, so the bind intent reaches only the store app.
        intent.setPackage("com.android.vending");
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        // Claims the busy slot synchronously, so a second call made before the posted query runs
        // throws.
        flagStartAsync("refresh inventory");
        handler.post(() -> {
            Inventory inventory = new Inventory();
            IabResult result = queryPurchases(inventory);
            // Freed before the listener runs, so the listener may start another operation.
            asyncOperation = null;
            listener.onQueryInventoryFinished(result, inventory);
        });
    }

    /**
     * Fills the inventory from a single getPurchases call and returns the outcome. A JSON error
     * partway through leaves the purchases parsed so far in the inventory.
     */
    IabResult queryPurchases(Inventory inventory) {
        try {
            Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), SUBS, null);
            int response = owned.getInt("RESPONSE_CODE");
            if (response != 0) {
                return new IabResult(response, "Error refreshing inventory (querying owned items).");
            }
            for (String json : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
                Purchase purchase = new Purchase(json);
                // Keyed by sku, so a later entry with the same sku replaces an earlier one.
                inventory.purchaseMap.put(purchase.sku, purchase);
            }
            return new IabResult(0, "Inventory refresh successful.");
        } catch (RemoteException e) {
            return new IabResult(-1001, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            return new IabResult(-1002, "Error parsing JSON response while refreshing inventory.");
        }
    }

    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String developerPayload) throws IabAsyncInProgressException {
        // After a successful launch the slot stays claimed until handleActivityResult matches this
        // request code.
        flagStartAsync("launchPurchaseFlow");
        try {
            Bundle buy = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, SUBS, developerPayload);
            int response = buy.getInt("RESPONSE_CODE");
            if (response != 0) {
                // On a store refusal the slot is freed before the listener runs. A response of 1
                // reaches the listener as "Unable to buy item".
                asyncOperation = null;
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            // Stored only once the store has returned a buy intent, so a refused request leaves no
            // pending listener.
            this.requestCode = requestCode;
            purchaseListener = listener;
            PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
            activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (RemoteException | IntentSender.SendIntentException e) {
            // Both are cleared, so a later activity result with this request code is ignored.
            asyncOperation = null;
            purchaseListener = null;
            listener.onIabPurchaseFinished(new IabResult(-1004, "Failed to send intent."), null);
        }
    }

    /** Hands the store's answer to a purchase flow to its listener; false when it is not one. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Read before the field is cleared, so the listener can still be called afterwards.
        OnIabPurchaseFinishedListener listener = purchaseListener;
        // A foreign request code, or no pending purchase, returns false and leaves the busy slot
        // untouched.
        if (requestCode != this.requestCode || listener == null) {
            return false;
        }
        asyncOperation = null;
        purchaseListener = null;
        // Missing data becomes -1002. A missing RESPONSE_CODE extra reads as 0.
        int response = data == null ? -1002 : data.getIntExtra("RESPONSE_CODE", 0);
        String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        if (resultCode != Activity.RESULT_OK || response != 0 || purchaseData == null) {
            // A cancelled result with response 0 is reported as -1005. A nonzero store code, such
            // as 7, is passed on unchanged.
            listener.onIabPurchaseFinished(new IabResult(response == 0 ? -1005 : response, "Problem purchasing item."), null);
            return true;
        }
        try {
            listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(purchaseData));
        } catch (JSONException e) {
            listener.onIabPurchaseFinished(new IabResult(-1002, "Failed to parse purchase data."), null);
        }
        return true;
    }

    public void dispose() {
        // A second call skips unbinding, because connection is already null.
        if (connection != null) {
            context.unbindService(connection);
        }
        connection = null;
        service = null;
        purchaseListener = null;
    }

    void flagStartAsync(String operation) throws IabAsyncInProgressException {
        // Example message: "Can't start async operation (launchPurchaseFlow) because another async
        // operation (refresh inventory) is in progress."
        if (asyncOperation != null) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

}
