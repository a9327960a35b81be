// Stand-in for Google Play Billing (not served): connects, lists the products asked for, holds no purchases; a purchase flow ends unpaid.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private String purchaseToken;

    public String getPurchaseToken() { return purchaseToken; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String token) {
            params.purchaseToken = token;
            return this;
        }

        public AcknowledgePurchaseParams build() { return params; }
    }
}
