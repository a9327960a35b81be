/*
 * Runs a premium purchase screen. onCreate builds a BillingManager for one product id and wires
 * taps that close the screen, start a purchase or open the privacy policy link. BillingManager
 * reports back through the BillingListener callbacks, and onPurchaseDone hands off to the UI
 * thread to record the purchase. closeScreen reads the isFromSplash extra: after a splash launch
 * it opens MainActivity, and otherwise it just finishes. The binding lives until onDestroy clears
 * it, so the callbacks reach views through safe calls.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.ads.AdManager
import billing.BillingListener
import billing.BillingManager
import app.databinding.ClockDetailBinding
import app.loader.AdLoader
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import app.di.StringIds
import com.android.billingclient.api.Purchase
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.extenstions.openExternalUrl
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.example.adssdk.open_app_ad.ScreenTracker

class PremiumScreenActivity : BaseActivity(), BillingListener {
    private var fromSplash = false
    private val logTag = "PremiumScreenActivity"
    private var billingManager: BillingManager? = null
    /**
     * Both lists go to BillingManager in onCreate, and productIds holds exactly one id by then.
     */
    private val productIds = ArrayList<String>()
    private val skuDetailsList = ArrayList<Purchase>()
    private var binding: ClockDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics("purchase_dialog_open", "onCreate")
        val view = ClockDetailBinding.inflate(layoutInflater)
        binding = view
        setContentView(view.getRoot())
        val screenTracker: ScreenTracker = ScreenTracker()
        screenTracker.setScreenWithoutEvent("Premium")
        productIds.add("speaking_1")
        // The activity serves as both the context and the listener that receives the billing
        // callbacks below.
        billingManager = BillingManager(this, productIds, skuDetailsList, this)
        // This defaults to false when the extra is absent, so closing then only finishes the
        // screen.
        fromSplash = getIntent().getBooleanExtra("isFromSplash", false)
        firebaseAnalytics(
            "isFromSplash:" + fromSplash,
            "purchase_dialog_isFromSplash"
        )

        // This shadows the nullable field with a non-null local so the listeners below need no
        // safe calls. The field was assigned just above, so the return does not trigger here.
        val binding = binding ?: return

        clickListener(binding.firstImage) { closeScreen() }

        // Selected state is what Android needs before marquee-ellipsized text views scroll, if the
        // layout sets them that way.
        binding.captionView.setSelected(true)
        binding.valueText.setSelected(true)
        binding.subtitleView.setSelected(true)
        binding.titleView.setSelected(true)
        binding.labelOne.setSelected(true)

        clickListener(binding.footerView) {
            // When there is no connection, only a toast appears and BillingManager is never asked
            // to start a purchase.
            if (AdManager.isNetworkAvailable(applicationContext)) {
                firebaseAnalytics(
                    "purchase_dialog_continue_btn",
                    "makingPurchase"
                )
                val manager = billingManager
                manager?.startPurchase()
            } else {
                toast(
                    getString(StringIds.no_internet)
                )
            }
        }

        clickListener(binding.hintText) {
            openExternalUrl(
                getString(StringIds.privacy_policy_link)
            )
            firebaseAnalytics(
                "purchase_dialog_privacyOpen",
                "makingPurchase"
            )
        }


    }


    private fun closeScreen() {
        ScreenTracker().setScreenWithEvent(logTag)
        // From the splash, both branches open MainActivity, and only the CheckForImage flag adds
        // the isSpeakTesting extra.
        if (fromSplash) {
            val intent: Intent
            if (CheckForImage.val_ab_testing_speaking) {
                firebaseAnalytics(
                    "from_splash_to_speaking_clock_close",
                    "movingSplashToMain"
                )
                intent = Intent(
                    this@PremiumScreenActivity,
                    MainActivity::class.java
                )
                intent.putExtra("isSpeakTesting", true)
            } else {
                firebaseAnalytics(
                    "from_splash_to_main_screen_close",
                    "movingSplashToMain"
                )
                intent = Intent(
                    this@PremiumScreenActivity,
                    MainActivity::class.java
                )
            }

            startActivity(intent)
            // Finishing after startActivity drops this screen from the back stack, so back from
            // MainActivity does not return here.
            finish()
        } else {
            finish()
            firebaseAnalytics("Pro_def_close", "Pro_def_close")
        }
    }

    override fun onPurchaseDone() {
        firebaseAnalytics(
            "purchase_dialog_purchaseOrSubDone",
            "purchaseOrSubDone"
        )
        super.onPurchaseDone()
        // runOnUiThread runs the block at once on the main thread, or posts it there otherwise,
        // because onPurchaseSuccess touches the activity with recreate.
        runOnUiThread { onPurchaseSuccess() }
    }

    override fun onPurchasesList(purchasesList: MutableList<Purchase>?) {
        Log.d("TAG", "purchasesList: $purchasesList")
        // A null list does nothing. With several purchases, each one overwrites labelTwo, so the
        // last purchase's account identifier stays shown.
        if (purchasesList != null) {
            for (purchase in purchasesList) {
                Log.d(
                    "TAG",
                    "purchasesList: " + purchase.accountIdentifiers?.obfuscatedAccountId
                )
                val accountIdTextView = binding?.labelTwo
                accountIdTextView?.setText(
                    getString(
                        StringIds.purchase_detail_format,
                        purchase.accountIdentifiers?.obfuscatedAccountId
                    )
                )
            }
        }
    }

    /**
     * Back goes through closeScreen so that a splash launch still continues to MainActivity.
     */
    override fun onBackPressed() {
        closeScreen()
    }

    override fun onSkuDetailsList(skuDetailsList: MutableList<Purchase>?) {
        super.onSkuDetailsList(skuDetailsList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any late billing callback finds binding null, and its safe calls skip the
        // view update.
        binding = null
    }

    private fun onPurchaseSuccess() {
        val appPreferences = AppPreferenceImpl(this)
        // The purchase is stored both in preferences and in the in-memory MyApplication flag.
        appPreferences.setBoolean("inApp", true)
        MyApplication.isInApp = true

        AdLoader(this, true, emptyList(), "release", "appProd")
        recreate()

        closeScreen()


    }


}
