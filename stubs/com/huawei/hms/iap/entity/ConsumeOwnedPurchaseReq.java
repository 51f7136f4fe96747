// Stand-in for Huawei HMS in-app purchases (com.huawei.hms.iap.entity, not served): which purchase to consume.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseReq {
    private String purchaseToken;
    private String developerChallenge;

    public String getPurchaseToken() { return purchaseToken; }
    public void setPurchaseToken(String purchaseToken) { this.purchaseToken = purchaseToken; }
    public String getDeveloperChallenge() { return developerChallenge; }
    public void setDeveloperChallenge(String developerChallenge) { this.developerChallenge = developerChallenge; }
}
