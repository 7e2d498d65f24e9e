// Stand-in for Huawei IAP (com.huawei.hms.iap.entity): request parameters (kept, not sent anywhere).
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseReq {
    private String purchaseToken;

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
