/*
 * Settings screen with two switches that turn on spoken date announcements and spoken battery
 * percentage. Each switch saves a preference and broadcasts to the speaking service; turning one
 * on also builds a TextToSpeech engine whose onInit speaks a single sample sentence. Turning a
 * switch off goes through a confirmation dialog that either commits the change or puts the switch
 * back on. The speakingDate flag is the state shared between the switch handlers and onInit, so it
 * must be set before createTextToSpeech. A native ad fills frameLayout, and both back paths pass
 * through showInterstitialIfPossible before navigating to the main settings screen.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.R
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.data.locale.Example
import com.callanix.speakingclock.watchapp.services.speaking_clock_service.checkNotificationPermission
import com.callanix.speakingclock.watchapp.services.speaking_clock_service.sendBroadCastStartingService
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.batteryPercent
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.onSwitchChecked
import com.callanix.speakingclock.watchapp.utils.setVolumeToMax
import com.example.adssdk.native_ad.NativeAdType
import com.example.adssdk.native_ad.NativeAdUtils
import com.example.adssdk.open_app_ad.ScreenTracker
import ads.settings.AdConfig
import app.databinding.NativeAdLargeBinding
import app.databinding.OptionsBinding
import app.dialog.AdsLoadingDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.NetworkUtils
import theme.ThemeHelper

/**
 * Implements OnInitListener so the fragment itself is the callback handed to each TextToSpeech it
 * creates.
 */
class SpeakingDateFragment : BaseFragment(), TextToSpeech.OnInitListener {

    private var example: Example? = null
    /**
     * Holds at most one engine at a time; createTextToSpeech shuts the previous one down, and
     * onDestroyView shuts it down and clears it.
     */
    private var textToSpeech: TextToSpeech? = null
    /**
     * Non-null only between onCreateView and onDestroyView, which is why ad and dialog callbacks
     * reach the views through safe calls.
     */
    private var binding: OptionsBinding? = null
    /**
     * Selects the sentence onInit speaks: true gives the date sentence, false the battery
     * sentence.
     */
    private var speakingDate = false
    /**
     * Also passed as the tag to NativeAdUtils and as the logEvent to ScreenTracker.
     */
    val TAG = "SpeakingDateFragment"

    // Ad + Loading
    private var interstitialAd: InterstitialAd? = null
    /**
     * Created in onCreate and shown for a fixed wait just before an interstitial is shown.
     */
    private var loadingDialog: AdsLoadingDialog? = null
    /**
     * Set only on a failed load; once true, showInterstitialIfPossible skips all ad logic, and
     * nothing in this class clears it.
     */
    var interstitialBlocked = false

    // == Ad Logic ==
    private fun loadInterstitialAd() {
        // A null context makes the comparison false, so no load starts; the ads flag, the isInApp
        // flag and the network must also allow it.
        if (AdConfig.isOnboardingAdEnabled && !MyApplication.isInApp && context?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            val adRequest = AdRequest.Builder().build()
            activity?.applicationContext?.let { appContext ->
                InterstitialAd.load(
                    appContext,
                    getString(R.string.full_screen_with_exit_res),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            firebaseAnalytics("speaking_clock_interstitial_load", "onAdFailedToLoad")
                            interstitialAd = null
                            // Blocks later show attempts for as long as this fragment instance
                            // lives.
                            interstitialBlocked = true
                        }

                        override fun onAdLoaded(interAd: InterstitialAd) {
                            super.onAdLoaded(interAd)
                            firebaseAnalytics("speaking_clock_interstitial_load", "onAdLoaded")
                            interstitialAd = interAd
                        }
                    })
            }
        }
    }

    private fun loadNativeAd() {
        // Shows the ad container, and the included placeholder only while the container is still
        // empty.
        binding?.let {
            it.frameLayout.visibility = View.VISIBLE
            if (it.frameLayout.childCount == 0) it.includedBinding.root.visibility = View.VISIBLE
        }

        val nativeAdLargeBinding = NativeAdLargeBinding.inflate(layoutInflater)
        nativeAdLargeBinding.actionButton.cornerRadius = AdConfig.rewardedPercent
        activity?.application?.let { app ->
            NativeAdUtils(app, TAG).loadNativeAd(
                adId = getString(R.string.home_native_top),
                splashScreenEnabled = AdConfig.isSplashScreenAdEnabled,
                primaryLayout = binding?.frameLayout,
                adContainer = nativeAdLargeBinding.root,
                iconView = nativeAdLargeBinding.iconView,
                descriptionView = nativeAdLargeBinding.bodyView,
                headlineView = nativeAdLargeBinding.titleView,
                callToActionView = nativeAdLargeBinding.actionButton,
                mediaView = nativeAdLargeBinding.mediaView,
                null,
                onAdLoaded = {
                    firebaseAnalytics(it, it)
                    firebaseAnalytics("speaking_date_native", "speaking_date_native->adLoaded")
                    binding?.includedBinding?.root?.gone()
                },
                onAdFailedToLoad = { code, message ->
                    firebaseAnalytics(code, code)
                    firebaseAnalytics(message, message)
                    firebaseAnalytics("speaking_date_native", "speaking_date_native->adFailed")
                    binding?.let {
                        // Hides the container only if nothing was placed in it, so an ad that is
                        // already showing stays.
                        if (it.frameLayout.childCount == 0) {
                            it.includedBinding.root.gone()
                            it.frameLayout.gone()
                        }
                    }
                },
                premiumCallback = {
                    firebaseAnalytics("speaking_date_native", "speaking_date_native->adValidate")
                    binding?.let {
                        // Unlike the failure path, this also hides a filled container whenever
                        // isInApp is set.
                        if (it.frameLayout.childCount == 0 || MyApplication.isInApp) {
                            it.includedBinding.root.gone()
                            it.frameLayout.gone()
                        }
                    }
                },
                adLoadType = NativeAdType.PRE_CACHE_AD
            )
        }
    }

    /**
     * The isPressed check lets only user touches through, so the isChecked writes made by this
     * class fire the listener but are ignored here.
     */
    private fun onDateSwitchChanged(button: CompoundButton?, z: Boolean) {
        if (button?.isPressed == true) {
            if (z) {
                firebaseAnalytics("speaking_date_on_switch", "onSwitchSpeakDate")
                // The preference, the switch state, the TTS sample and the broadcast all happen
                // inside the block passed to checkNotificationPermission.
                activity?.checkNotificationPermission {
                    preferences?.setBoolean("trigger_date_interval", true)
                    binding?.secondSwitch?.isChecked = true
                    speakingDate = true
                    createTextToSpeech()
                    activity?.sendBroadCastStartingService("addAlarmDateSpeaking")
                }
            } else {
                speakingDate = false
                // The switch already shows off; showDateIntervalDialog decides whether that sticks
                // or is reverted.
                showDateIntervalDialog()
            }
        }
    }

    /**
     * With no loaded ad it logs the screen with an event and returns. Otherwise it attaches the
     * callbacks, logs the screen without an event and shows the ad. Without an activity it returns
     * before showing.
     */
    private fun showInterstitialAd() {
        interstitialAd?.let {
            interstitialAd?.fullScreenContentCallback = (object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    firebaseAnalytics("speaking_clock_interstitial_show", "onAdClicked")
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // The counter is reset to zero on dismissal unless AdConfig.isAdShowing is
                    // set.
                    if (!AdConfig.isAdShowing) AdConfig.adCounter = 0
                    firebaseAnalytics("speaking_clock_interstitial_show", "onAdDismissed")
                    ScreenTracker().setScreenWithEvent(logEvent = TAG)
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    super.onAdFailedToShowFullScreenContent(p0)
                    firebaseAnalytics("speaking_clock_interstitial_show", "onAdFailedToShow")
                    ScreenTracker().setScreenWithEvent(logEvent = TAG)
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
        } ?: run {
            ScreenTracker().setScreenWithEvent(logEvent = TAG)
            return
        }
        ScreenTracker().setScreenWithoutEvent(logEvent = TAG)
        interstitialAd?.show(activity ?: return)
    }

    /**
     * With the ad gates closed it logs the screen and calls onComplete at once. Otherwise
     * AdConfig.handleAdCounter picks one of two lambdas. The first lambda covers three cases: no
     * ad but a network, where it waits 3 seconds, then shows and completes; no ad and no network,
     * where it completes at once; a loaded ad, where it waits 2 seconds, then shows and completes.
     * onComplete runs right after show is called, not when the ad is dismissed.
     */
    private fun showInterstitialIfPossible(onComplete: () -> Unit) {
        if (AdConfig.isOnboardingAdEnabled && !MyApplication.isInApp && !interstitialBlocked) {
            AdConfig.handleAdCounter({
                if (interstitialAd == null) {
                    // With no context this path returns without calling onComplete.
                    val ctx = context ?: return@handleAdCounter
                    if (NetworkUtils.isNetworkAvailable(ctx)) {
                        // The wait runs in the fragment's lifecycleScope, so if the fragment is
                        // destroyed during it the coroutine is cancelled and onComplete never
                        // runs.
                        lifecycleScope.launch {
                            loadingDialog?.show()
                            // The 3 second wait gives a load that is still pending the chance to
                            // set interstitialAd; if it is still null, showInterstitialAd only
                            // logs the screen.
                            delay(3000)
                            loadingDialog?.let {
                                if (it.isShowing) {
                                    it.dismiss()
                                }
                            }
                            showInterstitialAd()
                            onComplete()
                        }
                        return@handleAdCounter
                    }
                }
                if (interstitialAd == null) {
                    onComplete()
                    return@handleAdCounter
                }
                lifecycleScope.launch {
                    loadingDialog?.show()
                    delay(2000)
                    loadingDialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }
                    showInterstitialAd()
                    onComplete()
                }
            }, {
                // On handleAdCounter's second path the caller proceeds with no ad.
                onComplete()
            })
        } else {
            ScreenTracker().setScreenWithEvent(logEvent = TAG)
            onComplete()
        }
    }

    /**
     * Each new engine calls onInit once, so enabling a switch speaks exactly one sample after the
     * old engine is released.
     */
    private fun createTextToSpeech() {
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(context, this)
    }

    /**
     * Battery-off confirmation: OK saves false, unchecks the switch and broadcasts; Cancel checks
     * the switch again. setCancelable(false) means only one of the two buttons can close it.
     */
    private fun showBatteryPercentDialog() {
        val listener = DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
                firebaseAnalytics("speaking_percent_off_switch", "offSwitchSpeakBattery")
                preferences?.setBoolean("SPEAK_PERCENT", false)
                binding?.firstSwitch?.isChecked = false
                speakingDate = false
                // The same action string is broadcast when the switch is turned on, and the
                // preference is written before the broadcast in both cases.
                activity?.sendBroadCastStartingService("ADD_PERCENT_BATTERY_SPEAK")
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.dismiss()
                binding?.firstSwitch?.isChecked = true
            }
        }
        activity?.let {
            AlertDialog.Builder(it).setMessage(getString(R.string.speakBattery)).setPositiveButton(
                getString(R.string.ok),
                listener
            ).setNegativeButton(getString(R.string.cancel), listener).setCancelable(false).show()
        }
    }

    /**
     * Date-off confirmation: unlike the battery dialog, the OK path also passes through
     * checkNotificationPermission before it saves false and broadcasts.
     */
    private fun showDateIntervalDialog() {
        val listener = DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
                firebaseAnalytics("speaking_date_off_switch", "offSwitchSpeakDate")
                activity?.checkNotificationPermission {
                    preferences?.setBoolean("trigger_date_interval", false)
                    binding?.secondSwitch?.isChecked = false
                    activity?.sendBroadCastStartingService("addAlarmDateSpeaking")
                }
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.dismiss()
                // Cancel restores the switch; being a programmatic change, it is ignored by
                // onDateSwitchChanged.
                binding?.secondSwitch?.isChecked = true
            }
        }
        activity?.let {
            AlertDialog.Builder(it).setMessage(getString(R.string.speakDate)).setPositiveButton(
                getString(R.string.ok),
                listener
            ).setNegativeButton(getString(R.string.cancel), listener).setCancelable(false).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an activity, onCreate returns here and skips both the interstitial load and the
        // back handler.
        loadingDialog = AdsLoadingDialog(activity ?: return)
        loadInterstitialAd()
        // The system back press follows the same ad-then-navigate path as the back image.
        handleBackPress(this) {
            firebaseAnalytics("speaking_date_back_btn1", "clickingBackBtn")
            showInterstitialIfPossible {
                navigateTo(this, R.id.mainSettingFragment)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view at all when the fragment has no activity.
        ThemeHelper.applyTheme(activity ?: return null, preferences)
        binding = OptionsBinding.inflate(inflater, container, false)
        // Hides the ad container when offline or when isInApp is set.
        if (!NetworkUtils.isNetworkAvailable(requireContext()) || MyApplication.isInApp) {
            binding?.frameLayout?.gone()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Wrapped because dismissing can throw if the dialog's window is already gone.
            loadingDialog?.let { if (it.isShowing) it.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        textToSpeech?.shutdown()
        example = null
        textToSpeech = null
        // Clearing binding turns later ad and dialog callbacks into no-ops through their safe
        // calls.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stops speech in progress but keeps the engine, so it can be reused until onDestroyView
        // shuts it down.
        textToSpeech?.stop()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Both OutOfMemoryError and other exceptions are caught and printed, so a fullscreen
            // failure does not end onResume.
            enterFullScreen(this)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("speaking_date_opened", "openForViewed")
        loadNativeAd()
        // Without a context the rest of view setup is skipped, leaving the switches without
        // listeners.
        val imageSrc = Glide.with(context ?: return).load(themeColor)
        binding?.secondImage?.apply {
            imageSrc.into(this)
            // The saved state is applied before the listener is attached, so this write triggers
            // no handler.
            binding?.secondSwitch?.isChecked = (preferences?.getBoolean(
                "trigger_date_interval",
                false
            ) ?: false)
            binding?.secondSwitch?.setOnCheckedChangeListener { button, z ->
                onDateSwitchChanged(button, z)
            }
            binding?.firstImage?.clickListener {
                firebaseAnalytics("speaking_date_back_btn0", "clickingBackBtn")
                showInterstitialIfPossible {
                    navigateTo(this@SpeakingDateFragment, R.id.mainSettingFragment)
                }
            }
            binding?.fifthLayout?.clickListener {
                firebaseAnalytics("speaking_date_select_interbtn", "selectIntervalDate")
                // isFromMain is false here, telling the interval screen it was opened from this
                // fragment.
                val args = bundleOf("isFromMain" to false)
                navigateWithArgs(this@SpeakingDateFragment, R.id.selectIntervalFragment, args)
            }
            binding?.let {
                it.firstText.isSelected = true
                it.firstSwitch.isChecked = (preferences?.getBoolean("SPEAK_PERCENT", false) ?: false)
                it.firstSwitch.onSwitchChecked { z ->
                    if (z) {
                        activity?.checkNotificationPermission {
                            preferences?.setBoolean("SPEAK_PERCENT", true)
                            it.firstSwitch.isChecked = true
                            // Set to false so the new engine's onInit speaks the battery sentence.
                            speakingDate = false
                            activity?.sendBroadCastStartingService("ADD_PERCENT_BATTERY_SPEAK")
                            createTextToSpeech()
                        }
                    } else {
                        speakingDate = false
                        showBatteryPercentDialog()
                    }
                }
            }
        }
    }

    /**
     * Non-success status values fall through the when and nothing is spoken. The date is formatted
     * as two-digit day, two-digit month and four-digit year joined by hyphens, with English digits
     * and separators. A batteryPercent of 80 gives "Your phone battery is 80 percent".
     */
    override fun onInit(i: Int) {
        when (i) {
            TextToSpeech.SUCCESS -> {
                textToSpeech?.setLanguage(Locale.US)
                val currentDate = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date())
                val speckValue = if (speakingDate) "Your date is $currentDate" else
                    "Your phone battery is ${context?.batteryPercent()} percent"
                // Speech needs both CheckForImage flags in the stated state; volume is raised
                // first, and QUEUE_FLUSH drops anything already queued on this engine.
                if (CheckForImage.IS_SHOW_OPEN_AD && !CheckForImage.IS_CALL_RECEIVED) {
                    context?.setVolumeToMax()
                    textToSpeech?.speak(speckValue, TextToSpeech.QUEUE_FLUSH, Bundle().apply { putInt("streamType", 2) }, null)
                }
            }
        }
    }
}
