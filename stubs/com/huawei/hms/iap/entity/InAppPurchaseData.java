// Stand-in for Huawei HMS in-app purchases (com.huawei.hms.iap.entity, not served): the JSON data of one purchase.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one purchase's JSON into seven fields, giving null, 0 or INITIALIZED for a missing key;
 * the HMS class also reads others, such as purchaseTime, price and currency.
 */
public class InAppPurchaseData {
    public static final class PurchaseState {
        public static final int INITIALIZED = Integer.MIN_VALUE;
        public static final int PURCHASED = 0;
        public static final int CANCELED = 1;
        public static final int REFUNDED = 2;

        private PurchaseState() {
        }
    }

    private final String productId;
    private final String productName;
    private final String orderId;
    private final String purchaseToken;
    private final int purchaseState;
    private final int kind;
    private final String developerPayload;

    public InAppPurchaseData(String inAppPurchaseData) throws JSONException {
        JSONObject json = new JSONObject(inAppPurchaseData);
        productId = json.optString("productId", null);
        productName = json.optString("productName", null);
        orderId = json.optString("orderId", null);
        purchaseToken = json.optString("purchaseToken", null);
        purchaseState = json.optInt("purchaseState", PurchaseState.INITIALIZED);
        kind = json.optInt("kind", 0);
        developerPayload = json.optString("developerPayload", null);
    }

    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getOrderId() { return orderId; }
    public String getPurchaseToken() { return purchaseToken; }
    public int getPurchaseState() { return purchaseState; }
    public int getKind() { return kind; }
    public String getDeveloperPayload() { return developerPayload; }
}
