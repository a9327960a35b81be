// Stand-in for Google Play Billing (not served): connects, lists the products asked for, holds no purchases; a purchase flow ends unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    private List<Product> productList = new ArrayList<>();

    public List<Product> getProductList() { return productList; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private final QueryProductDetailsParams params = new QueryProductDetailsParams();

        /**
         * Takes any list as it is, whereas the real builder rejects an empty list or products of
         * mixed types.
         */
        public Builder setProductList(List<Product> list) {
            params.productList = list;
            return this;
        }

        public QueryProductDetailsParams build() { return params; }
    }

    public static final class Product {
        private String productId;
        private String productType;

        public String getProductId() { return productId; }

        public String getProductType() { return productType; }

        public static Builder newBuilder() { return new Builder(); }

        public static class Builder {
            private final Product product = new Product();

            public Builder setProductId(String id) {
                product.productId = id;
                return this;
            }

            public Builder setProductType(String type) {
                product.productType = type;
                return this;
            }

            public Product build() { return product; }
        }
    }
}
