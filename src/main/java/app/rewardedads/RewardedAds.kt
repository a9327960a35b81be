package app.rewardedads

import android.app.Activity
import android.util.Log
import app.ads.AdManager
import app.loader.AdLoader
import app.logging.logMessage
import com.example.adssdk.utils.AdValidationType
import fb.b_2
import fb.c_2
import fb.d_2
import ma.f_2
import ma.k_2
import ma.l_2
import kotlin.text.e_2

object RewardedAds{
    private var logTag = "rewardedAd"

    /**
     * instance only ever holds this object, so getInstance returns RewardedAds itself.
     */
    private var instance:  app.rewardedads.RewardedAds? = null
    private var loadedAd: c_2? = null
    fun getInstance(): app.rewardedads.RewardedAds {
        if (instance == null) {
            instance = this
            Log.d("adsInit", "   NativeClass")
        }
        return instance!!
    }

    private fun handleRewardEarned(onRewardEarned: () -> Unit, rewardItem: b_2) {
        onRewardEarned()

        val amount = rewardItem.b()
        val rewardType = rewardItem.a()

        Log.d(logTag, "User earned the reward. amount:" + amount + ". rewardType:" + rewardType)

    }

    // ---------------- callbacks

    class AdLoadCallback(
        private val creationTime: Long,
        private val adId: String,
        private val activity: Activity,
        private val loadingCallback: (Boolean, String, String?) -> Unit,

        ) : d_2() {

            override fun a(adError: l_2) {
                val timeDiff =
                    AdManager.buildAdLogTag(creationTime, e_2.K0(adId, 4), "fail")
                Log.d(logTag, "diff in seconds: $timeDiff")
                logMessage(
                    activity,
                    logTag,
                    "failed to load " + adError.c()
                )
                // setAdDisplayed marks a load in flight; both load outcomes clear it so a new
                // request can start.
                AdManager.setAdDisplayed(false)
                // Without a stored ad, showRewardedAd reports not ready until a later load
                // succeeds.
                loadedAd = null
                loadingCallback.invoke(false, "failed to load " + adError.c(), timeDiff)
            }

            override fun b(ad: c_2) {
                val timeDiff =
                    AdManager.buildAdLogTag(creationTime, e_2.K0(adId, 4), "load")
                Log.d(logTag, "diff in seconds: $timeDiff")
                Log.d(logTag, "Ad was loaded.")
                AdManager.setAdDisplayed(false)
                loadedAd = ad
                loadingCallback.invoke(true, "Ad was loaded.", timeDiff)
            }
        }

    /**
     * The clicked flag is set on show, impression or click and cleared on dismissal, show failure
     * or a not-ready call.
     */
    class FullScreenCallback(
        private val onShown: (() -> Unit)?,
        private val onImpression: (() -> Unit)?,
        private val onClicked: (() -> Unit)?,
        private val onDismissed: (() -> Unit)?,
        private val activity: Activity,
        private val onFailed: (() -> Unit)?,
    ) : k_2() {

        override fun a() {
            Log.d(logTag, "Ad was clicked.")
            AdManager.setAdClicked(true)
            onClicked?.invoke()
        }

        override fun b() {
            Log.d(logTag, "Ad dismissed fullscreen content.")
            // After dismissal the same ad is not shown again; the next load requests a new one.
            loadedAd = null

            AdManager.setAdClicked(false)
            onDismissed?.invoke()
        }

        override fun c(adError: ma.b_2) {
            logMessage(
                activity,
                logTag,
                "Ad failed to show fullscreen content."
            )
            loadedAd = null
            AdManager.setAdClicked(false)
            onFailed?.invoke()
        }

        override fun d() {
            Log.d(logTag, "Ad recorded an impression.")
            AdManager.setAdClicked(true)
            onImpression?.invoke()
        }

        override fun e() {
            Log.d(logTag, "Ad showed fullscreen content.")
            AdManager.setAdClicked(true)
            onShown?.invoke()
        }
    }

    // ---------------- the ad load function

    fun loadRewardedAd(
        screenName: String,
        validationAdType: AdValidationType,
        activity: Activity,
        adId: String,
        loadingCallback: (Boolean, String, String?) -> Unit
    ) {
        try {
            if (AdManager.getAdDisplayed()) {
                logMessage(
                    activity,
                    logTag,
                    "An Ad request is already being processed"
                )
                loadingCallback.invoke(false, "An Ad request is already being processed", null)
                return
            }

            // A stored ad is reported as success with a null timing value and no new request.
            if (loadedAd != null) {
                logMessage(
                    activity,
                    logTag,
                    "Ad is already available"
                )
                loadingCallback.invoke(true, "Ad is already available", null)
                return
            }

            if (!AdManager.isNetworkAvailable(activity) || AdLoader
                    .isBlocked()
            ) {
                logMessage(
                    activity,
                    logTag,
                    "loadRewardedAd: $loadedAd"
                )
                return
            }

            AdManager.validateAdId(screenName, validationAdType, adId)
            Log.d(logTag, "   $adId")

            // Set before the request so a call arriving during it is rejected by the check above.
            AdManager.setAdDisplayed(true)
            val request = f_2.a_2().g()
            val creationTime = System.currentTimeMillis()
            c_2.b(
                activity, adId,
                request, AdLoadCallback(
                    creationTime,
                    adId,
                    activity,
                    loadingCallback
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---------------- the ad display method

    fun showRewardedAd(
        activity: Activity,
        onRewardEarned: () -> Unit,
        onShown: (() -> Unit)?,
        onImpression: (() -> Unit)?,
        onClicked: (() -> Unit)?,
        onDismissed: (() -> Unit)?,
        onFailed: (() -> Unit)?,
        onNotReady: (() -> Unit)?
    ) {

        // An ad already loaded is kept when offline or blocked, so it can still be shown later.
        if (loadedAd == null || !AdManager.isNetworkAvailable(activity) || AdLoader
                .isBlocked()
        ) {
            AdManager.setAdClicked(false)
            Log.d(logTag, "The rewarded ad wasn't ready yet.")
            onNotReady?.invoke()
            return
        }

        // loadedAd is a mutable property, so the null check above doesn't smart-cast it; each call
        // uses ?. again.
        loadedAd?.d(
            activity
        ) { rewardItem ->
            handleRewardEarned(
                onRewardEarned,
                rewardItem
            )
        }
        loadedAd?.c(
            FullScreenCallback(
                onShown,
                onImpression,
                onClicked,
                onDismissed,
                activity,
                onFailed
            )
        )
    }

}
