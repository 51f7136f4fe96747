// Stand-in for Huawei HMS in-app purchases (com.huawei.hms.iap.entity, not served): the owned purchases, each one's data and signature at the same index.
package com.huawei.hms.iap.entity;

import java.util.ArrayList;

public class OwnedPurchasesResult {
    private final ArrayList<String> inAppPurchaseDataList = new ArrayList<>();
    private final ArrayList<String> inAppSignature = new ArrayList<>();

    public ArrayList<String> getInAppPurchaseDataList() { return inAppPurchaseDataList; }
    public ArrayList<String> getInAppSignature() { return inAppSignature; }
}
