// Stand-in for Huawei HMS in-app purchases (com.huawei.hms.iap.entity, not served): the purchase intent: its status (and the cashier page that resolves it) with the payment data
// and its signature.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private final Status status;
    private final String paymentData;
    private final String paymentSignature;

    public PurchaseIntentResult(Status status, String paymentData, String paymentSignature) {
        this.status = status;
        this.paymentData = paymentData;
        this.paymentSignature = paymentSignature;
    }

    public Status getStatus() { return status; }
    public int getReturnCode() { return status.getStatusCode(); }
    public String getPaymentData() { return paymentData; }
    public String getPaymentSignature() { return paymentSignature; }
}
