// Stand-in for Google Play Billing (not served): connects, holds no purchases and no products; a purchase flow ends unpaid.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
