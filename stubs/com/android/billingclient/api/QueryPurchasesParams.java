// Stand-in for Google Play Billing (not served): connects, lists the products asked for, holds no purchases; a purchase flow ends unpaid.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private String productType;

    public String getProductType() { return productType; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String type) {
            params.productType = type;
            return this;
        }

        public QueryPurchasesParams build() { return params; }
    }
}
