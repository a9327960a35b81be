/*
 * Loads and shows one AdMob rewarded ad, kept in the shared loadedAd field. loadRewardedAd stops
 * early while AdManager.adDisplayed marks a request in flight or while an ad is already held.
 * Otherwise it sets that flag and passes an AdLoadCallback to RewardedAd.load, and the callback
 * stores or clears the ad, clears the flag and reports back to the caller. showRewardedAd needs a
 * held ad and attaches a FullScreenCallback, which drops the ad on dismissal or show failure so
 * that a new load can proceed.
 */
package app.rewardedads

import android.app.Activity
import android.util.Log
import app.ads.AdManager
import app.loader.AdLoader
import app.loading.LoadingDialogHolder.logMessage
import com.example.adssdk.utils.AdValidationType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

object RewardedAds{
    private var logTag = "rewardedAd"

    private var instance:  app.rewardedads.RewardedAds? = null
    private var loadedAd: RewardedAd? = null
    /**
     * Returns the object itself; only the first call stores it in instance and logs.
     */
    fun getInstance(): app.rewardedads.RewardedAds {
        if (instance == null) {
            instance = this
            Log.d("adsInit", "   NativeClass")
        }
        return instance!!
    }

    /**
     * The caller's callback takes no arguments, so the reward amount and type reach only the log.
     */
    private fun handleRewardEarned(onRewardEarned: () -> Unit, rewardItem: RewardItem) {
        onRewardEarned()

        val amount = rewardItem.amount
        val rewardType = rewardItem.type

        Log.d(logTag, "User earned the reward. amount:" + amount + ". rewardType:" + rewardType)

    }

    // ---------------- callbacks

    class AdLoadCallback(
        private val creationTime: Long,
        private val adId: String,
        private val activity: Activity,
        private val loadingCallback: (Boolean, String, String?) -> Unit,

        ) : RewardedAdLoadCallback() {

            /**
             * Clears the held ad and the in-flight flag so the next loadRewardedAd call can send a
             * new request, then reports the SDK message with a tag built from the start time and
             * the last four characters of the ad id.
             */
            override fun onAdFailedToLoad(adError: LoadAdError) {
                val timeDiff =
                    AdManager.buildAdLogTag(creationTime, adId.takeLast(4), "fail")
                Log.d(logTag, "diff in seconds: $timeDiff")
                logMessage(
                    activity,
                    logTag,
                    "failed to load " + adError.message
                )
                AdManager.adDisplayed = false
                loadedAd = null
                loadingCallback.invoke(false, "failed to load " + adError.message, timeDiff)
            }

            /**
             * Clears the in-flight flag and stores the ad; from now on loadRewardedAd answers
             * success at once until the ad is dismissed or fails to show.
             */
            override fun onAdLoaded(ad: RewardedAd) {
                val timeDiff =
                    AdManager.buildAdLogTag(creationTime, adId.takeLast(4), "load")
                Log.d(logTag, "diff in seconds: $timeDiff")
                Log.d(logTag, "Ad was loaded.")
                AdManager.adDisplayed = false
                loadedAd = ad
                loadingCallback.invoke(true, "Ad was loaded.", timeDiff)
            }
        }

    class FullScreenCallback(
        private val onShown: (() -> Unit)?,
        private val onImpression: (() -> Unit)?,
        private val onClicked: (() -> Unit)?,
        private val onDismissed: (() -> Unit)?,
        private val activity: Activity,
        private val onFailed: (() -> Unit)?,
    ) : FullScreenContentCallback() {

        /**
         * adClicked is also set on impression and on showing, so it reads true for the whole time
         * the ad is on screen, not only after a click.
         */
        override fun onAdClicked() {
            Log.d(logTag, "Ad was clicked.")
            AdManager.adClicked = true
            onClicked?.invoke()
        }

        /**
         * A rewarded ad object can be shown only once, and without dropping it loadRewardedAd
         * would keep answering "Ad is already available".
         */
        override fun onAdDismissedFullScreenContent() {
            Log.d(logTag, "Ad dismissed fullscreen content.")
            loadedAd = null

            AdManager.adClicked = false
            onDismissed?.invoke()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            logMessage(
                activity,
                logTag,
                "Ad failed to show fullscreen content."
            )
            loadedAd = null
            AdManager.adClicked = false
            onFailed?.invoke()
        }

        override fun onAdImpression() {
            Log.d(logTag, "Ad recorded an impression.")
            AdManager.adClicked = true
            onImpression?.invoke()
        }

        override fun onAdShowedFullScreenContent() {
            Log.d(logTag, "Ad showed fullscreen content.")
            AdManager.adClicked = true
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
            // The order matters: a request in flight answers failure, then a held ad answers
            // success, and only then are network and block state checked. None of these early
            // returns change adDisplayed.
            if (AdManager.adDisplayed) {
                logMessage(
                    activity,
                    logTag,
                    "An Ad request is already being processed"
                )
                loadingCallback.invoke(false, "An Ad request is already being processed", null)
                return
            }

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
                loadingCallback.invoke(false, "Network unavailable or ads blocked", null)
                return
            }

            // The id is validated only after the early returns, so a call that finds an ad already
            // held never checks its id.
            AdManager.validateAdId(screenName, validationAdType, adId)
            Log.d(logTag, "   $adId")

            // This flag is cleared only in AdLoadCallback, so other calls get the "already being
            // processed" answer until the SDK replies.
            AdManager.adDisplayed = true
            val request = AdRequest.Builder().build()
            val creationTime = System.currentTimeMillis()
            RewardedAd.load(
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

        // No ad, no network, or AdLoader.isBlocked() returning true all lead to onNotReady, and
        // any held ad is kept for a later call.
        if (loadedAd == null || !AdManager.isNetworkAvailable(activity) || AdLoader
                .isBlocked()
        ) {
            AdManager.adClicked = false
            Log.d(logTag, "The rewarded ad wasn't ready yet.")
            onNotReady?.invoke()
            return
        }

        // The reward lambda goes to show, and the lifecycle callbacks are attached in the next
        // step, after show has been called.
        loadedAd?.show(
            activity
        ) { rewardItem ->
            handleRewardEarned(
                onRewardEarned,
                rewardItem
            )
        }
        loadedAd?.setFullScreenContentCallback(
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
