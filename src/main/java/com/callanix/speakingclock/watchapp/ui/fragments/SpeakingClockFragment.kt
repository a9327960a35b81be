/*
 * Settings screen that switches four speaking-clock triggers (pocket sensor, shake, clap and
 * whistle) on and off. Each change is saved to preferences, then sent as a local broadcast to
 * SpeakingClockService, which is started first if it is not running. Clap and whistle need
 * RECORD_AUDIO and cannot both be on: turning one on while the other is on opens a dialog that
 * must stop the other first. On API 33 and above, enabling a trigger also waits for notification
 * permission. Leaving the screen by back press or the on-screen back image goes through an
 * interstitial gate, which may show a loading dialog and an ad before navigating; a native ad is
 * loaded into detailsFrame.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.databinding.NativeAdLargeBinding
import app.databinding.SettingsItemBinding
import app.dialog.AdsLoadingDialog
import res.R
import permission.audioRationale
import permission.notificationRationale
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.services.speaking_clock_service.SpeakingClockService
import com.callanix.speakingclock.watchapp.utils.callPermission
import com.callanix.speakingclock.watchapp.utils.checkPermissionsGranted
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.isMyServiceRunning
import com.callanix.speakingclock.watchapp.utils.onSwitchChecked
import com.callanix.speakingclock.watchapp.utils.show
import com.callanix.speakingclock.watchapp.utils.yesNoDialog
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.example.adssdk.native_ad.NativeAdType
import com.example.adssdk.native_ad.NativeAdUtils
import com.example.adssdk.open_app_ad.ScreenTracker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ads.settings.AdConfig
import app.ads.AdManager
import theme.ThemeHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeakingClockFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every callback that can run later
     * reaches views through safe calls.
     */
    private var binding: SettingsItemBinding? = null

    /**
     * Filled only by the load callback in loadInterstitialAd; null means no ad has loaded yet or
     * the load failed.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * The single runtime permission that both the clap switch and the whistle switch check and
     * request.
     */
    private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    /**
     * Created in onCreate from the hosting activity, shown during the ad wait in
     * showLoadingThenAd, and dismissed there or in onDestroyView.
     */
    private var loadingDialog: AdsLoadingDialog? = null


    /**
     * Starts true and is cleared by the clap or whistle switch when RECORD_AUDIO is not yet
     * granted at the moment of the toggle.
     */
    private var permissionGranted = true

    /**
     * Lazy so that getString runs only when the label is first built in onResume, after the
     * fragment is attached; the order follows the stored "languageNo" index 0 to 15.
     */
    private val languageNames: Array<String> by lazy {
        arrayOf(
            getString(R.string.language_no_0),
            getString(R.string.language_no_1),
            getString(R.string.language_no_2),
            getString(R.string.language_no_3),
            getString(R.string.language_no_4),
            getString(R.string.language_no_5),
            getString(R.string.language_no_6),
            getString(R.string.language_no_7),
            getString(R.string.language_no_8),
            getString(R.string.language_no_9),
            getString(R.string.language_no_10),
            getString(R.string.language_no_11),
            getString(R.string.language_no_12),
            getString(R.string.language_no_13),
            getString(R.string.language_no_14),
            getString(R.string.language_no_15)
        )

    }
    /**
     * When true, showInterstitialIfPossible skips the ad and navigates straight away; a failed
     * interstitial load sets it, so that back navigation is not held up.
     */
    private var interstitialShown = false

    fun setInterstitialShown(value: Boolean) {
        interstitialShown = value
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no activity, no view is created; otherwise the theme is applied to the activity
        // before the layout is inflated.
        val ctx = activity ?: return null
        ThemeHelper.applyTheme(ctx, preferences)
        binding = SettingsItemBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissal is wrapped so that an exception from the dialog during teardown is only
        // printed.
        try {
            loadingDialog?.takeIf { it.isShowing }?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        firebaseAnalytics("SpeakingClock_onDestroyView", "onDestroyView")

        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity ?: return
        loadingDialog = AdsLoadingDialog(activity)

        // The interstitial starts loading in onCreate, before the view exists, so it has the most
        // time to be ready when the user leaves.
        loadInterstitialAd()
        // System back goes through the same ad gate as the on-screen back image before returning
        // to mainFragment.
        handleBackPress {
            firebaseAnalytics("speaking_clock_back_btn1", "clickingBackBtn")
            showInterstitialIfPossible {
                navigateTo(this, R.id.mainFragment)
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // The switches are re-read from preferences on every resume, so they match what was saved
        // while the screen was away; the keys are the same ones the toggles write.
        binding?.firstSwitch?.isChecked = preferences?.getBoolean("service_status", false) ?: false
        binding?.thirdSwitch?.isChecked = preferences?.getBoolean("clapping_status", false)?: false
        binding?.fourthSwitch?.isChecked = preferences?.getBoolean("SPEAK_WHISTLE", false)?: false
        binding?.secondSwitch?.isChecked = preferences?.getBoolean("service_shake", false) ?: false

        enterFullScreen()
        // The label is rebuilt here because the language is chosen on speakingLanguageFragment,
        // and returning from it resumes this screen.
        binding?.subtitleText?.text = buildLanguageLabel()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("speaking_clock_opened", "openForViewed")

        // The native ad area is hidden when offline or when MyApplication.isInApp is set; the
        // early return leaves the rest of setup undone if the context is gone.
        if (!AdManager.isNetworkAvailable(context ?: return) || MyApplication.isInApp) {
            binding?.detailsFrame?.let { gone(it) }
        }

        val request = Glide.with(context ?: return).load(themeColor)
        // The seek bar, click listeners and native ad are set up only when the binding and
        // secondImage exist.
        binding?.secondImage?.let { image ->
            request.into(image)
            setupClapSeekbar()
            setupViewClickListeners()
            loadNativeAd()
        }
    }

    private fun setupClapSeekbar() = binding?.run {
        // contentLayout holds the clap settings and is visible only while the clap switch is on.
        if (thirdSwitch.isChecked) show(contentLayout) else gone(contentLayout)

        // The saved value is a float, 10 by default, so the bar starts at 10. The bar runs from 8
        // to 18 where a minimum can be set; otherwise it runs from 0 to 18.
        seekBar.progress = preferences?.getFloat("SEEKBAR_VAL", 10f)?.toInt()!!
        seekBar.max = 18
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            seekBar.min = 8
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // On API levels where min is not set, values under 8 snap to 0 and are not
                    // saved. For example, dragging to 5 shows 0 and keeps the old value, while
                    // dragging to 12 stores 12.0.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O || progress >= 8) {
                        preferences?.setFloat("SEEKBAR_VAL", progress.toFloat())
                    } else seekBar.progress = 0
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}
            override fun onStopTrackingTouch(seek: SeekBar) {}
        })
    }

    /**
     * Clap is enabled only after the notification check. On success the flag is saved, the
     * settings section is shown and CLAPPING is broadcast; on denial the switch and flag go back
     * to off.
     */
    private fun enableSpeakOnClap() {
        checkNotificationPermission(
            onEnabled = {
                preferences?.setBoolean("clapping_status", true)
                binding?.thirdSwitch?.isChecked = true
                binding?.contentLayout?.let { show(it) }
                sendBroadCast("CLAPPING")
            },
            onDisabled = {
                preferences?.setBoolean("clapping_status", false)
                binding?.thirdSwitch?.isChecked = false
                binding?.contentLayout?.let { gone(it) }
            }
        )
    }

    /**
     * Works like enableSpeakOnClap for the whistle flag and switch, except that there is no
     * settings section to show or hide.
     */
    private fun enableSpeakOnWhistle() {
        checkNotificationPermission(
            onEnabled = {
                preferences?.setBoolean("SPEAK_WHISTLE", true)
                binding?.fourthSwitch?.isChecked = true
                sendBroadCast("WHISTLE")
            },
            onDisabled = {
                preferences?.setBoolean("SPEAK_WHISTLE", false)
                binding?.fourthSwitch?.isChecked = false
            }
        )
    }


    private fun checkNotificationPermission(
        onEnabled: (() -> Unit)? = null,
        onDisabled: (() -> Unit)? = null,
        onReady: (() -> Unit)? = null
    ) {
        // API 33 is the first level where POST_NOTIFICATIONS is a runtime permission. If the
        // activity is gone, none of the callbacks run. When granted, onReady runs before
        // onEnabled.
        if (Build.VERSION.SDK_INT >= 33) {
            val activity = activity
            activity?.let {
                it.callPermission(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    rationale = notificationRationale,
                    onGranted = {
                        onReady?.invoke()
                        onEnabled?.invoke()
                    },
                    onDenied = { onDisabled?.invoke() },
                    onPermanentlyDenied = { onDisabled?.invoke() }
                )
            }
        } else {
            // Below API 33 no request is needed, so both callbacks run at once in the same order.
            onReady?.invoke()
            onEnabled?.invoke()
        }
    }


    private fun setupViewClickListeners() = binding?.run {
        // The on-screen back image follows the same path as the system back handler set in
        // onCreate, with its own analytics event.
        firstImage.clickListener {
           firebaseAnalytics("speaking_clock_back_btn0", "clickingBackBtn")
           showInterstitialIfPossible {
                navigateTo(this@SpeakingClockFragment, R.id.mainFragment)
            }
        }

        detailsLayout.clickListener {

            firebaseAnalytics("speaking_clock_language_btn", "clickingSpeakingClockLanguage")

            navigateTo(this@SpeakingClockFragment, R.id.speakingLanguageFragment)
        }

        // Both branches broadcast the same POCKET_DETECTION action. The intent carries no on or
        // off value, so the new state exists only in the "service_status" preference written just
        // before.
        firstSwitch.onSwitchChecked { checked ->
            if (checked) {
                 firebaseAnalytics("speak_on_Sensor_on_switch", "onSwitchSpeakSensor")
                // A denied notification permission flips the switch back off and stores false, so
                // the UI and the preference stay in step.
                checkNotificationPermission(
                    onEnabled = {
                        firstSwitch.isChecked = true
                        preferences?.setBoolean("service_status", true)
                        sendBroadCast("POCKET_DETECTION")
                    },
                    onDisabled = {
                        firstSwitch.isChecked = false
                        preferences?.setBoolean("service_status", false)
                    }
                )
            } else {
                 firebaseAnalytics("speak_on_Sensor_off_switch", "offSwitchSpeakSensor")
                preferences?.setBoolean("service_status", false)
                sendBroadCast("POCKET_DETECTION")
            }
        }

        secondSwitch.onSwitchChecked { checked ->
            if (checked) {
                 firebaseAnalytics("speak_on_shake_on_switch", "onSwitchSpeakShake")
                // The enabled path does not set isChecked, because the user's toggle has already
                // set it; only the denied path changes the switch.
                checkNotificationPermission(
                    onEnabled = {
                        preferences?.setBoolean("service_shake", true)
                        sendBroadCast("SHAKE_DETECTOR")
                    },
                    onDisabled = {
                        secondSwitch.isChecked = false
                        preferences?.setBoolean("service_shake", false)
                    }
                )
            } else {
                 firebaseAnalytics("speak_on_shake_off_switch", "offSwitchSpeakShake")
                preferences?.setBoolean("service_shake", false)
                sendBroadCast("SHAKE_DETECTOR")
            }
        }


        // -----------------------------
        // CLAPPING SWITCH
        // -----------------------------
        thirdSwitch.onSwitchChecked { checked ->

            context?.let {
                // The audio permission is requested on every toggle, including switching off, so
                // turning clap off takes effect only in onGranted; a denial forces the switch off
                // either way.
                if(!checkPermissionsGranted(it, permissions)) {
                    permissionGranted = false
                }
            }
            activity?.callPermission(
                permissions,
                   rationale = audioRationale,
                onGranted = {
                    if (checked) {
                        // Clap and whistle cannot be on together. If whistle is on, the user must
                        // confirm stopping it, and clap is enabled in that dialog's yes callback.
                        if (binding?.fourthSwitch?.isChecked == true) {
                            stopWhistleService { enableSpeakOnClap() }
                        } else {
                            enableSpeakOnClap()
                        }
                    } else {
                        // Switching off needs no notification check: the flag is cleared, the
                        // section is hidden and CLAPPING is broadcast so the service can read the
                        // new state.
                        binding?.thirdSwitch?.isChecked = false
                        preferences?.setBoolean("clapping_status", false)
                        binding?.contentLayout?.let { gone(it) }
                        sendBroadCast("CLAPPING")
                    }
                },
                onDenied = {
                    thirdSwitch.isChecked = false
                },
                onPermanentlyDenied = {
                    thirdSwitch.isChecked = false
                }
            )
        }

        // Mirrors the clap switch with the roles reversed: turning whistle on while clap is on
        // goes through stopClappingService first.
        fourthSwitch.onSwitchChecked { checked ->
            context?.let {
                if(!checkPermissionsGranted(it, permissions)) {
                    permissionGranted = false
                }
            }

            activity?.callPermission(
                permissions,
                rationale = audioRationale,
                onGranted = {
                    if (checked) {
                        if (binding?.thirdSwitch?.isChecked == true) {
                            stopClappingService { enableSpeakOnWhistle() }
                        } else {
                            enableSpeakOnWhistle()
                        }
                    } else {
                        binding?.fourthSwitch?.isChecked = false
                        preferences?.setBoolean("SPEAK_WHISTLE", false)
                        sendBroadCast("WHISTLE")
                    }
                },
                onDenied = {
                    fourthSwitch.isChecked = false
                },
                onPermanentlyDenied = {
                    fourthSwitch.isChecked = false
                }
            )
        }

    }
    /**
     * Every broadcast goes through checkNotificationPermission with only onReady. On API 33 and
     * above, nothing is sent unless notification permission is granted, and this check can run
     * again inside callbacks that have just passed it.
     */
    private fun sendBroadCast(action: String) {
        val i = Intent().apply {
            this.action = "SPEAKING_CLOCK_BROADCAST"
            putExtra("SPEAKING_CLOCK_BROADCAST_OPTION", action)
        }
        checkNotificationPermission(
            onEnabled = null,
            onDisabled = null,
            onReady = {
                val context = context ?: return@checkNotificationPermission
                    lifecycleScope.launch {
                        // When the service is not running it is started in the foreground,
                        // followed by a one-second wait. A LocalBroadcastManager broadcast reaches
                        // only receivers already registered and is not queued for later ones.
                        if (!isMyServiceRunning(context, SpeakingClockService::class.java)) {
                            ContextCompat.startForegroundService(context, Intent(context, SpeakingClockService::class.java))
                            delay(1000)
                        }
                        // The intent carries only the trigger name under
                        // "SPEAKING_CLOCK_BROADCAST_OPTION"; the trigger's state is read from
                        // preferences.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(i)
                    }

            }
        )
    }

    private fun loadInterstitialAd() {
        // No interstitial is loaded when the onboarding ad flag is off, when MyApplication.isInApp
        // is set, or when there is no network; in those cases interstitialAd stays null.
        if (!AdConfig.isOnboardingAdEnabled() || MyApplication.isInApp) return

        if (!AdManager.isNetworkAvailable(context ?: return)) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            activity?.applicationContext?: return,
            getString(R.string.speaking_clock_interstitial_id),
            adRequest,
            object :  InterstitialAdLoadCallback() {
                override fun onAdLoaded(interAd: InterstitialAd) {
                    super.onAdLoaded(interAd)
                    firebaseAnalytics("speaking_clock_interstitial_loaded", "speaking_clock_interstitial_loaded")
                    interstitialAd = interAd

                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    firebaseAnalytics("speaking_clock_interstitial_failed", "speaking_clock_interstitial_failed")
                    interstitialAd = null

                    // A failed load marks the interstitial as shown, so showInterstitialIfPossible
                    // takes the no-ad path right away instead of waiting for a loading dialog.
                    setInterstitialShown(true)
                }
            }
        )
    }

    private fun loadNativeAd() {
        binding?.let { bind ->
            bind.detailsFrame.visibility = View.VISIBLE

            if (bind.detailsFrame.childCount == 0) bind.includedBinding.root.visibility = View.VISIBLE
        }

        val admobNativeView = NativeAdLargeBinding.inflate(layoutInflater)
        // The call-to-action button's corner radius comes from the ad configuration rather than
        // the layout.
        admobNativeView.actionButton.setCornerRadius(AdConfig.getNativePercent())
        // The SDK helper is built on the Application, not the Activity; if either is missing the
        // ad is not loaded. shouldLoadAd comes from the privacy ad flag.
        NativeAdUtils(
            activity = (activity ?: return).application ?: return,
            logTag = "SpeakingClockFragment"
        ).loadNativeAd(
            adUnitId = getString(R.string.speaking_clock_native_id),
            shouldLoadAd = AdConfig.isPrivacyAdEnabled(),
            nativeContainer = binding?.detailsFrame,
            adView = admobNativeView.root,
            iconView = admobNativeView.iconView,
            bodyView = admobNativeView.bodyView,
            headline = admobNativeView.titleView,
            actionBtn = admobNativeView.actionButton,
            mediaView = admobNativeView.mediaView,
            customLinkView = null,

            onAdLoaded = { tag ->
                 firebaseAnalytics(tag, tag)
                 firebaseAnalytics("speaking_clock_native", "speaking_clock_native->adLoaded")
                binding?.includedBinding?.root?.let { gone(it) }
            },
            onAdFailed = { error, tag ->
                 firebaseAnalytics(error, error)
                 firebaseAnalytics(tag, tag)
                 firebaseAnalytics("speaking_clock_native", "speaking_clock_native->adFailed")
                binding?.let {
                    // On failure the placeholder and frame are hidden only when nothing was placed
                    // in the frame; an ad that is already shown stays.
                    if (it.detailsFrame.childCount == 0) {
                        gone(it.includedBinding.root)
                        gone(it.detailsFrame)
                    }
                }
            },
            onAdValidate = {
                 firebaseAnalytics("speaking_clock_native", "speaking_clock_native->adValidate")
                binding?.let {
                    // Validation also hides an empty frame, and hides the frame in every case when
                    // MyApplication.isInApp is set.
                    if (it.detailsFrame.childCount == 0 || MyApplication.isInApp) {
                        gone(it.includedBinding.root)
                        gone(it.detailsFrame)
                    }
                }
            },
            adStatus = NativeAdType.PRE_CACHE_AD
        )
    }

    private fun buildLanguageLabel(): String {
        val index = preferences?.getInt("languageNo", 0) ?: 0
        // An index outside 0 to 15 falls back to the first name, so a stored value of 20 shows
        // language_no_0 after the label prefix.
        return if (index in languageNames.indices) {
            "${getString(R.string.speaking_language_label)} ${languageNames[index]}"

        }else {
            "${getString(R.string.speaking_language_label)} ${languageNames[0]}"
        }
    }
    private fun stopClappingService(onDone: (() -> Unit)?) {
        val host = activity ?: return
        val msg = getString(R.string.stop_clapping_message)
        // Yes turns clapping off with a toast, saves that, hides its section and broadcasts
        // CLAPPING before onDone enables the whistle. No keeps clap on and undoes the whistle
        // switch the user just turned on.
        yesNoDialog(host, message = msg,
            onYes = {
                activity?.let { toast(it, getString(R.string.clapping_stopped)) }
                binding?.thirdSwitch?.isChecked = false
                preferences?.setBoolean("clapping_status", false)
                binding?.contentLayout?.let { gone(it) }
                sendBroadCast("CLAPPING")
                onDone?.invoke()
            },
            onNo = {
                binding?.contentLayout?.let { show(it) }
                binding?.thirdSwitch?.isChecked = true
                binding?.fourthSwitch?.isChecked = false
            }
        )
    }

    private fun stopWhistleService(onDone: (() -> Unit)?) {
        val host = activity ?: return
        val msg = getString(R.string.stop_whistle_message)
        // Yes clears the whistle flag and broadcasts WHISTLE, then runs onDone. It also hides
        // contentLayout, which enableSpeakOnClap shows again. No reverts the clap switch that
        // started this and leaves whistle on.
        yesNoDialog(
            host,
            message = msg,
            onYes = {
                binding?.fourthSwitch?.isChecked = false
                preferences?.setBoolean("SPEAK_WHISTLE", false)
                binding?.contentLayout?.let { gone(it)}
                sendBroadCast("WHISTLE")
                onDone?.invoke()
            },
            onNo = {
                binding?.thirdSwitch?.isChecked = false
                binding?.fourthSwitch?.isChecked = true
            }
        )
    }

    private fun showOpenAppAd() {
        val ad = interstitialAd
        // With no loaded ad, only the screen event is recorded and the method returns; the caller
        // still goes on to onFinished.
        if (ad == null) {
            ScreenTracker().setScreenWithEvent("SpeakingClockFragment")
            return
        }

        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdClicked")

            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdDismissed")

                // The shared ad counter resets to 0 after this ad is dismissed, unless AdConfig
                // reports that an ad is still showing.
                if (!AdConfig.isAdShowing()) {
                    AdConfig.setAdCounter(0)
                }

                ScreenTracker().setScreenWithEvent("SpeakingClockFragment")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdFailedToShow")
                ScreenTracker().setScreenWithEvent("SpeakingClockFragment")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdImpression")

            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdShow")

            }
        }

        // The screen is recorded without an event just before the ad opens; the dismiss and
        // failure callbacks record it with an event afterwards.
        ScreenTracker().setScreenWithoutEvent("SpeakingClockFragment")
        interstitialAd?.show(activity ?: return)

    }

    /**
     * After the wait, the dialog is dismissed and showOpenAppAd runs, then onFinished runs at
     * once. Navigation does not wait for the ad to be dismissed.
     */
    private suspend fun showLoadingThenAd(delayTime: Long, onFinished: () -> Unit) {
        loadingDialog?.show()

        // With no ad loaded, this wait is what lets a load still in progress finish. If
        // interstitialAd is set within the wait, it is shown; otherwise showOpenAppAd only records
        // the screen.
        kotlinx.coroutines.delay(delayTime)

        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        showOpenAppAd()
        onFinished()
    }

    private fun showInterstitialIfPossible(onFinished: () -> Unit) {
        // The ad is skipped when the onboarding flag is off, when MyApplication.isInApp is set, or
        // when the interstitial is already marked as shown, including after a failed load.
        val canShow = AdConfig.isOnboardingAdEnabled() && !MyApplication.isInApp && !interstitialShown

        if (!canShow) {
            ScreenTracker().setScreenWithEvent("SpeakingClockFragment")
            onFinished()
            return
        }

        // AdConfig.handleAdCounter picks between the two paths; orElse navigates without any ad.
        AdConfig.handleAdCounter(ifTrue = {
            val ctx = context
            when {
                // With no ad and a network, a 3000 ms loading wait gives the pending load a
                // chance. With no ad and no network, navigation happens at once. With a loaded ad,
                // the wait is 2000 ms before it is shown.
                interstitialAd == null && ctx != null && AdManager.isNetworkAvailable(ctx) -> {
                    lifecycleScope.launch { showLoadingThenAd(3000, onFinished) }
                }

                interstitialAd == null && ctx != null -> onFinished()

                interstitialAd != null -> {
                    lifecycleScope.launch { showLoadingThenAd(2000, onFinished) }
                }
            }
        }, orElse = { onFinished() })
    }

}
