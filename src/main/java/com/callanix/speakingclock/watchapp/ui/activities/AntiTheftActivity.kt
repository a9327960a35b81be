/*
 * This screen lets the user switch anti-theft protection on or off by making the app a device
 * administrator, and it runs an interstitial ad step before the screen closes. onCreate builds the
 * layout, starts loading the ad and wires the top back icon and the switch. Turning the switch on
 * first needs the overlay permission; it then stores a preference and opens the system prompt for
 * device admin. Turning it off clears the preference and removes the admin. onResume sets the
 * switch from the live admin state each time, and both back paths go through
 * showInterstitialIfPossible, which ends in finish().
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.dialog.AdsLoadingDialog
import app.databinding.SwitchItemBinding
import app.ads.AdManager
import ads.settings.AdConfig
import theme.ThemeHelper
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.receivers.AdminReceiver
import com.callanix.speakingclock.watchapp.ui.fragments.setImmersiveMode
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.onSwitchChecked
import com.example.adssdk.open_app_ad.ScreenTracker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AntiTheftActivity : BaseActivity() {
    /**
     * Set to null in onDestroy, so every use goes through safe calls.
     */
    private var binding: SwitchItemBinding? = null
    private var devicePolicyManager: DevicePolicyManager? = null
    private var adminComponent: ComponentName? = null
    /**
     * Holds the stored flag, refreshed in onResume; the switch itself follows the live admin
     * state, not this value.
     */
    private var antiTheftActive = false
    private var loadingDialog: AdsLoadingDialog? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set to true when the ad fails to load, so showInterstitialIfPossible skips the ad step and
     * finishes at once.
     */
    var interstitialDisabled = false
    val tag="AntiTheftActivity"
    /**
     * Registered as a field initializer so it exists before any launch; a result only writes a
     * log, so the user has to toggle the switch again after granting overlay access.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            Log.d("TAG", "permission granted.")

        }
    }

    /**
     * Loads only when the onboarding ad is enabled, MyApplication.isInApp is false and the network
     * is up; the result arrives later through the callbacks below.
     */
    private fun loadInterstitial() {
        if (AdConfig.isOnboardingAdEnabled() && !MyApplication.isInApp
            &&  AdManager.getInstance().isNetworkAvailable(this)
        ) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            applicationContext?.let {
                InterstitialAd.load(
                    it,
                    getString(R.string.test_speaking_clock_interstitial),
                    adRequest,

                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            firebaseAnalytics("speaking_clock_interstitial_load", "onAdFailedToLoad")
                            // Clearing the ad and setting interstitialDisabled stops any later
                            // close from waiting on an ad that will never arrive.
                            interstitialAd = null
                            interstitialDisabled = true
                        }

                        override fun onAdLoaded(interstitialAds: InterstitialAd) {
                            super.onAdLoaded(interstitialAds)
                            firebaseAnalytics("speaking_clock_interstitial_load", "onAdLoaded")
                            // Kept for showInterstitialAd; it stays null until this callback runs.
                            interstitialAd = interstitialAds
                        }
                    }
                )
            }
        }
    }

    /**
     * Keeps the row background in step with the switch, for both user toggles and the resync in
     * onResume.
     */
    private fun updateSwitchBackground(isChecked: Boolean) {
        if (isChecked) {
            binding?.startLayout?.setBackgroundResource(R.drawable.bg_switch_on)
        } else {
            binding?.startLayout?.setBackgroundResource(R.drawable.bg_switch_off)
        }
    }

    /**
     * The dialog cannot be cancelled, so only the button closes it, and that button sets
     * isFirstTimeDialog so onResume does not show it again.
     */
    private fun showInfoDialog() {
        firebaseAnalytics("AntiTheftActivity_showInfoDialog","AntiTheftActivity_showInfoDialog")
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.note_title))
            .setPositiveButton(getString(R.string.note_dialogue_text)
            ) { dialog: DialogInterface?, which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog?.dismiss()
                    preferences?.setBoolean("isFirstTimeDialog", true)
                }
            }
            .setCancelable(false)
            .show()
    }

    private fun showInterstitialAd() {

        // With no ad loaded, only the tracker call runs, and the caller still goes on to its
        // onFinish.
        if (interstitialAd == null) {
            ScreenTracker().setScreenWithEvent(tag)
            return
        }

        // The callback is attached before show() so that dismiss and failure events reach it.
        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.
                super.onAdClicked()
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdClicked")
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                // Called when ad is dismissed.
                if (!AdConfig.isAdShowing()) {
                    // The ad counter is reset to 0 on dismissal only when AdConfig does not report
                    // an ad as still showing.
                    AdConfig.setAdCounter(0)
                }
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdDismissed")

                ScreenTracker().setScreenWithEvent(tag)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdFailedToShow")

                ScreenTracker().setScreenWithEvent(tag)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdImpression")
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdShow")
            }
        })

        // The tracker is called without an event here; setScreenWithEvent follows later from the
        // dismiss or failure callbacks.
        ScreenTracker().setScreenWithoutEvent(tag)
        interstitialAd?.show(this)
    }

    /**
     * Example: with the ad enabled, MyApplication.isInApp false and interstitialDisabled false,
     * AdConfig.handleAdCounter chooses show or skip. On show, a null ad with network waits 3000 ms
     * behind the loading dialog, a loaded ad waits 2000 ms, and otherwise onFinish runs at once.
     */
    private fun showInterstitialIfPossible(onFinish: () -> Unit) {
        if (!AdConfig.isOnboardingAdEnabled() || MyApplication.isInApp || interstitialDisabled) {
            ScreenTracker().setScreenWithEvent(tag)
            onFinish()
            return
        }

        AdConfig.handleAdCounter(
            onShowAd = {
                if (interstitialAd == null && AdManager.getInstance().isNetworkAvailable(this)) {

                    // lifecycleScope cancels this coroutine if the activity is destroyed during
                    // the delay, and then neither show nor onFinish runs.
                    lifecycleScope.launch {
                        loadingDialog?.show()
                        delay(3000)
                        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog?.dismiss()
                        // onFinish runs right after the show request and does not wait for the ad
                        // to be dismissed.
                        showInterstitialAd()
                        onFinish()
                    }
                } else if (interstitialAd != null) {
                    lifecycleScope.launch {
                        loadingDialog?.show()
                        delay(2000)
                        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog?.dismiss()
                        showInterstitialAd()
                        onFinish()
                    }
                } else {
                    onFinish()

                }
            },
            onSkip = {
                onFinish()
            }
        )
    }

    /**
     * The device back button takes the same ad step as the top back icon before finishing.
     */
    override fun onBackPressed() {
        firebaseAnalytics("anti_theft_back_btnDevice","clickingBackBtn")
        showInterstitialIfPossible {
            finish()
        }
    }

    /**
     * The theme is applied before inflating, and the loading dialog exists before any back press
     * can use it.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTheme(this, preferences)

        binding = SwitchItemBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        loadingDialog = AdsLoadingDialog(this)
        loadInterstitial()

        var thisbackground = getThemeColorRes()
        // If binding is null, the return in into() leaves onCreate early and skips all the setup
        // below it.
        Glide.with(this)
            .load(thisbackground)
            .into(binding?.iconRight ?: return)

        Log.d("antiTheftWo", "OnCreate")
        setImmersiveMode(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both fields must be set before the switch listener or onResume use them; each of those
        // checks them for null.
        devicePolicyManager = getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager

        adminComponent = ComponentName(this, AdminReceiver::class.java)

        firebaseAnalytics("anti_theft_screen_opened","openForView")

        binding?.iconLeft?.let {
            it.clickListener {
                firebaseAnalytics("anti_theft_back_btnTop","clickingBackBtn")
                showInterstitialIfPossible {
                    finish()
                }
            }
        }
        binding?.toggleSwitch?.let {
            it.onSwitchChecked {
                if(it) {
                    firebaseAnalytics("anti_theft_pswrd_Protection_switch_" + it.toString(), "switchingOn")
                    // Without overlay permission, the code opens the system settings page and
                    // returns without storing the flag or asking for admin.
                    if (!Settings.canDrawOverlays(this)) {
                        try {
                            val myIntent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:$packageName")
                            )
                            permissionLauncher.launch(myIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        firebaseAnalytics(
                            "AntiTheft_to_SettingForOverlay",
                            "AntiTheftActivity_to_Setting"
                        )
                        return@onSwitchChecked
                    }
                    try {
                        // The flag is written before the admin prompt, so it is true even if the
                        // user declines; onResume then resets the switch from isAdminActive.
                        preferences?.setBoolean("isAntiTheftActive", true)
                        updateSwitchBackground(it)
                      val intent =
                          Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                      intent.putExtra(
                          DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                          adminComponent
                      )
                      intent.putExtra(
                          DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                          getString(R.string.action_to)
                      )
                          // Started without a result callback; the outcome shows up through the
                          // isAdminActive check in onResume.
                          startActivity(intent)
                          firebaseAnalytics(
                              "AntiTheftActivity_to_DevicePolicyManager",
                              "AntiTheftActivity_to_DevicePolicyManager"
                          )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {

                    firebaseAnalytics("anti_theft_password_protection_off_switch","switchingOff")

                    updateSwitchBackground(it)
                    try {
                        // Forces the switch off even when the removal below throws.
                        binding?.toggleSwitch?.isChecked = false
                        preferences?.setBoolean("isAntiTheftActive", false)
                        // The admin is removed only when both the manager and the component are
                        // present.
                        if (devicePolicyManager != null && adminComponent != null) devicePolicyManager!!.removeActiveAdmin(
                            adminComponent!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    /**
     * The loading dialog is dismissed if still showing so its window does not outlive the
     * activity; the fields are then cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        firebaseAnalytics("AntiTheftActivity_onDestroy","AntiTheftActivity_onDestroy")

        try {
            if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adminComponent = null
        devicePolicyManager = null
        binding = null

    }

    override fun onResume() {
        super.onResume()

        firebaseAnalytics("AntiTheftActivity_to_onResume","AntiTheftActivity_to_onResume")

        antiTheftActive =
            preferences?.getBoolean("isAntiTheftActive", false) ?: false
        // The live admin state, not the stored preference, drives the switch, so a declined prompt
        // shows as off.
        var isAdminActive =
            adminComponent != null && devicePolicyManager?.isAdminActive(adminComponent!!) == true
        binding?.toggleSwitch?.isChecked =  isAdminActive
        updateSwitchBackground(isAdminActive)
        val _tag = "switch_state"
        Log.e(_tag,antiTheftActive.toString())
        // The info dialog appears once admin is active and only until isFirstTimeDialog has been
        // stored.
        if (adminComponent != null && devicePolicyManager?.isAdminActive(adminComponent!!) == true) {
            if (preferences != null && !preferences!!.getBoolean("isFirstTimeDialog", false)) {
                showInfoDialog()
            }
        }
    }
}
