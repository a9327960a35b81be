/*
 * Manages one app-open ad for the whole process. It registers as an activity lifecycle callback to
 * track the foreground activity, and as a process lifecycle observer so that each return to the
 * foreground either loads or shows an ad. Loading walks the high, medium and low tiers in turn,
 * using a tier only when its unit id is non-null and its companion remote flag is on, and a failed
 * load falls to the next tier. The cached ad, the in-flight flag interstitialReady and the
 * is-showing flags all live in the shared AdManager, so other ad formats see and affect the same
 * state.
 */
package com.example.adssdk.open_app_ad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdManager
import app.loader.AdLoader
import app.loading.LoadingDialogHolder
import com.example.adssdk.utils.AdValidationType
import com.google.android.material.snackbar.Snackbar
import java.util.Date
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class OpenAppAd(private val application: Application, private val highAdUnitId: String?, private val mediumAdUnitId: String?, private val lowAdUnitId: String?
) : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    companion object {

        /**
         * Process-wide tier switches shared by every instance, all on by default; loads and shows
         * read them on each call, so a change applies from the next load or foreground.
         */
        private var remoteHighEnabled = true
        private var remoteMediumEnabled = true
        private var remoteLowEnabled = true

        fun setRemoteHighEnabled(enabled: Boolean) {
            remoteHighEnabled = enabled
        }

        fun setRemoteLowEnabled(enabled: Boolean) {
            remoteLowEnabled = enabled
        }

        fun setRemoteMediumEnabled(enabled: Boolean) {
            remoteMediumEnabled = enabled
        }
    }

    /**
     * Last activity seen created, started or resumed; the delayed show runs against it, and its
     * class name is matched against excludedActivities.
     */
    private var currentActivity: Activity? = null
    /**
     * Epoch milliseconds of the last successful load from any tier; it stays 0 until then, which
     * keeps isAdAvailable false.
     */
    private var lastLoadTime: Long = 0
    /**
     * Delay in milliseconds before the posted show runs; it starts at 0, so the show still waits
     * for the next main-looper turn.
     */
    private var showDelay: Long = 0
    /**
     * Holds the callback of the most recent load request; each tier overwrites it before calling
     * AppOpenAd.load.
     */
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var cachedHighId: String? = null
    private var cachedMediumId: String? = null
    private var cachedLowId: String? = null
    /**
     * When true, a tier's cached id replaces its constructor id, falling back to the constructor
     * id if the cached one is null.
     */
    private var useCachedId: Boolean = false
    /**
     * Read through isShowing(); the dismissal callbacks start a new load only when it is true.
     */
    private var isShowing: Boolean = false
    /**
     * Set through setReloadOnPause; when true, a process ON_STOP starts a load if no ad is held.
     */
    private var reloadOnPause = false
    private val handler = Handler(Looper.getMainLooper())
    private val tag = "OpenAppAd"
    private val adTypeName: String
        get() = "AppOpenAd"
    /**
     * Fully qualified class names of activities over which no ad is shown.
     */
    private var excludedActivities: ArrayList<String> = ArrayList()

    init {
        // Registering with the application and with ProcessLifecycleOwner keeps both holding this
        // instance until the adFlow teardown below runs.
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // AdManager checks each non-null id against its tier's expected type; a null id is skipped
        // here and later makes that tier fall through.
        highAdUnitId?.let { AdManager.validateAdId(adTypeName, AdValidationType.APP_OPEN_AD_HIGH, it) }
        mediumAdUnitId?.let { AdManager.validateAdId(adTypeName, AdValidationType.APP_OPEN_AD_MEDIUM, it) }
        lowAdUnitId?.let { AdManager.validateAdId(adTypeName, AdValidationType.APP_OPEN_AD_LOW, it) }
        // Replaces any earlier AdManager.adFlow with a teardown that detaches this instance from
        // both lifecycles.
        AdManager.adFlow = {
            application.unregisterActivityLifecycleCallbacks(this)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }

    }

    /**
     * Checks its gates in this order: the global ads switch, then purchase or any full-screen ad
     * already showing, then the excluded activity. If no fresh ad is held, it starts a load
     * instead of showing.
     */
    private fun showIfReady() {
        if (ScreenTracker.isAnalyticsDisabled()) {
            Log.i(tag, "App Open disabled by class: ${ScreenTracker.currentScreen}")
            return
        }
        Log.i(tag, "App Open enable by class: ${ScreenTracker.currentScreen}")
        if (AdLoader.isPurchased() || AdManager.isShowingOpenAppAd || AdManager.isShowingInterAd || AdManager.isShowingNativeAd) {
            return
        }
        if (excludedActivities.isEmpty()) {
            Log.i(
                tag,
                "You can pass excluded array list of activities e.g:  OpenAppAd(this, ads ids ).setExcludedActivities(arrayListOf(HomeActivity::class.java))"
            )
        }
        // With no current activity the name is null and matches no entry; the posted show then
        // returns without showing.
        val name = currentActivity?.javaClass?.name
        if (excludedActivities.contains(name)) {
            return
        }
        Log.d(
            tag, "Will show ad open isShowingOpenAppAd: ${AdManager.isShowingOpenAppAd} " +
                    "isAdAvailable: ${isAdAvailable()}  isShowingInterAd: ${AdManager.isShowingInterAd}"
        )
        // The tier flags only choose which callback's log messages are used. Every branch shows
        // the same AdManager.appOpenAd, and every dismissal reloads starting from the high tier.
        if (isAdAvailable()) {
            if (remoteHighEnabled) {
                Log.d(tag, "remoteValueNewHigh ${remoteHighEnabled}")
                // Both dismissal and show failure clear AdManager.appOpenAd, so isAdAvailable
                // turns false and the next foreground loads again.
                val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        AdManager.isShowingOpenAd = false
                        Log.d(tag, "onAdDismissedFullScreenContent: High open all screen")
                        AdManager.appOpenAd = null
                        AdManager.isShowingOpenAppAd = false
                        if (isShowing()) {
                            loadHighAd()
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        AdManager.isShowingOpenAd = false
                        LoadingDialogHolder.logMessage(
                            application.applicationContext,
                            tag,
                            "onAdFailedToShowFullScreenContent: High open all screen: ${adError.message}",
                        )
                        AdManager.isShowingOpenAppAd = false
                        AdManager.appOpenAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                        AdManager.isShowingOpenAd = false
                        Log.d(tag, "onAdShowedFullScreenContent: High open all screen")
                        AdManager.isShowingOpenAppAd = true
                    }
                }
                // With adsEnabled false the ad stays cached but nothing is posted. The callback
                // set below is attached before the posted runnable can run, because even with a
                // zero delay the runnable waits for the main looper.
                if (AdManager.adsEnabled) {
                    handler.postDelayed({
                        AdManager.appOpenAd?.let {
                            // If no activity is current when the runnable runs, it returns without
                            // showing and the ad stays cached.
                            currentActivity?.let { ad ->
                                it.show(ad)
                            } ?: return@postDelayed
                        }
                    }, showDelay)
                }

                AdManager.appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)

                Log.d(tag, " cr   $name")
                return
            } else if (remoteMediumEnabled) {
                Log.d(tag, "remoteValueNewMedium ${remoteMediumEnabled}")
                val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        AdManager.isShowingOpenAd = false
                        Log.d(tag, "onAdDismissedFullScreenContent: Medium open all screen")
                        AdManager.appOpenAd = null
                        AdManager.isShowingOpenAppAd = false
                        if (isShowing()) {
                            loadHighAd()
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        AdManager.isShowingOpenAd = false
                        LoadingDialogHolder.logMessage(
                            application.applicationContext,
                            tag,
                            "onAdFailedToShowFullScreenContent: Medium open all screen: ${adError.message}",
                        )
                        AdManager.isShowingOpenAppAd = false
                        AdManager.appOpenAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                        AdManager.isShowingOpenAd = false
                        Log.d(tag, "onAdShowedFullScreenContent: Medium open all screen")
                        AdManager.isShowingOpenAppAd = true
                    }
                }
                if (AdManager.adsEnabled) {
                    handler.postDelayed({
                        AdManager.appOpenAd?.let {
                            currentActivity?.let { ad ->
                                it.show(ad)
                            } ?: return@postDelayed
                        }
                    }, showDelay)
                }

                AdManager.appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)
                Log.d(tag, " cr   $name")
            } else if (remoteLowEnabled) {
                Log.d(tag, "remoteValueNewLow ${remoteLowEnabled}")
                val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        AdManager.isShowingOpenAd = false
                        Log.d(tag, "onAdDismissedFullScreenContent: Low open all screen")
                        AdManager.appOpenAd = null
                        AdManager.isShowingOpenAppAd = false
                        if (isShowing()) {
                            loadHighAd()
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        AdManager.isShowingOpenAd = false
                        LoadingDialogHolder.logMessage(
                            application.applicationContext,
                            tag,
                            "onAdFailedToShowFullScreenContent: Low open all screen: ${adError.message}",
                        )
                        AdManager.isShowingOpenAppAd = false
                        AdManager.appOpenAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                        AdManager.isShowingOpenAd = false
                        Log.d(tag, "onAdShowedFullScreenContent: Low open all screen")
                        AdManager.isShowingOpenAppAd = true
                    }
                }
                if (AdManager.adsEnabled) {
                    handler.postDelayed({
                        AdManager.appOpenAd?.let {
                            currentActivity?.let { ad ->
                                it.show(ad)
                            } ?: return@postDelayed
                        }
                    }, showDelay)
                }
                AdManager.appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)
                Log.d(tag, " cr   $name")

            }
        } else {
            Log.d(tag, "Can not show ad.")
            loadHighAd()
        }
    }

    /**
     * Compares elapsed milliseconds with the hours converted to milliseconds. For 4 hours the
     * limit is 14,400,000, so an ad loaded 3 hours ago (10,800,000) passes and one loaded 5 hours
     * ago does not.
     */
    private fun isLoadedWithin(hours: Long): Boolean =
        (Date().time - lastLoadTime) < hours * 3600_000L

    private fun isShowing(): Boolean = isShowing

    private fun buildRequest(): AdRequest = AdRequest.Builder().build()

    /**
     * Decides whether onStart marks AdManager.isShowingOpenAd. It repeats most of showIfReady's
     * gates, but also returns false when all three tiers are off or no ad is held, and it ignores
     * the ad's age.
     */
    private fun shouldShowOnStart(): Boolean {
        val allRemoteDisabled = !remoteLowEnabled && !remoteMediumEnabled && !remoteHighEnabled
        if (allRemoteDisabled) return false

        val adsAreActive = !AdLoader.isPurchased() && !ScreenTracker.isAnalyticsDisabled()
        val noAdActivities = !AdManager.isShowingOpenAppAd && !AdManager.isShowingInterAd && !AdManager.isShowingNativeAd
        // A missing activity becomes the empty string, which matches no excluded name.
        val className = currentActivity?.javaClass?.name ?: ""

        return adsAreActive && noAdActivities &&
                !excludedActivities.contains(className) && AdManager.appOpenAd != null
    }

    private fun isAdAvailable(): Boolean {
        return AdManager.appOpenAd != null && isLoadedWithin(4)
    }

    /**
     * Appends each class's fully qualified name to the entries from earlier calls and returns this
     * for chaining.
     */
    fun setExcludedActivities2(excluded: ArrayList<Class<*>>): OpenAppAd {
        excluded.forEachIndexed { index, cls ->
            excludedActivities.add(cls.name)
            Log.i(tag, "Excluded activity: index: $index name: ${cls.name}")
        }
        return this
    }

    fun setReloadOnPause(reload: Boolean): OpenAppAd {
        reloadOnPause = reload
        Log.d(tag, "Reload Open Ad On Pause: $reload")
        return this
    }

    // ActivityLifecycleCallbacks
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    /**
     * This clears the reference only when the destroyed activity is the current activity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {}

    /**
     * Created, started and resumed all overwrite currentActivity, so it tracks the most recent
     * activity to reach any of these states.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity

    }

    override fun onActivityStopped(activity: Activity) {}

    /**
     * This is the process-wide ON_START, dispatched when the app as a whole comes to the
     * foreground, not once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.d("TestOpenAdAndNative", "onStart() -> called")
        if (shouldShowOnStart()) {
            Log.d("TestOpenAdAndNative", "onStart() -> goingToShowOpenAd -> true")
            AdManager.isShowingOpenAd = true
        }
        // With no ad and no load in flight, the tier cascade starts. Otherwise showIfReady runs,
        // and it falls back to loadHighAd itself when the held ad is missing or older than four
        // hours.
        if (AdManager.appOpenAd == null && !AdManager.interstitialReady) {
            loadHighAd()
        } else {
            showIfReady()
        }
    }

    /**
     * This is the process-wide ON_STOP. With reloadOnPause set and no ad cached, a load starts so
     * an ad can be ready on return.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Log.d("TestOpenAdAndNative", "onStop() -> called")
        if (reloadOnPause && AdManager.appOpenAd == null) {
            loadHighAd()
        }
    }

    /**
     * No request is made offline or while a fresh ad is already held. A skipped or failed high tier
     * falls through to medium.
     */
    private fun loadHighAd() {
        if (AdManager.isNetworkAvailable(application).not()) {
            return
        }
        if (isAdAvailable()) {
            return
        }
        if (highAdUnitId != null && remoteHighEnabled) {
            // Marks a load as in flight before the request. Both callbacks clear it, onStart reads
            // it, and loadLowAd refuses to start while it is set.
            AdManager.interstitialReady = true
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    AdManager.interstitialReady = false
                    LoadingDialogHolder.logMessage(
                        application.applicationContext,
                        tag,
                        "onAdFailedToLoad: high open all screen FAIL: ${adError.message}",
                    )
                    // interstitialReady was cleared just above, so the cascade can continue to
                    // medium and, if needed, to low.
                    loadMediumAd()
                }

                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    AdManager.interstitialReady = false
                    AdManager.appOpenAd = appOpenAd
                    // Stamps the load time from which isAdAvailable measures its four-hour window.
                    lastLoadTime = Date().time
                    super.onAdLoaded(appOpenAd)
                    Log.d(tag, "onAdLoaded: high open all screen LOADED")
                }
            }
            val request = buildRequest()

            val id = if (useCachedId) cachedHighId ?: highAdUnitId else highAdUnitId
            // The elvis fallback below is needed because loadCallback is a mutable property, which
            // Kotlin cannot smart-cast to non-null.
            id?.let {
                AppOpenAd.load(
                    application.applicationContext,
                    id,
                    request,
                    loadCallback ?: return@let
                )
            }
        } else {
            loadMediumAd()
        }
    }

    /**
     * Unlike loadHighAd, this checks only the network and not whether a fresh ad is held; a null
     * id or a disabled medium flag falls through to low.
     */
    private fun loadMediumAd() {
        if (AdManager.isNetworkAvailable(application).not()) {
            return
        }
        if (mediumAdUnitId != null && remoteMediumEnabled) {
            AdManager.interstitialReady = true
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    AdManager.interstitialReady = false
                    LoadingDialogHolder.logMessage(
                        application.applicationContext,
                        tag,
                        "onAdFailedToLoad: Medium open all screen FAIL: ${adError.message}",
                    )
                    // Clearing interstitialReady first is what lets loadLowAd's guard pass.
                    loadLowAd()
                }

                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    AdManager.interstitialReady = false
                    AdManager.appOpenAd = appOpenAd
                    lastLoadTime = Date().time
                    super.onAdLoaded(appOpenAd)
                    Log.d(tag, "onAdLoaded: Medium open all screen LOADED")
                }
            }
            val request = buildRequest()

            val id = if (useCachedId) cachedMediumId ?: mediumAdUnitId else mediumAdUnitId
            id?.let {
                AppOpenAd.load(
                    application.applicationContext,
                    id,
                    request,
                    loadCallback ?: return@let
                )
            }
        } else {
            loadLowAd()
        }
    }

    private fun loadLowAd() {
        // Blocks a low load while another load is marked in flight; the higher tiers clear the
        // flag before they fall through to here.
        if (AdManager.interstitialReady) {
            return
        }
        // The network check sits in this condition rather than in an early return, so being
        // offline also reaches the fallback branch below.
        if (lowAdUnitId != null && remoteLowEnabled && AdManager.isNetworkAvailable(application)) {
            AdManager.interstitialReady = true
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                // A low failure ends the cascade; no further load starts until loadHighAd is
                // called again.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    AdManager.interstitialReady = false
                    LoadingDialogHolder.logMessage(
                        application.applicationContext,
                        tag,
                        "onAdFailedToLoad: Low open all screen FAIL: ${adError.message}",
                    )
                }

                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    AdManager.interstitialReady = false
                    AdManager.appOpenAd = appOpenAd
                    lastLoadTime = Date().time
                    super.onAdLoaded(appOpenAd)
                    Log.d(tag, "onAdLoaded: Low open all screen LOADED")
                }
            }
            Log.d(tag, "low ad id $lowAdUnitId")
            val request = buildRequest()

            val id = if (useCachedId) cachedLowId ?: lowAdUnitId else lowAdUnitId
            id?.let {
                AppOpenAd.load(
                    application.applicationContext,
                    id,
                    request,
                    loadCallback ?: return@let
                )
            }
        } else {
            Log.d(tag, "loadAppOpenFail : remote : $remoteLowEnabled purchased: ${AdLoader.isPurchased()}")
            // Only dev builds show this Snackbar on the current activity's root view; any
            // exception from building or showing it is printed and swallowed.
            if (AdManager.isDevBuild()) {
                currentActivity?.window?.decorView?.rootView?.let {
                    try {
                        Snackbar.make(
                            it,
                            "There is no internet connection available or app open ads remote value is false or app is purchased by user",
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
