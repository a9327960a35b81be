/*
 * Holds the app's ad settings as process-wide mutable state in one singleton: percentages,
 * per-screen enable flags, showing and foreground flags, a call counter and a listener. The
 * property aliases and function forms read and write the same backing fields under other names, so
 * a write through any of them is seen by all the others. setAdCounters turns the counter and the
 * isAdShowing flag into a choice between two callbacks. loadOpenAppAd builds the open-app ad and
 * hands it the activity classes in adExcludedActivities.
 */
package ads.settings

import android.app.Activity
import app.ads.AdManager
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.activities.LanguageSelectActivity
import com.callanix.speakingclock.watchapp.ui.activities.PrivacyActivity
import com.callanix.speakingclock.watchapp.ui.activities.SplashActivity
import com.callanix.speakingclock.watchapp.ui.activities.intro_slider_screen.IntroSliderScreen
import com.example.adssdk.open_app_ad.OpenAppAd
import app.model.AdListener

object AdConfig {

    var splashPercent = 20
    var interstitialPercent = 20
    var nativePercent = 50
    var rewardedPercent = 50
    var openAppPercent = 50
    var bannerPercent = 50
    var exitPercent = 50
    var isAppInForeground = false
    /**
     * Selects which branch of setAdCounters runs, and so whether ads come on alternate calls or
     * from the second call on.
     */
    var isAdShowing = false
    var isStartupAdEnabled = true
    var isRewardedShown = false
    /**
     * Raised by setAdCounters on every call and reset to zero only in its isAdShowing branch;
     * setAdCounter can overwrite it directly.
     */
    var adCounter = 0
    var adCallback: AdListener? = null
    var isSplashAdEnabled = true
    var isExitAdEnabled = true
    var isNativeAdEnabled = true
    var isBannerAdEnabled = true
    var isOpenAppAdEnabled = true
    var isRewardedAdEnabled = true
    var isInterstitialAdEnabled = true
    var isExitAdExitEnabled = true
    var isIntroAdEnabled = true
    var isThemeAdEnabled = true
    var isPrivacyAdEnabled = true
    var isSplashScreenAdEnabled = true
    var isNativeExitAdEnabled = true
    var isLanguageDialogAdEnabled = true
    var isInterstitialSplashAdEnabled = true
    var isPrivacyAdScreenEnabled = true
    var isIntroScreenAdEnabled = true
    var isOpenAppSplashAdEnabled = true
    var isOnBoardingEnabled = false
    var isSpeakingClockAdEnabled = true
    var isClockAdEnabled = true
    var isStartupAdShowing = false
    var isSplashAdLoaded = true
    var isLanguageSelectAdEnabled = true
    var isRatingAdEnabled = true
    var introAdAllow = 50
    var introPercent = 50
    var isFullscreenBackPressEnabled = true

    // The same flags under the names the screens and the remote-config code use.
    @set:JvmName("adShowingAlias") var adShowing: Boolean get() = isAdShowing; set(value) { isAdShowing = value }
    /**
     * Delegating to a property reference forwards both get and set to isAppInForeground, the same
     * as the explicit accessors on the neighbouring lines.
     */
    @set:JvmName("appInForegroundAlias") var appInForeground by ::isAppInForeground
    @set:JvmName("bannerAdEnabledAlias") var bannerAdEnabled: Boolean get() = isBannerAdEnabled; set(value) { isBannerAdEnabled = value }
    @set:JvmName("clockAdEnabledAlias") var clockAdEnabled: Boolean get() = isClockAdEnabled; set(value) { isClockAdEnabled = value }
    @set:JvmName("exitAdEnabledAlias") var exitAdEnabled: Boolean get() = isExitAdEnabled; set(value) { isExitAdEnabled = value }
    @set:JvmName("exitDialogAdEnabledAlias") var exitDialogAdEnabled by ::isExitAdExitEnabled
    @set:JvmName("fullscreenBackPressEnabledAlias") var fullscreenBackPressEnabled by ::isFullscreenBackPressEnabled
    @set:JvmName("interstitialAdEnabledAlias") var interstitialAdEnabled by ::isInterstitialAdEnabled
    @set:JvmName("interstitialSplashAdEnabledAlias") var interstitialSplashAdEnabled by ::isInterstitialSplashAdEnabled
    @set:JvmName("introAdEnabledAlias") var introAdEnabled by ::isIntroAdEnabled
    @set:JvmName("introScreenAdEnabledAlias") var introScreenAdEnabled: Boolean get() = isIntroScreenAdEnabled; set(value) { isIntroScreenAdEnabled = value }
    @set:JvmName("languageDialogAdEnabledAlias") var languageDialogAdEnabled: Boolean get() = isLanguageDialogAdEnabled; set(value) { isLanguageDialogAdEnabled = value }
    @set:JvmName("languageSelectAdEnabledAlias") var languageSelectAdEnabled by ::isLanguageSelectAdEnabled
    @set:JvmName("nativeAdEnabledAlias") var nativeAdEnabled by ::isNativeAdEnabled
    @set:JvmName("nativeExitAdEnabledAlias") var nativeExitAdEnabled: Boolean get() = isNativeExitAdEnabled; set(value) { isNativeExitAdEnabled = value }
    @set:JvmName("openAppAdEnabledAlias") var openAppAdEnabled: Boolean get() = isOpenAppAdEnabled; set(value) { isOpenAppAdEnabled = value }
    @set:JvmName("openAppSplashEnabledAlias") var openAppSplashEnabled by ::isOpenAppSplashAdEnabled
    /**
     * Both isOpenAppSplashEnabled and openAppSplashEnabled forward to isOpenAppSplashAdEnabled, so
     * three names share one flag.
     */
    @set:JvmName("isOpenAppSplashEnabledAlias") var isOpenAppSplashEnabled by ::isOpenAppSplashAdEnabled
    @set:JvmName("privacyAdEnabledAlias") var privacyAdEnabled: Boolean get() = isPrivacyAdEnabled; set(value) { isPrivacyAdEnabled = value }
    @set:JvmName("privacyScreenAdEnabledAlias") var privacyScreenAdEnabled by ::isPrivacyAdScreenEnabled
    @set:JvmName("ratingAdEnabledAlias") var ratingAdEnabled by ::isRatingAdEnabled
    @set:JvmName("rewardedAdEnabledAlias") var rewardedAdEnabled by ::isRewardedAdEnabled
    @set:JvmName("rewardedShownAlias") var rewardedShown by ::isRewardedShown
    @set:JvmName("speakingClockAdEnabledAlias") var speakingClockAdEnabled: Boolean get() = isSpeakingClockAdEnabled; set(value) { isSpeakingClockAdEnabled = value }
    @set:JvmName("splashAdEnabledAlias") var splashAdEnabled by ::isSplashAdEnabled
    @set:JvmName("splashAdLoadedAlias") var splashAdLoaded: Boolean get() = isSplashAdLoaded; set(value) { isSplashAdLoaded = value }
    @set:JvmName("splashScreenAdEnabledAlias") var splashScreenAdEnabled by ::isSplashScreenAdEnabled
    @set:JvmName("startupAdEnabledAlias") var startupAdEnabled by ::isStartupAdEnabled
    @set:JvmName("startupAdShownAlias") var startupAdShown by ::isStartupAdShowing
    @set:JvmName("themeAdEnabledAlias") var themeAdEnabled by ::isThemeAdEnabled
    @set:JvmName("isOnboardingAdEnabledAlias") var isOnboardingAdEnabled by ::isOnBoardingEnabled

    // Function forms some callers use for the same flags.
    @JvmName("adShowingNow") fun isAdShowing() = isAdShowing
    @JvmName("bannerAdEnabledNow") fun isBannerAdEnabled() = isBannerAdEnabled
    @JvmName("clockAdEnabledNow") fun isClockAdEnabled() = isClockAdEnabled
    @JvmName("exitAdEnabledNow") fun isExitAdEnabled() = isExitAdEnabled
    fun isExitDialogAdEnabled() = isExitAdExitEnabled
    @JvmName("introScreenAdEnabledNow") fun isIntroScreenAdEnabled() = isIntroScreenAdEnabled
    @JvmName("languageDialogAdEnabledNow") fun isLanguageDialogAdEnabled() = isLanguageDialogAdEnabled
    @JvmName("nativeExitAdEnabledNow") fun isNativeExitAdEnabled() = isNativeExitAdEnabled
    @JvmName("onboardingAdEnabledNow") fun isOnboardingAdEnabled() = isOnBoardingEnabled
    @JvmName("openAppAdEnabledNow") fun isOpenAppAdEnabled() = isOpenAppAdEnabled
    @JvmName("privacyAdEnabledNow") fun isPrivacyAdEnabled() = isPrivacyAdEnabled
    fun isPrivacyScreenAdEnabled() = isPrivacyAdScreenEnabled
    @JvmName("speakingClockAdEnabledNow") fun isSpeakingClockAdEnabled() = isSpeakingClockAdEnabled
    @JvmName("splashAdLoadedNow") fun isSplashAdLoaded() = isSplashAdLoaded
    @JvmName("nativePercentNow") fun getNativePercent() = nativePercent
    @JvmName("openAppPercentNow") fun getOpenAppPercent() = openAppPercent
    /**
     * Renamed on the JVM because setAdCallback(AdListener) is already the generated setter of
     * adCallback; setAdCounter has the same clash with adCounter.
     */
    @JvmName("assignAdCallback") fun setAdCallback(callback: AdListener?) { adCallback = callback }
    @JvmName("assignAdCounter") fun setAdCounter(count: Int) { adCounter = count }
    /**
     * These wrappers pass their callbacks straight to setAdCounters, show first and skip second.
     */
    fun showAdOrSkip(onShowAd: () -> Unit, notShowAd: () -> Unit) = setAdCounters(onShowAd, notShowAd)
    fun handleAdCounter(ifTrue: () -> Unit, orElse: () -> Unit) = setAdCounters(ifTrue, orElse)
    /**
     * Has the same JVM signature as the overload above, hence the rename; a null onSkip makes the
     * skip case do nothing.
     */
    @JvmName("handleAdCounterOrSkip") fun handleAdCounter(onShowAd: () -> Unit, onSkip: (() -> Unit)?) = setAdCounters(onShowAd) { onSkip?.invoke() }
    /**
     * Activity classes passed to the open-app ad in loadOpenAppAd through setExcludedActivities2.
     */
    private val adExcludedActivities = ArrayList<Class<*>>(
        listOf(
            SplashActivity::class.java,
            PrivacyActivity::class.java,
            LanguageSelectActivity::class.java,
            IntroSliderScreen::class.java
        )
    )

    // Decides from the call count whether this call shows an ad or skips it
    fun setAdCounters(onShowAd: () -> Unit, notShowAd: () -> Unit) {
        // With isAdShowing set, calls alternate starting from a counter of 0: call one gets count
        // 1 and runs onShowAd, call two gets 2, resets to 0 and runs notShowAd, and the cycle
        // repeats.
        if (isAdShowing) {
            val currentCount = ++adCounter
            when {
                // A count of 0 or below, reachable after setAdCounter stores a negative value,
                // matches neither case and runs no callback.
                currentCount != 1 -> {
                    if (currentCount >= 2) {
                        adCounter = 0
                        notShowAd()
                    }
                }

                else -> {
                    onShowAd()
                }
            }
        } else {
            // Without isAdShowing, the first call from 0 runs notShowAd and every later call runs
            // onShowAd, because this branch never resets the counter; counts 1, 2, 3 give skip,
            // show, show.
            val currentCount = ++adCounter
            when {
                currentCount != 1 -> {
                    if (currentCount >= 2) {
                        onShowAd()
                    }
                }

                else -> {
                    notShowAd()
                }
            }
        }
    }


    /**
     * Runs AdManager's pendingAction if one is set and does nothing when it is null.
     */
    fun runPendingCallback() {
        AdManager.instance.pendingAction?.invoke()
    }


    @JvmStatic
    fun loadOpenAppAd(activity: Activity) = with(activity) {
        OpenAppAd(
            application,
            null,
            null,
            getString(R.string.app_open)
        ).setExcludedActivities2(adExcludedActivities).setReloadOnPause(true)
    }
}
