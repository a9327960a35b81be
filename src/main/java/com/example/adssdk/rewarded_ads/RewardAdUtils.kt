/*
 * Loads and shows rewarded ads for one activity while tracking whether that activity is paused.
 * Construction registers app-wide lifecycle callbacks that react only to this activity: they set
 * activityPaused, dismiss the shared loading dialog, and unregister themselves on destroy.
 * loadRewardAd delegates to AdLoader and reports through loadCallback and an analytics event.
 * showRewardAd checks network and loading state, then either shows at once through RewardedAds or,
 * when adShowing is set, shows a loading dialog, waits delayMillis and shows only if the activity
 * is still active and the dialog still up.
 */
package com.example.adssdk.rewarded_ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager
import app.loader.AdLoader
import analytics.logEvent
import app.loading.LoadingDialogHolder
import app.rewardedads.RewardedAds
import com.example.adssdk.utils.AdValidationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardAdUtils(val activity: Activity, screenName: String) {
    /**
     * layoutTag, adContainer and layoutReady are only forwarded to LoadingDialogHolder.show.
     */
    private var layoutTag: String? = null
    private var activityPaused: Boolean = false
    private var adShowing = false
    private var adContainer: ConstraintLayout? = null
    /**
     * Wait in milliseconds between showing the loading dialog and showing the ad, 2000 by default.
     */
    private var delayMillis: Long = 2000
    private val logTag  = "RewardAdUtils"
    private var layoutReady : Boolean = false
    /**
     * screenName and callerName both start from the constructor argument. screenName goes to the
     * loader as the validation screen name; callerName appears only in test log messages.
     */
    private var screenName: String? = screenName
    private var callerName: String? = screenName
    init {
        // Registering here means pause tracking covers the object's whole life, until this
        // activity is destroyed.
        trackActivityLifecycle()
    }

    private fun trackActivityLifecycle() {
        // Track if the activity is paused
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activit: Activity) {
                // Lifecycle callbacks fire for every activity in the application, so each handler
                // compares against the activity this object was built with.
                if (this@RewardAdUtils.activity == activit) {
                    activityPaused = false
                }
            }

            override fun onActivityPaused(activit: Activity) {
                if (this@RewardAdUtils.activity == activit) {
                    // Dismissing the dialog on pause makes a pending delayed show find it not
                    // showing and skip the ad.
                    LoadingDialogHolder.getDialog()?.dismiss()
                    activityPaused = true
                }
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activit: Activity) {
                if (this@RewardAdUtils.activity == activit) {
                    LoadingDialogHolder.getDialog()?.dismiss()
                    activityPaused = true
                    // Unregistering here releases the callback, which holds a reference to this
                    // object and its activity.
                    activit.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

        })
    }

    /**
     * Returns the caller name for log messages, or a fixed placeholder with a warning when it is
     * null.
     */
    private fun resolveCallerName(): String {
        return if (callerName == null) {
            Log.w(logTag,"Ad caller Name not set")
            "NO_CALLER_NAME_DEFINED"
        } else {
            Log.i(logTag,"Ad Caller Name $callerName ")
            callerName!!
        }
    }

    private fun resolveScreenName(): String {
        val result = if (screenName == null) {
            Log.w(logTag,"Ad validation screen Name not set")
            "NO_SCREEN_NAME_PROVIDED"
        } else {
            Log.i(logTag,"Ad validation screen Name $screenName ")
            screenName!!
        }
        return result
    }

    private fun isAdShowing(): Boolean {
        return adShowing
    }

    /**
     * Returns this so a show call can be chained after the load.
     */
    fun loadRewardAd(
        rewardAdId: String,
        adsEnabled: Boolean,
        loadCallback: ((Boolean, String, String?) -> Unit)?
    ): RewardAdUtils {
        // if remote config is not enabled the callback reports a failure
        if(adsEnabled) {
            // A new AdLoader is created on every call; the load uses the REWARD_AD_LOW validation
            // type.
            val adLoad = AdLoader()
            adLoad.rewardedAds().loadRewardedAd(
                resolveScreenName(),
                AdValidationType.REWARD_AD_LOW,
                activity,
                rewardAdId
            ) { success: Boolean, errorMsg: String, adId: String? ->
                val msg: String = if (success) {
                    // On success, loadCallback receives true with errorMsg and adId unchanged, and
                    // msg becomes the analytics label.
                    AdManager
                        .logTestMessage("loadRewardAd low loaded for ${resolveCallerName()}")
                    loadCallback?.invoke(true, errorMsg, adId)
                    "Rewarded -> Loaded"
                } else {
                    AdManager
                        .logTestMessage("loadRewardAd low failed for ${resolveCallerName()}")
                    loadCallback?.invoke(false, errorMsg, adId)
                    "Rewarded -> Failed"
                }
                // One "ad_prompt" event is logged per load result, labelled Loaded or Failed.
                logEvent("ad_prompt",msg)
            }
        }
        else {
            // When ads are disabled no load is attempted; the callback gets false, a fixed message
            // and a null id.
            loadCallback?.invoke(false,"remote config not enabled",null)
        }
        return this@RewardAdUtils
    }


    /**
     * Only onRewardEarned is required; every other callback is nullable and is forwarded unchanged
     * to RewardedAds.showRewardedAd.
     */
    fun showRewardAd(
        onRewardEarned: () -> Unit,
        adClosed: (() -> Unit)?,
        adClicked: (() -> Unit)?,
        adFailedToLoad: (() -> Unit)?,
        adLoaded: (() -> Unit)?,
        adShowed: (() -> Unit)?,
        onNetworkNotAvailable: (() -> Unit)?
    ) {
        // internet initial check
        if (
            !AdManager
                .isNetworkAvailable(activity) || AdLoader.isAdLoading
        ) {
            // Both no network and an ad load still in progress are reported through
            // onNetworkNotAvailable.
            onNetworkNotAvailable?.invoke()
            return
        }
        if (isAdShowing()) {
            LoadingDialogHolder.show(activity,adContainer,layoutReady,layoutTag)
            LoadingDialogHolder.getDialog()?.show()
            // The wait runs off the main thread, then the show switches back to Main for UI work.
            CoroutineScope(Dispatchers.Default).launch {
                delay(delayMillis)
                withContext(Dispatchers.Main) {
                    // If the activity paused during the wait, or the dialog was dismissed, nothing
                    // is shown and no callback fires.
                    if(!activityPaused)  {
                        if(LoadingDialogHolder.getDialog()?.isShowing == true){
                            LoadingDialogHolder.getDialog()?.dismiss()
                            RewardedAds.showRewardedAd(
                                activity,
                                onRewardEarned,
                                adClosed,
                                adClicked,
                                adFailedToLoad,
                                adLoaded,
                                adShowed,
                                onNetworkNotAvailable
                            )
                        }
                    }
                }
            }
        } else {
            // Without the adShowing flag, the ad is shown at once with no loading dialog or delay.
            RewardedAds.showRewardedAd(
                activity,
                onRewardEarned,
                adClosed,
                adClicked,
                adFailedToLoad,
                adLoaded,
                adShowed,
                onNetworkNotAvailable
            )
        }
    }
}
