// Stand-in for Google Play Billing (not served): connects, holds no purchases and no products; a purchase flow ends unpaid.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
