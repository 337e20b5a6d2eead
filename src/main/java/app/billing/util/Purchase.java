package app.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/** One in-app purchase as the billing service reports it: its signed JSON and signature. */
public class Purchase {
    public final String originalJson;
    public final String signature;
    public final String sku;
    public final String token;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        // Throws JSONException when the text is not a JSON object. A missing productId gives "".
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        sku = o.optString("productId");
        // The token falls back to purchaseToken, and to "" when neither key is present.
        token = o.optString("token", o.optString("purchaseToken"));
    }

    @Override
    public String toString() {
        return "Purchase: " + originalJson;
    }
}
