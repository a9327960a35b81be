/*
 * Runs the first-launch privacy screen: it shows the policy text and link, and when the user taps
 * continue it loads either an open-app ad or an interstitial, then moves on to the main flow. The
 * ad load callbacks and a countdown timer both lead to showAdAndNavigate, which picks the ad to
 * show, or navigates straight away when no ad may be shown. The flags isPaused, acceptClicked and
 * navigatedToMain are shared by all these paths, and each path checks them so that a late callback
 * after pausing, or a second trigger, does nothing. Lifecycle methods set those flags and tear
 * down the dialog and timer.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.StatFs
import android.text.method.ScrollingMovementMethod
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.databinding.ButtonItemBinding2
import app.di.ResourceIds
import app.di.StringIds
import app.dialog.PrivacyLoadingDialog
import app.interstitial.InterstitialAdUtils
import openad.OpenAdUtils
import ads.settings.AdConfig
import theme.ThemeHelper
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.ui.activities.intro_slider_screen.IntroSliderScreen
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.loadBackground
import com.callanix.speakingclock.watchapp.utils.extenstions.openExternalUrl
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.example.adssdk.native_ad.NativeAdType
import com.example.adssdk.native_ad.NativeAdUtils
import com.example.adssdk.open_app_ad.ScreenTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PrivacyActivity : BaseActivity() {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance: onCreate sets it to true and
         * tapping continue clears it through setVisibleFlag.
         */
        private var privacyVisible = false
        fun setVisibleFlag(visible: Boolean) {
            privacyVisible = visible
        }
    }

    val logTag: String = "PrivacyActivity"

    private var binding: ButtonItemBinding2? = null

    private var appPreference: AppPreference? = null

    /**
     * Set in onPause and onDestroy and cleared in onResume; every ad and timer path stops while it
     * is true.
     */
    private var isPaused = false
    /**
     * Set only by navigateToMain, so the delayed show paths and the timer can tell that navigation
     * has already started.
     */
    private var navigatedToMain = false
    /**
     * Tapping continue sets this to false and onPause sets it to true, so a pause blocks pending
     * callbacks until the button is tapped again.
     */
    private var acceptClicked = false

    /**
     * A true value makes checkInterstitialAllowed return false, which sends showAdAndNavigate to
     * the next branch.
     */
    private var interAdFailed = false
    private var openAdFailed = false

    private var adJob: Job? = null
    private var loadingDialog: PrivacyLoadingDialog? = null
    private var timer: CountDownTimer? = null

    /**
     * Overwritten on every tick, so a restarted timer counts down only the time left, not the full
     * 10 seconds.
     */
    private var timeoutMillis: Long = 10000L

    /**
     * Waits briefly, then navigates and shows the open ad on top; the ad's callbacks finish this
     * activity.
     */
    private suspend fun handleOpenAdShow() {
        // An ad that is already loaded gets a 1000 ms wait; otherwise the wait is 5000 ms, which
        // gives a pending load time to finish.
        val waitTime = if (OpenAdUtils.instance.getLoadedAd() != null) 1000L else 5000L

        delay(waitTime)
        // Checked again after the delay, because the user may have paused or another path may have
        // navigated while it was waiting.
        if (isPaused || acceptClicked || navigatedToMain) return
        navigateToMain()
        showOpenAd()
    }

    /**
     * Every one of the four outcomes (already loaded, loaded, failed, validate) cancels the
     * timeout and calls showAdAndNavigate, so the ad callback replaces the timer as the trigger.
     */
    private fun loadInterstitialAd() {
        InterstitialAdUtils(this, logTag).loadLowAd(
            getString(StringIds.privacyInterstitialId),
            AdConfig.isLanguageDialogAdEnabled(),
            {
                Log.d(logTag, "loadInterstitialAd -> adAlreadyLoaded")
                interAdFailed = false
                firebaseAnalytics(
                    "privacy_interstitial_already_loaded",
                    "privacy_interstitial_already_loaded"
                )
                // Callbacks that arrive after onPause are ignored and leave the timer as it is.
                if (!isPaused && !acceptClicked) {
                    timer?.cancel()
                    showAdAndNavigate()
                }
            },
            {
                Log.d(logTag, "loadInterstitialAd -> adLoaded")
                firebaseAnalytics(it, it)
                interAdFailed = false
                firebaseAnalytics(
                    "privacy_interstitial_loaded",
                    "privacy_interstitial_loaded"
                )
                if (!isPaused && !acceptClicked) {
                    timer?.cancel()
                    showAdAndNavigate()
                }
            },
            { error, ms ->
                Log.d(logTag, "loadInterstitialAd -> adFaileds")
                firebaseAnalytics(error, error)
                firebaseAnalytics(ms, ms)
                firebaseAnalytics("privacy_interstitial_failed", "privacy_interstitial_failed")
                // Marking failure still calls showAdAndNavigate; with the flag set, the
                // interstitial branch is skipped and the else branch navigates without an ad.
                interAdFailed = true
                if (!isPaused && !acceptClicked) {
                    timer?.cancel()
                    showAdAndNavigate()
                }
            },
            {
                Log.d(logTag, "loadInterstitialAd -> adValidate")
                // The validate outcome is treated like a failure here, so no interstitial show is
                // tried.
                interAdFailed = true
                firebaseAnalytics(
                    "privacy_interstitial_validate",
                    "privacy_interstitial_validate"
                )
                if (!isPaused && !acceptClicked) {
                    timer?.cancel()
                    showAdAndNavigate()
                }
            }
        )
    }

    /**
     * Loaded, failed and validate all cancel the timer and go to showAdAndNavigate; only
     * openAdFailed differs, and that decides whether the open ad branch can be taken.
     */
    private fun loadOpenAd() {
        OpenAdUtils(
            this,
            AdConfig.isExitAdEnabled(),
            getString(StringIds.privacyOpenAdId)
        ).loadAd(
            {
                openAdFailed = false
                Log.d(logTag, "loadOpenAd -> onOpenAdLoaded")
                if (!isPaused && !acceptClicked) {
                    timer?.cancel()
                    showAdAndNavigate()
                }
            },
            {
                openAdFailed = true
                Log.d(logTag, "loadOpenAd -> onOpenAdFailed")
                if (!isPaused && !acceptClicked) {
                    timer?.cancel()
                    showAdAndNavigate()
                }
            },
            {
                openAdFailed = true
                Log.d(logTag, "loadOpenAd -> onOpenAdValidate")
                if (!isPaused && !acceptClicked) {
                    timer?.cancel()
                    showAdAndNavigate()
                }
            }
        )
    }

    /**
     * Must run before any ad is shown, because the show paths finish this activity from the ad
     * callbacks.
     */
    private fun navigateToMain() {
        navigatedToMain = true
        // Persisted so that later launches can tell this screen was already passed.
        appPreference?.setBoolean("isFirstTime1", true)
        appPreference?.setBoolean("lockEnabled", false)
        firebaseAnalytics("move_Privacy_to_Main", "move_Privacy_to_Main")
        // With the flag set, MainActivity opens with the isSpeakTesting extra; otherwise the intro
        // slider opens with NEW_TASK and CLEAR_TOP flags.
        if (CheckForImage.val_ab_testing_speaking) {
            val intent = Intent(
                this,
                MainActivity::class.java
            )
            intent.putExtra("isSpeakTesting", true)
            startActivity(intent)
            firebaseAnalytics("privacyABTestTrue", "privacyABTestTrue")
        } else {
            startActivity(
                Intent(
                    this,
                    IntroSliderScreen::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            firebaseAnalytics("privacyABTestFalse", "privacyABTestFalse")
        }
    }

    /**
     * Starts loading the main screen's native ad while the user reads the policy, with
     * PRE_CACHE_AD; its callbacks only log analytics and do not affect navigation.
     */
    private fun preCacheMainNative() {
        val prCache = NativeAdUtils(application, logTag)
        prCache.loadNativeAd(
            getString(StringIds.mainNativeId),
            AdConfig.isOpenAppAdEnabled(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            onAdLoaded = {
                firebaseAnalytics(it, it)
                firebaseAnalytics(
                    "PrivacyMainPreNativeAdLoaded",
                    "PrivacyScreen-> NativeAdLoaded"
                )
            },
            onAdFailed = { error, ms ->
                firebaseAnalytics(error, error)
                firebaseAnalytics(ms, ms)
                firebaseAnalytics(
                    "PrivacyMainPreNativeAdFailed",
                    "PrivacyScreen-> NativeAdFailed"
                )
            },
            onAdValidate = {
                firebaseAnalytics(
                    "PrivacyMainPreNativeAdValidate",
                    "PrivacyScreen-> NativeAdValidate"
                )
            },
            forcePreCache = NativeAdType.PRE_CACHE_AD
        )
    }

    /**
     * Called from the ad callbacks and from the timer; it launches a coroutine because the show
     * paths suspend for their delay.
     */
    private fun showAdAndNavigate() {
        lifecycleScope.launch {

            when {
                // The open ad comes first, then the interstitial; the else branch navigates at
                // once and finishes.
                checkOpenAdAllowed() -> {
                    if (!isPaused && !acceptClicked) {
                        Log.d(logTag, "handleOpenAdShow -> called")
                        handleOpenAdShow()
                    }
                }

                checkInterstitialAllowed() -> {
                    if (!isPaused && !acceptClicked) {
                        Log.d(logTag, "handleInterShow -> called")
                        handleInterShow()
                    }
                }

                else -> {
                    // Only this branch checks navigatedToMain up front, because it navigates with
                    // no delay.
                    if (!isPaused && !acceptClicked && !navigatedToMain) {
                        Log.d(logTag, "else case: navigateToNextScreen -> called")
                        navigateToMain()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Same delay-then-navigate order as handleOpenAdShow, keyed on whether AdManager holds a
     * primary placement.
     */
    private suspend fun handleInterShow() {
        val waitTime =
            if (AdManager.instance.getPrimaryPlacement() != null) 1000L else 5000L

        delay(waitTime)
        if (isPaused || acceptClicked || navigatedToMain) return
        navigateToMain()
        showInterAd()
    }

    /**
     * Shown, dismissed, failed to show and not available are the four outcomes, and the last three
     * finish the activity, so the screen closes whether or not the ad appears.
     */
    private fun showInterAd() {
        InterstitialAdUtils(this, logTag).showLowAd(
            getString(StringIds.privacyInterstitialId),
            AdConfig.isLanguageDialogAdEnabled(),
            {
                firebaseAnalytics("fullscreen_privacy_showed", "fullscreen_Ad_show")
            },
            {
                firebaseAnalytics("fullscreen_privacy_dismiss", "fullscreen_Ad_show")
                finish()
            },
            {
                firebaseAnalytics(
                    "fullscreen_privacy_failed_to_show",
                    "fullscreen_Ad_show"
                )
                finish()
            },
            {
                firebaseAnalytics(
                    "fullscreen_privacy_not_available",
                    "fullscreen_Ad_show"
                )
                finish()
            }
        )
    }

    /**
     * Both callbacks finish this activity; navigation has already been started by the caller.
     */
    private fun showOpenAd() {
        OpenAdUtils(
            this,
            AdConfig.isExitAdEnabled(),
            getString(StringIds.privacyOpenAdId)
        ).showAd(this, {
            finish()
        }, {
            finish()
        })
    }

    // Navigates on timeout if no ad callback has done so already
    private fun startTimeoutTimer() {
        // Cancelling first keeps a second tap from leaving two timers running that could both
        // fire.
        timer?.cancel()
        timer = object : CountDownTimer(timeoutMillis, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // For example, after about 3 seconds this holds roughly 7000, the start value for
                // the next timer.
                timeoutMillis = millisUntilFinished
            }

            override fun onFinish() {
                // navigatedToMain is checked here as well, so a callback that already navigated stops
                // the timer from navigating twice.
                if (!isPaused && !acceptClicked && !navigatedToMain) {
                    showAdAndNavigate()
                }
            }
        }.start()
    }

    /**
     * Requires that the user has not made an in-app purchase, that no interstitial failure was
     * recorded, that the network is up, and that the interstitial config flag is on.
     */
    private fun checkInterstitialAllowed(): Boolean {
        val isNetworkAvailable = AdManager.instance.isNetworkAvailable(this)
        return !MyApplication.isInApp &&
                !interAdFailed &&
                isNetworkAvailable &&
                AdConfig.isLanguageDialogAdEnabled()
    }

    /**
     * Keyed on isSplashAdLoaded plus openAdFailed, so a failed open ad load makes the interstitial
     * or direct path run instead.
     */
    private fun checkOpenAdAllowed(): Boolean {
        val isNetworkAvailable = AdManager.instance.isNetworkAvailable(this)
        return !MyApplication.isInApp &&
                !openAdFailed &&
                isNetworkAvailable &&
                AdConfig.isSplashAdLoaded()
    }

    /**
     * Any exception is printed and swallowed so that logging cannot break onCreate.
     */
    private fun logDeviceVersion() {
        try {
            val androidVersion = Build.VERSION.RELEASE
            val sdkVersion = Build.VERSION.SDK_INT

            Log.d("jdoe", "androidVersion: $androidVersion, sdkVersion: $sdkVersion")
            firebaseAnalytics(
                "version_details",
                "androidVersion: $androidVersion, sdkVersion: $sdkVersion"
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logRamDetails() {
        try {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager

            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            // Bytes are divided by 10^9, giving decimal gigabytes: a totalMem of 4_000_000_000
            // logs as 4.00.
            val totalRam = memoryInfo.totalMem / 1_000_000_000.0
            val availableRam = memoryInfo.availMem / 1_000_000_000.0
            val usedRam = totalRam - availableRam

            Log.d(
                "jdoe",
                "total_ram: ${
                    String.format(
                        "%.02f",
                        totalRam
                    )
                }, available_ram: ${String.format("%.02f", availableRam)}, used_ram: ${
                    String.format(
                        "%.02f",
                        usedRam
                    )
                }"
            )
            firebaseAnalytics(
                "ram_details",
                "total_ram: ${
                    String.format(
                        "%.02f",
                        totalRam
                    )
                }, available_ram: ${String.format("%.02f", availableRam)}, used_ram: ${
                    String.format(
                        "%.02f",
                        usedRam
                    )
                }"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logStorageDetails() {
        try {
            val stat = StatFs(Environment.getDataDirectory().path)

            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            val availableBlocks = stat.availableBlocksLong

            // Block count times block size gives bytes: 15_625_000 blocks of 4096 bytes is
            // 64_000_000_000 bytes, logged as 64.00.
            val totalStorage = (totalBlocks * blockSize) / 1_000_000_000.0
            val availableStorage = (availableBlocks * blockSize) / 1_000_000_000.0

            Log.d(
                "jdoe",
                "total_storage: ${
                    String.format(
                        "%.02f",
                        totalStorage
                    )
                }, available_storage: ${String.format("%.02f", availableStorage)}"
            )
            firebaseAnalytics(
                "storage_details",
                "total_storage: ${
                    String.format(
                        "%.02f",
                        totalStorage
                    )
                }, available_storage: ${String.format("%.02f", availableStorage)}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * super is not called, so the back button only logs an event and the screen stays open.
     */
    override fun onBackPressed() {
        firebaseAnalytics("privacy_back_press", "clickPrivacyBackBtn")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is applied before the layout is inflated, so the views are created with it.
        ThemeHelper.applyTheme(this, preferences)
        binding = ButtonItemBinding2.inflate(layoutInflater)
        setContentView(binding?.root)

        // Started first so the native ad has the longest possible time to load before the main
        // screen needs it.
        preCacheMainNative()

        loadingDialog = PrivacyLoadingDialog(this)

        logRamDetails()
        logStorageDetails()
        logDeviceVersion()

        firebaseAnalytics("PrivacyScreen_Open", "PrivacyScreen_Open")

        // Set directly on the companion field; the continue handler clears it again.
        privacyVisible = true
        fetchOnlineClocks()
        appPreference = AppPreferenceImpl(this)
        firebaseAnalytics("privacyScreenOpened", "OpenedForViewed")

        binding?.valueText?.let { privacyLink ->
            privacyLink.clickListener {
                firebaseAnalytics("PrivacyScreenLinkOpen", "PrivacyScreen-> Privacy Link")
                this.openExternalUrl(this.getString(StringIds.privacyPolicyUrl))
            }
        }

        // The drawable arrives in a callback, so binding may already be null if the activity was
        // destroyed.
        loadBackground(ResourceIds.privacyBackground, this) { drawable ->
            (binding?.contentLayout)?.background = drawable as android.graphics.drawable.Drawable
        }

        binding?.button?.let { continueButton ->
            continueButton.clickListener {
                // Resets the flag that onPause set, so callbacks from this attempt can act.
                acceptClicked = false
                firebaseAnalytics("privacyScreen_acceptBtn:", "Clicked")
                setVisibleFlag(false)
                // The open ad is loaded only when both flags are on; in every other case the
                // interstitial is loaded, even if its own config flag is off.
                if (AdConfig.isSplashAdLoaded() && AdConfig.isExitAdEnabled()) {
                    Log.d(logTag, "loadOpenAd -> called")
                    loadOpenAd()
                } else {
                    Log.d(logTag, "loadInterstitialAd -> called")
                    loadInterstitialAd()
                }
                // Without network, or after an in-app purchase, no dialog or timer is started, and
                // navigation depends only on the load callback.
                if (AdManager.instance.isNetworkAvailable(this) && !MyApplication.isInApp) {
                    adJob = lifecycleScope.launch {
                        loadingDialog?.show()
                        startTimeoutTimer()
                    }
                }
            }
        }

        // Lets the policy text scroll inside its TextView.
        binding?.labelText?.movementMethod = ScrollingMovementMethod()
    }

    override fun onDestroy() {
        try {
            // Stops any callback that is still pending from navigating or showing an ad after
            // destruction.
            isPaused = true

            // A dialog still showing when the activity ends would leak its window.
            loadingDialog?.takeIf { it.isShowing }?.dismiss()

            loadingDialog = null

            timer?.cancel()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()

        firebaseAnalytics("privacyScreenDev_onDestroy:", "onDestroy")
        // Released after super.onDestroy so that nothing later in this teardown touches the views.
        binding = null
        appPreference = null
    }

    override fun onPause() {
        try {

            // Both flags block the ad callbacks and timer paths while this screen is not in front.
            isPaused = true
            acceptClicked = true

            // Cancels the coroutine that shows the dialog and starts the timer if it has not run
            // yet.
            adJob?.takeIf { job -> job.isActive && !job.isCompleted && !job.isCancelled }?.cancel()

            loadingDialog?.takeIf { it.isShowing }?.dismiss()

            timer?.cancel()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Only isPaused is reset; acceptClicked stays true until continue is tapped again, so a
        // resumed screen waits for a new tap.
        isPaused = false

        ScreenTracker().setScreenWithoutEvent(logTag)
        firebaseAnalytics("privacyScreen_onResume:", "onResume")

        binding?.let { b ->
            b.valueText.text = getString(StringIds.privacyPolicyLinkText)
            b.labelText.text = getString(StringIds.privacyPolicyText)
        }
    }
}
