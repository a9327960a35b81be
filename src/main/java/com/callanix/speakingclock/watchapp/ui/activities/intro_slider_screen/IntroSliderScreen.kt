/*
 * Runs a three-slide onboarding screen whose caption acts as a Next button, and on the last slide
 * starts loading an interstitial or an open-app ad chosen by AdConfig. A loading dialog with a
 * countdown covers the wait. Whichever comes first, an ad load callback or the countdown's end,
 * calls showAdAndNavigate. That method's navigationStarted guard lets only one navigation run; it
 * opens MainActivity and then shows an ad or finishes. The activityPaused and introStopped flags,
 * set in onPause, block every path to navigation while the screen is in the background. A native
 * ad fills a container on its own track, and a static pendingAction lets other code finish the
 * intro by going to the privacy screen.
 */
package com.callanix.speakingclock.watchapp.ui.activities.intro_slider_screen

import app.ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import callbacks.OpenAdFailedCallback
import callbacks.OpenAdLoadedCallback
import callbacks.OpenAdShowCompleteCallback
import callbacks.OpenAdShowFailedCallback
import callbacks.OpenAdValidateCallback
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.ui.activities.BaseActivity
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.ui.activities.PrivacyActivity
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.example.adssdk.intertesialAds.InterstitialAdType
import com.example.adssdk.native_ad.NativeAdType
import com.example.adssdk.native_ad.NativeAdUtils
import com.zeugmasolutions.localehelper.Locales
import app.databinding.NativeAdBinding
import app.databinding.OnboardingBinding
import app.dialog.SplashAdDialog
import app.interstitial.InterstitialAdUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.AdListener
import openads.OpenAppAdUtils
import app.di.ResourceIds
import app.di.StringIds
import ads.settings.AdConfig
import theme.ThemeHelper

class IntroSliderScreen : BaseActivity() {

    companion object {
        // Marks the intro as done and opens the privacy screen for the current instance
        private var pendingAction: (() -> Unit)? = null

        /**
         * Returns null before any screen has run setupViews, and again after the screen that set
         * it is destroyed.
         */
        fun getPendingAction(): (() -> Unit)? {
            return pendingAction
        }
    }

    /**
     * Nullable, and every access uses safe calls, so view work done before onCreate inflates the
     * layout is skipped without an error.
     */
    private var binding: OnboardingBinding? = null
    private lateinit var pagerAdapter: IntroSliderAdapter
    private lateinit var preference: AppPreference
    private lateinit var loadingDialog: SplashAdDialog
    /**
     * Set to true by the load failure and validate callbacks, which makes canShowInterAd false, so
     * showAdAndNavigate moves on to the next choice.
     */
    private var interAdFailed = false
    private var openAdFailed = false
    private var countdownTimer: CountDownTimer? = null
    /**
     * Each tick overwrites this with the time left, so a restart from onResume carries on from
     * there; paused about 4 ticks in, the new timer runs for roughly 6000 ms, not 10000.
     */
    private var countdownMillis = 10000L
    /**
     * Set only in navigateToMain; once true, the countdown end, the delayed show helpers and
     * onResume no longer start navigation.
     */
    private var navigated = false
    private var activityPaused = false
    private var introStopped = false
    /**
     * One-shot guard so the ad callback and the countdown cannot both navigate; the delayed
     * helpers reset it when they abort, so a later trigger can try again.
     */
    private var navigationStarted = false
    /**
     * Kept by identity so onDestroy clears the shared pendingAction only if it still belongs to
     * this instance.
     */
    private var ownPendingAction: (() -> Unit)? = null
    /**
     * Built on first access, which needs the activity's resources; indices 0 to 2 match the slide
     * positions.
     */
    @get:JvmName("titlesLazy")
    private val titles by lazy {
        arrayListOf<String>(getString(StringIds.introTitle1), getString(StringIds.introTitle2), getString(StringIds.introTitle3))
    }
    @get:JvmName("bodiesLazy")
    private val bodies by lazy {
        arrayListOf<String>(getString(StringIds.introBody1), getString(StringIds.introBody2), getString(StringIds.introBody3))
    }
    /**
     * Lets AdConfig.loadOpenAppAd be requested once per instance, even if the caption is tapped
     * again on the last slide.
     */
    private var introCompleted = false

    private fun setupClickListeners() {
        binding?.captionText?.clickListener {
            // Cleared by a tap, or by onResume while the loading dialog is still showing. Otherwise
            // onPause sets introStopped and onResume leaves it set, so ad callbacks that arrive
            // after the screen returns will not navigate until the caption is tapped again.
            introStopped = false
            binding?.pager?.let { pager ->
                val index = pager.currentItem
                // At index 1, the text for slide index 2 is set before the scroll; the page
                // callback only sets text for positions 0 and 1.
                if (index < 2) {
                    showSlide(index + 1)
                    binding?.pager?.setCurrentItem(index + 1, true)
                } else if (index == 2) {
                    // Only one ad type is loaded here, and the matching failure flag decides which
                    // show path canShowInterAd or canShowOpenAd allows.
                    if (AdConfig.isLanguageSelectAdEnabled) {
                        Log.d("IntroSliderScreen", "loadInterstitialAd -> called")
                        loadInterstitialAd()
                    } else {
                        Log.d("IntroSliderScreen", "loadOpenAd -> called")
                        loadOpenAd()
                    }
                    binding?.captionText?.text = getString(StringIds.getStartedText)
                    // The intro is recorded as seen right away, before any ad or navigation
                    // outcome.
                    preference.setBoolean("SHOW_INTRO_SCREEN", false)
                    if (!getIntroCompleted()) {
                        setIntroCompleted(true)
                        AdConfig.loadOpenAppAd(this)
                    }
                    // Without network, or for in-app users, there is no dialog and no countdown,
                    // so navigation relies on the ad load callbacks alone; the failure callbacks
                    // also call showAdAndNavigate.
                    if (AdManager.instance.isNetworkAvailable(this) && !MyApplication.isInApp) {
                        loadingDialog.show()
                        startCountdown()
                    }
                }
            }
        }

    }



    /**
     * Creates preference here, which the click handler and pendingAction both use. The Elvis
     * returns leave the method early if binding or its views are null, which also skips the
     * adapter setup.
     */
    private fun setupViews() {
        preference = AppPreferenceImpl(this)
        Glide.with(binding?.imageView ?: return).load(ResourceIds.introImage).into(binding?.imageView ?: return)
        val imageIds = getImageIds()
        pagerAdapter = IntroSliderAdapter(imageIds, supportFragmentManager, lifecycle)
        binding?.pager?.adapter = pagerAdapter
        binding?.dotsIndicator?.apply {
            attachTo(binding?.pager ?: return)
            isClickable = false
        }
        // Swiping is off, so caption taps are the only way to change pages, which keeps
        // currentItem in step with the texts.
        binding?.pager?.isUserInputEnabled = false
        binding?.pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position < 2) {
                    showSlide(position)
                } else if (position == 3) {
                    binding?.apply {
                        dotsIndicator.visibility = View.GONE
                        footerText.visibility = View.GONE
                        titleText.visibility = View.GONE
                        captionText.visibility = View.GONE
                    }
                }
                // Reached when a tap scrolls to the last page, so the caption reads the
                // get-started text before the next tap.
                if (position == 2) {
                    binding?.captionText?.text = getString(StringIds.getStartedText)
                }
            }
        })
        // Every new instance overwrites the shared action, so getPendingAction returns the
        // action for the most recently created screen until that screen is destroyed.
        pendingAction = {
            preference.setBoolean("SHOW_INTRO_SCREEN", false)
            preference.setBoolean(CheckForImage.LANG_SELECT, true)
            navigateToPrivacy()
            finish()
        }.also { ownPendingAction = it }
    }

    private fun getBodies(): ArrayList<String> {
        return bodies
    }

    /**
     * The order must match titles and bodies, because one pager position indexes all three lists.
     */
    private fun getImageIds(): ArrayList<Int> = arrayListOf<Int>(
        ResourceIds.introSlide1,
        ResourceIds.introSlide2,
        ResourceIds.introSlide3
    )

    private fun getTitles(): ArrayList<String> {
        return titles
    }

    /**
     * Waits 1000 ms if secondaryPlacement is set, or 5000 ms otherwise, then checks the flags
     * again because the screen may have paused during the delay. MainActivity is started before
     * the ad show is requested, and this screen finishes only in the ad's callbacks.
     */
    private suspend fun handleInterShow() {
        delay(if (AdManager.instance.secondaryPlacement != null) 1000L else 5000L)
        if (activityPaused || introStopped || navigated) { navigationStarted = false; return }
        navigateToMain()
        showInterAd()
    }

    /**
     * Works like handleInterShow, but the wait depends on whether OpenAppAdUtils already holds a
     * cached ad.
     */
    private suspend fun handleOpenAdShow() {
        delay(if (OpenAppAdUtils.cachedAd != null) 1000L else 5000L)
        if (activityPaused || introStopped || navigated) { navigationStarted = false; return }
        navigateToMain()
        showOpenAppAd()
    }

    /**
     * Already-loaded and loaded outcomes clear interAdFailed; failed and validate set it. While
     * paused, a callback does nothing beyond the flag, and the countdown restarted in onResume
     * navigates instead.
     */
    private fun loadInterstitialAd() {
        InterstitialAdUtils(this, "IntroSliderScreen").loadLowAd(
            getString(StringIds.interstitialAdId), AdConfig.isOpenAppSplashEnabled,
            {
                Log.d("IntroSliderScreen", "loadInterstitialAd -> adAlreadyLoaded")
                firebaseAnalytics("fullscreen_intro_adAlreadyLoaded", "introNativeValidate")
                interAdFailed = false
                if (!activityPaused && !introStopped) {
                    countdownTimer?.cancel()
                    showAdAndNavigate()
                }
            },
            { responseTime ->
                Log.d("IntroSliderScreen", "loadInterstitialAd -> adLoaded")
                firebaseAnalytics(responseTime, responseTime)
                interAdFailed = false
                firebaseAnalytics("fullscreen_intro_adLoaded", "introNativeValidate")
                if (!activityPaused && !introStopped) {
                    countdownTimer?.cancel()
                    showAdAndNavigate()
                }
            },
            { error, responseTime ->
                Log.d("IntroSliderScreen", "loadInterstitialAd -> adFaileds")
                firebaseAnalytics(error, error)
                firebaseAnalytics(responseTime, responseTime)
                interAdFailed = true
                firebaseAnalytics("fullscreen_intro_adFailed", "introNativeValidate")
                if (!activityPaused && !introStopped) {
                    countdownTimer?.cancel()
                    showAdAndNavigate()
                }
            },
            {
                Log.d("IntroSliderScreen", "loadInterstitialAd -> adValidate")
                interAdFailed = true
                firebaseAnalytics("fullscreen_intro_adValidate", "introNativeValidate")
                if (!activityPaused && !introStopped) {
                    countdownTimer?.cancel()
                    showAdAndNavigate()
                }
            },
            InterstitialAdType.NEW_INSTANCE_AD
        )
    }

    /**
     * Works independently of navigation. A loaded ad hides only the header row, while a failure or
     * validate result hides both the container and the header.
     */
    private fun loadNativeIntro() {
        val nativeAdBinding = NativeAdBinding.inflate(layoutInflater)
        nativeAdBinding.callToAction.setCornerRadius(AdConfig.interstitialPercent)
        val nativeAdUtils = NativeAdUtils(application,"IntroSliderScreen")
        nativeAdUtils.loadNativeAd(
            getString(StringIds.nativeIntroAdId), AdConfig.isInterstitialAdEnabled,
            binding?.containerFrame, nativeAdBinding.root, nativeAdBinding.iconView,
            nativeAdBinding.bodyText, nativeAdBinding.headlineText, nativeAdBinding.callToAction, null, null,
            { responseTime ->
                binding?.headerRow?.root?.let { gone(it) }
                firebaseAnalytics(responseTime, responseTime)
                firebaseAnalytics("native_intro_loaded", "introLoadedNative")
            },
            { error, responseTime ->
                firebaseAnalytics(error, error)
                firebaseAnalytics(responseTime, responseTime)
                firebaseAnalytics("native_intro_failed_loaded", "introLoadedNativeFailed")
                binding?.containerFrame?.let { gone(it) }
                binding?.headerRow?.root?.let { gone(it) }
            },
            {
                firebaseAnalytics("native_intro_validate", "introNativeValidate")
                binding?.containerFrame?.let { gone(it) }
                binding?.headerRow?.root?.let { gone(it) }
            }, nativeAdType = NativeAdType.PRE_CACHE_AD
        )
    }

    /**
     * Works like loadInterstitialAd for the open-app ad: the failed and validate callbacks set
     * openAdFailed, which makes canShowOpenAd return false.
     */
    private fun loadOpenAd() {
        val openAppAdUtils = OpenAppAdUtils(
            this, AdConfig.isNativeAdEnabled, getString(StringIds.openAppAdId)
        )
        openAppAdUtils.load(object : OpenAdLoadedCallback {
            override fun onOpenAdLoaded() {
                Log.d("IntroSliderScreen", "loadOpenAd -> onOpenAdLoaded")
                openAdFailed = false
                if (!activityPaused && !introStopped) {
                    countdownTimer?.cancel()
                    showAdAndNavigate()
                }
            }
        }, object : OpenAdFailedCallback {
            override fun onOpenAdFailed() {
                Log.d("IntroSliderScreen", "loadOpenAd -> onOpenAdFailed")
                openAdFailed = true
                if (!activityPaused && !introStopped) {
                    countdownTimer?.cancel()
                    showAdAndNavigate()
                }
            }
        }, object : OpenAdValidateCallback {
            override fun onOpenAdValidate() {
                Log.d("IntroSliderScreen", "loadOpenAd -> onOpenAdValidate")
                openAdFailed = true
                if (!activityPaused && !introStopped) {
                    countdownTimer?.cancel()
                    showAdAndNavigate()
                }
            }
        })
    }

    /**
     * Sets navigated before starting MainActivity so pending timers and delays stand down; this
     * screen stays open until an ad callback or the caller finishes it.
     */
    private fun navigateToMain() {
        navigated = true
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Called only through pendingAction. With no adCallback, it creates one with the English
     * locale, starts PrivacyActivity and then writes localeString back with its stored value,
     * which defaults to en. Otherwise it stores the chosen locale's language code first.
     */
    private fun navigateToPrivacy() {
        if (AdConfig.adCallback == null) {
            AdConfig.adCallback = AdListener(
                Locales.English,
                getString(StringIds.defaultLocaleName)
            )
            firebaseAnalytics("move_IntroScreen_to_Privacy", "move_IntroScreen_to_Privacy")
            startActivity(Intent(this, PrivacyActivity::class.java))
            if (AdConfig.adCallback?.locale != null) {
                preference.setString("localeString", preference.getString("localeString", "en").toString())
            }
        } else {
            AdConfig.adCallback?.locale?.let {
                Log.d("selectLang", "onCreate: ${it.language}")
                preference.setString("localeString", it.language)
            }
            firebaseAnalytics("move_IntroScreen_to_Privacy", "move_IntroScreen_to_Privacy")
            startActivity(Intent(this, PrivacyActivity::class.java))
        }
    }

    /**
     * Tries, in this order, the interstitial, then the open-app ad, then direct navigation.
     * Example: language-select ads are on, the interstitial fails so interAdFailed is true,
     * openAdFailed is still false and native ads are on, so the open-app path runs. For an in-app
     * user, both checks are false and the screen goes straight to MainActivity and finishes.
     */
    private fun showAdAndNavigate() {
        lifecycleScope.launch {
            if (navigationStarted || activityPaused || introStopped) return@launch
            navigationStarted = true
            if (canShowInterAd()) {
                if (!activityPaused && !introStopped) {
                    handleInterShow()
                }
            } else if (canShowOpenAd()) {
                if (!activityPaused && !introStopped) {
                    handleOpenAdShow()
                }
            } else {
                if (!activityPaused && !introStopped) {
                    navigateToMain()
                    finish()
                }
            }
        }
    }

    /**
     * The show callback only logs; dismissal, failure to show and not-available all finish this
     * screen.
     */
    private fun showInterAd() {
        InterstitialAdUtils(this, "IntroSliderScreen").showLowAd(
            getString(StringIds.interstitialAdId), AdConfig.isOpenAppSplashEnabled,
            {
                Log.d("IntroSliderScreen", "showInterAd -> fullScreenAdShow")
                firebaseAnalytics("fullscreen_intro_AdShow", "fullScreenAdShow")
            },
            {
                Log.d("IntroSliderScreen", "showInterAd -> fullScreenAdDismissed")
                firebaseAnalytics("fullscreen_intro_AdDismissed", "fullScreenAdDismissed")
                finish()
            },
            {
                Log.d("IntroSliderScreen", "showInterAd -> fullScreenAdFailedToShow")
                firebaseAnalytics("fullscreen_intro_AdFailedToShow", "fullScreenAdFailedToShow")
                finish()
            },
            {
                Log.d("IntroSliderScreen", "showInterAd -> fullScreenAdNotAvailable")
                firebaseAnalytics("fullscreen_intro_AdNotAvailable", "fullScreenAdNotAvailable")
                finish()
            },
            InterstitialAdType.NEW_INSTANCE_AD
        )
    }

    /**
     * Finishes this screen whether the ad completes or fails to show.
     */
    private fun showOpenAppAd() {
        val openAppAdUtils = OpenAppAdUtils(
            this, AdConfig.isNativeAdEnabled, getString(StringIds.openAppAdId)
        )
        openAppAdUtils.show(this, object : OpenAdShowCompleteCallback {
            override fun onShowAdComplete() {
                Log.d("IntroSliderScreen", "showOpenAppAd -> onShowAdComplete")
                finish()
            }
        }, object : OpenAdShowFailedCallback {
            override fun onOpenAdFailedToShow() {
                Log.d("IntroSliderScreen", "showOpenAppAd -> onOpenAdFailedToShow")
                finish()
            }
        })
    }

    /**
     * Cancels any running timer first so only one counts down; it ticks every 1000 ms from
     * countdownMillis, and that value keeps its last tick value after the end instead of resetting
     * to 10000.
     */
    private fun startCountdown() {
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(countdownMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countdownMillis = millisUntilFinished
            }

            override fun onFinish() {
                if (!activityPaused && !introStopped && !navigated) {
                    showAdAndNavigate()
                }
            }
        }.start()
    }

    /**
     * Network is checked at call time, so losing the connection after a successful load still
     * rules out the interstitial.
     */
    private fun canShowInterAd(): Boolean {
        val isNetworkAvailable = AdManager.instance.isNetworkAvailable(this)
        return !MyApplication.isInApp && !interAdFailed && isNetworkAvailable
                && AdConfig.isLanguageSelectAdEnabled
    }

    private fun canShowOpenAd(): Boolean {
        val isNetworkAvailable = AdManager.instance.isNetworkAvailable(this)
        return !MyApplication.isInApp && !openAdFailed && isNetworkAvailable
                && AdConfig.isNativeAdEnabled
    }

    /**
     * Titles fill footerText and bodies fill titleText; a position above 2 would be out of range
     * for both lists.
     */
    private fun showSlide(position: Int) {
        binding?.apply {
            footerText.text = getTitles()[position]
            titleText.text = getBodies()[position]
        }
    }

    /**
     * Public accessors; in this class only the click handler reads and sets the flag.
     */
    fun getIntroCompleted(): Boolean = introCompleted

    fun setIntroCompleted(value: Boolean) {
        introCompleted = value
    }

    /**
     * Empty and without a call to super, so Back does not leave the onboarding.
     */
    override fun onBackPressed() {}

    /**
     * The theme is applied before inflation, and binding exists before setupViews. The loading
     * dialog is created last, so the lifecycle methods check isInitialized before touching it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTheme(this, preferences)
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        firebaseAnalytics("IntroScreenOpened", "IntroScreen->onCreate")
        setupViews()
        setupClickListeners()
        loadNativeIntro()
        loadingDialog = SplashAdDialog(this)
    }

    /**
     * Cancelling the timer keeps countdownMillis at the time that was left, for onResume to
     * continue from.
     */
    override fun onPause() {
        super.onPause()
        try {
            activityPaused = true
            introStopped = true
            countdownTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * activityPaused is always cleared, but introStopped is cleared only while the dialog is still
     * showing and navigation has not happened; then the countdown resumes from the time left.
     */
    override fun onResume() {
        super.onResume()
        activityPaused = false
        if (::loadingDialog.isInitialized && loadingDialog.isShowing && !navigated) {
            introStopped = false
            startCountdown()
        }
        firebaseAnalytics("IntroScreenResumed", "IntroScreen->onResume")
    }

    /**
     * Once the dialog is dismissed here, an onResume after the app returns from the background
     * does not restart the countdown.
     */
    override fun onStop() {
        super.onStop()
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * The identity check keeps a newer instance's action in place when an older instance is
     * destroyed after it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (pendingAction === ownPendingAction) {
            pendingAction = null
        }
        ownPendingAction = null
    }
}
