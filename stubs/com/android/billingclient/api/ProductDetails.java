// Stand-in for Google Play Billing (not served): connects, holds no purchases and no products; a purchase flow ends unpaid.
package com.android.billingclient.api;

/** Never created by this stand-in, whose store lists no products. */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;

    public ProductDetails(String productId, String productType, String title) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
    }

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    public String getTitle() { return title; }

    public String getName() { return title; }
}
