/*
 * Shows a cancellable dialog whose action button starts an in-app purchase. onCreate applies the
 * theme, inflates the layout, builds a BillingManager for one product and wires the button, which
 * starts the purchase flow only when the network check passes. After a completed purchase, the
 * listener stores the purchased flag, builds a new AdLoader, closes the dialog and recreates the
 * host activity. ScreenTracker is told the dialog's tag without an event when it is shown and with
 * an event when it is dismissed.
 */
package com.callanix.speakingclock.watchapp.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.AdManager
import app.databinding.LottieButtonBinding
import app.di.StringIds
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.example.adssdk.open_app_ad.ScreenTracker
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import app.loader.AdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import billing.BillingListener
import billing.BillingManager
import theme.ThemeHelper

/**
 * preference may be null and is only handed to ThemeHelper.applyTheme.
 */
class PremiumDialog(private val activity: Activity, private val preference: AppPreference?) : Dialog(activity){

    private val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var binding: LottieButtonBinding? = null
    private val tag = "PremiumDialog"
    private var billingManager: BillingManager? = null
    /**
     * productIds and productTokens go to BillingManager as parallel lists, and onCreate adds one
     * entry to each.
     */
    private val productIds = ArrayList<String>()
    private val productTokens = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeHelper.applyTheme(activity, preference)
        binding = LottieButtonBinding.inflate(inflater)
        binding?.root?.let {
            setContentView(it)
            // The transparent window background and full-width, wrap-height layout leave the
            // inflated layout to draw the dialog's visible area.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // Every way of closing the dialog (back press, outside touch or the dismiss() after a
            // purchase) reaches onDismissTracked.
            setOnDismissListener {
                onDismissTracked()
            }

            productIds.add("speaking_1")
            productTokens.add("")
            billingManager = BillingManager(activity, productIds, productTokens, object : BillingListener {
                override fun purchaseOrSubDone() {
                    firebaseAnalytics("premium_dialog_purchaseOrSubDone", "purchaseOrSubDone")
                    super.purchaseOrSubDone()
                    // A new main-dispatcher scope makes dismiss() and recreate() run on the main
                    // thread, but this scope is not tied to the dialog's or the activity's
                    // lifecycle.
                    CoroutineScope(Dispatchers.Main).launch {
                        // The flag is saved both in stored preferences and in the in-memory
                        // MyApplication.isInApp, so the running process sees it and so can later
                        // launches.
                        AppPreferenceImpl(activity).setBoolean("inApp", true)
                        com.callanix.speakingclock.watchapp.MyApplication.isInApp = true
                        // set up ads again now that the app is purchased
                        AdLoader(activity, true, emptyList(), "release", "appProd")
                        // The dialog is dismissed before recreate() so it is closed before the
                        // activity it belongs to is rebuilt.
                        dismiss()
                        activity.recreate()
                    }
                }
            })
            binding?.actionButton?.clickListener{
                //Mark: Firebase
                firebaseAnalytics("PremiumDialogOneTime", "makingPurchase")
                // Without a network the billing manager is never called and only a toast is shown.
                if(AdManager.isNetworkAvailable(activity.applicationContext)){
                    billingManager?.launchPurchaseFlow()
                } else {
                    activity.toast(activity.getString(StringIds.purchaseNoInternet))
                }
            }
        }
    }
    /**
     * This reports with an event, while show reports the same tag without one.
     */
    private fun onDismissTracked(){
        ScreenTracker().setScreenWithEvent(tag)
    }

    override fun show() {
        super.show()
        ScreenTracker().setScreenWithoutEvent(tag)
    }
}
