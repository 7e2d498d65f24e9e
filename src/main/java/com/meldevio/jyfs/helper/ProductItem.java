package com.meldevio.jyfs.helper;

/**
 * A product bought with a price given by the app (IapRequestHelper.createPurchaseIntentWithPrice);
 * price is the amount as a decimal string.
 */
public class ProductItem {
    private String productId;
    private int priceType;
    private String currency;
    private String productName;
    /**
     * This is a decimal string such as "12.00", not an amount in minor units like cents.
     */
    private String price;
    private String country;

    public String getProductId() {
        return productId;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getCountry() {
        return country;
    }
}
