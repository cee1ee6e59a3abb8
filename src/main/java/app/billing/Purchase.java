/*
 * Parses one purchase JSON string. productId is required, and getString throws JSONException
 * without it; a missing autoRenewing reads as false and a missing developerPayload as an empty
 * string.
 */
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, read from the store's purchase JSON. */
public class Purchase {

    public final String sku;

    public final boolean autoRenewing;

    public final String developerPayload;

    public Purchase(String json) throws JSONException {
        JSONObject purchase = new JSONObject(json);
        sku = purchase.getString("productId");
        autoRenewing = purchase.optBoolean("autoRenewing");
        developerPayload = purchase.optString("developerPayload");
    }

}
