/*
 * Checks both purchase entry points: the buy button on the PremiumDialog over the main screen, and
 * the footer on PremiumScreenActivity reached from the home logo. flowEnds swaps the billing
 * client's purchase listener, by reflection, for one that records each result and then forwards it
 * to the app's own listener. assertLaunchedAndUnpaid waits for the flow to end. It then expects
 * one USER_CANCELED result for speaking_1 and no in-app flag in the preferences or in
 * MyApplication. The listener must be swapped before the click, or the result bypasses the
 * recorder.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.R
import app.databinding.ClockDetailBinding
import app.databinding.LottieButtonBinding
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.ui.dialogs.PremiumDialog
import com.callanix.speakingclock.watchapp.utils.isAdFreeDialogShowed
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PremiumScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** How the purchase flows that [owner]'s billing client launches end, as the app's own listener hears it. */
    private fun flowEnds(owner: Any): List<BillingResult> {
        // Follows the private fields billingManager and then billingClient, so both names must
        // match the app's classes.
        val client = ReflectionHelpers.getField<Any>(ReflectionHelpers.getField(owner, "billingManager"), "billingClient")
        val appListener = ReflectionHelpers.getField<PurchasesUpdatedListener>(client, "purchasesUpdatedListener")
        val ends = mutableListOf<BillingResult>()
        // The wrapper forwards to the original listener, so the app still handles the result
        // exactly as it would without the test.
        ReflectionHelpers.setField(client, "purchasesUpdatedListener", PurchasesUpdatedListener { result, purchases ->
            ends += result
            // A canceled flow must deliver no purchase list.
            assertNull(purchases)
            appListener.onPurchasesUpdated(result, purchases)
        })
        // The list is returned empty and filled later as results arrive through the wrapper.
        return ends
    }

    private fun assertLaunchedAndUnpaid(ends: List<BillingResult>) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        // single() requires exactly one result, so a flow that ended twice or never fails here.
        assertEquals(BillingResponseCode.USER_CANCELED, ends.single().responseCode)
        assertEquals("The purchase of speaking_1 was canceled.", ends.single().debugMessage)
        // A canceled purchase must leave "inApp" in "speakingPref" false.
        assertFalse(app.getSharedPreferences("speakingPref", 0).getBoolean("inApp", false))
        assertFalse(MyApplication.isInApp)
    }

    @Test
    fun buyOnTheDialogAndOnThePremiumScreenLaunchTheFlowWhichEndsUnpaid() {
        // Both globals are reset so values left by earlier tests don't change what the main screen
        // does here.
        mLastClickTime = 0
        isAdFreeDialogShowed = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // After 1.1 s the main screen must have shown a PremiumDialog.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        val dialog = ShadowDialog.getLatestDialog() as PremiumDialog
        val dialogEnds = flowEnds(dialog)
        // The buy button is the actionButton of the dialog content's first child.
        LottieButtonBinding.bind((dialog.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0)).actionButton.performClick()
        assertLaunchedAndUnpaid(dialogEnds)
        dialog.dismiss()

        // Cleared again because the dialog click just set the last-click time.
        mLastClickTime = 0
        // The primary navigation fragment is the current destination, and its logo_image opens the
        // premium screen.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.logo_image).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PremiumScreenActivity::class.java.name, intent.component?.className)
        val premium = Robolectric.buildActivity(PremiumScreenActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        val screen = ClockDetailBinding.bind((premium.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
        // The premium screen's caption must show the premium_product string.
        assertEquals(app.getString(R.string.premium_product), screen.captionView.text.toString())
        val screenEnds = flowEnds(premium)
        screen.footerView.performClick()
        assertLaunchedAndUnpaid(screenEnds)
        // A canceled purchase leaves the premium screen open.
        assertFalse(premium.isFinishing)
    }
}
