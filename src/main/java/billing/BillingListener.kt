package billing

import com.android.billingclient.api.Purchase

/** Callbacks of BillingManager; each one does nothing unless the listener overrides it. */
interface BillingListener {
    fun onPurchaseDone() {}
    fun purchaseOrSubDone() {}
    fun onPurchasesList(purchasesList: MutableList<Purchase>?) {}
    fun onSkuDetailsList(skuDetailsList: MutableList<Purchase>?) {}
}
