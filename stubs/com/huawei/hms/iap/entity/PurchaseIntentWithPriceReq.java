// Stand-in for Huawei IAP (com.huawei.hms.iap.entity): request parameters (kept, not sent anywhere).
package com.huawei.hms.iap.entity;

public class PurchaseIntentWithPriceReq {
    private int priceType;
    private String productId;
    private String currency;
    private String developerPayload;
    private String sdkChannel;
    private String productName;
    private String amount;
    private String serviceCatalog;
    private String country;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setSdkChannel(String sdkChannel) {
        this.sdkChannel = sdkChannel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setServiceCatalog(String serviceCatalog) {
        this.serviceCatalog = serviceCatalog;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
