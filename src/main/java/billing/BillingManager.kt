/*
 * Building the manager creates a billing client and starts its connection at once. Once setup
 * reports OK, it queries details for productIds as in-app products and the owned in-app purchases,
 * which go to listener.onPurchasesList. The details land in productDetails, which startPurchase
 * reads. Flow results arrive at the client's purchases listener and pass through handlePurchase,
 * which acknowledges new purchases and notifies the listener.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Connects to Play Billing, looks up the one-time products [productIds], reports the owned purchases,
 * and runs the purchase flow. A purchased, acknowledged product is reported through [listener].
 */
class BillingManager(
    private val activity: Activity,
    private val productIds: List<String>,
    @Suppress("unused") private val extras: List<*>,
    private val listener: BillingListener
) {
    private var productDetails: List<ProductDetails> = emptyList()

    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // Only an OK result with a non-null list is handled. A cancelled or failed flow
                // reaches no listener method.
                purchases.forEach { handlePurchase(it) }
            }
        }
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {}

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup stops here and leaves productDetails empty, so startPurchase
                // stays a no-op. A disconnect is ignored, and the connection is not started again.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                val products = productIds.map {
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                        .setProductType(BillingClient.ProductType.INAPP).build()
                }
                // This callback ignores its result code and stores whatever list it receives.
                billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(products).build()
                ) { _, list -> productDetails = list }
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                ) { result, list ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) listener.onPurchasesList(list)
                }
            }
        })
    }

    /** Starts the purchase of the first product found; nothing happens before the lookup has answered. */
    fun startPurchase() {
        // Only the first entry of the returned details is offered. An empty or not-yet-filled list
        // returns without launching.
        val details = productDetails.firstOrNull() ?: return
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
        ).build()
        billingClient.launchBillingFlow(activity, params)
    }

    fun launchPurchaseFlow() = startPurchase()

    private fun handlePurchase(purchase: Purchase) {
        // Pending or unspecified purchases stop here: they get no acknowledgement and no callback.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        if (!purchase.isAcknowledged) {
            // Acknowledgement is requested without waiting for or checking its result. Both
            // listener callbacks fire right after, for already-acknowledged purchases as well.
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { }
        }
        listener.onPurchaseDone()
        listener.purchaseOrSubDone()
    }
}
