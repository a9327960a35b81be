// Stand-in for Google Play Billing (not served): connects, holds no purchases and no products; a purchase flow ends unpaid.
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
