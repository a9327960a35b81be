// Stand-in for Google Play Billing (not served): connects, lists the products asked for, holds no purchases; a purchase flow ends unpaid.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
