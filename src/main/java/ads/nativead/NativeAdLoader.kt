/*
 * Loads one Google Mobile Ads native ad for one of three slots (default, pre-cache, exit) and
 * caches it in the AdManager singleton. load registers the caller's listener in
 * NativeListenerHolder, then does one of three things: replays an already cached ad, returns early
 * while a request for that slot is pending, or starts an AdLoader request. A loaded ad is routed
 * through onNativeAdLoaded, and later ad events go through NativeLoadListener. Each slot has a
 * busy flag on AdManager (splashShown, appOpenShown, interstitialShown) that is set before a
 * request and cleared on load, failure, impression or click. When offline, remotely disabled or
 * purchased, all three cached ads are destroyed and the listener is told to hide.
 */
package ads.nativead

import app.ads.AdManager
import android.app.Application
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import billing.PurchaseManager
import callbacks.NativeListener
import com.example.adssdk.native_ad.NativeAdType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.jvm.internal.Ref
import app.loading.LoadingDialogHolder
import nativelisteners.NativeListenerHolder

/**
 * Holds the settings for one slot's request: mediaAspect goes to setMediaAspectRatio, and
 * container, if present, is made visible once the SDK reports a load.
 */
class NativeAdLoader(
    val application: Application,
    private val nativeAdId: String,
    private val remoteEnabled: Boolean,
    val container: ViewGroup?,
    val adType: NativeAdType,
    private val mediaAspect: Int
) {
    private val logTag = "fullNative"

    /**
     * The listener is registered before any check, so the early-return, cached and cleanup paths
     * all reach it. Registration replaces the slot's previous listener, so a pending request
     * delivers its result to the most recent caller.
     */
    fun load(nativeListener: NativeListener) {
        when (this.adType) {
            NativeAdType.DEFAULT_AD -> NativeListenerHolder.setDefaultListener(nativeListener)
            NativeAdType.PRE_CACHE_AD -> NativeListenerHolder.setPreCacheListener(nativeListener)
            NativeAdType.EXIT_SCREEN_AD -> NativeListenerHolder.setExitListener(nativeListener)
        }
        val adsManager = AdManager
        val isNetworkAvailable = adsManager.isNetworkAvailable(this.application)
        // All three conditions must hold to request or replay an ad; otherwise control falls
        // through to the cleanup path below.
        if (isNetworkAvailable && remoteEnabled && !PurchaseManager.isPurchased()) {
            // Time of the load request, used to measure how long the ad took to respond
            val loadReqMillis = Ref.LongRef()
            // A cached ad is handed straight to the listener with the tag stored when it loaded.
            // The method returns whether or not a listener exists, so a cached ad blocks a new
            // request until onAdImpression clears the slot.
            when (this.adType) {
                NativeAdType.DEFAULT_AD -> {
                    if (adsManager.nativeAdTop != null) {
                        Log.d(this.logTag, " Default Native already pre cached")
                        val listener = NativeListenerHolder.getDefaultListener()
                        if (listener != null) {
                            listener.onAdLoaded(
                                adsManager.nativeAdTop,
                                adsManager.lastAdId
                            )
                            return
                        }
                        return
                    }
                }
                NativeAdType.PRE_CACHE_AD -> {
                    if (adsManager.nativeAdMiddle != null) {
                        Log.d(this.logTag, " Pre-Cache Native already pre cached")
                        val listener2 = NativeListenerHolder.getPreCacheListener()
                        if (listener2 != null) {
                            listener2.onAdLoaded(
                                adsManager.nativeAdMiddle,
                                adsManager.lastAdType
                            )
                            return
                        }
                        return
                    }
                }
                NativeAdType.EXIT_SCREEN_AD -> {
                    if (adsManager.nativeAdBottom != null) {
                        Log.d(this.logTag, " Exit Native already pre cached")
                        val listener3 = NativeListenerHolder.getExitListener()
                        if (listener3 != null) {
                            listener3.onAdLoaded(
                                adsManager.nativeAdBottom,
                                adsManager.lastScreenName
                            )
                            return
                        }
                        return
                    }
                }
            }
            // This guard uses the slot's busy flag: a second call while a request is pending logs
            // and returns without a request, and the pending result goes to the listener
            // registered at the top.
            val adShown = when (this.adType) {
                NativeAdType.DEFAULT_AD -> adsManager.splashShown
                NativeAdType.PRE_CACHE_AD -> adsManager.appOpenShown
                NativeAdType.EXIT_SCREEN_AD -> adsManager.interstitialShown
            }
            if (adShown) {
                Log.d(this.logTag, " " + this.adType.name + " Native Already loading Ad")
                return
            }
            // The flag is set before the request starts; each path that ends the request (load,
            // failure, impression, click) clears it again.
            when (this.adType) {
                NativeAdType.DEFAULT_AD -> adsManager.splashShown = true
                NativeAdType.PRE_CACHE_AD -> adsManager.appOpenShown = true
                NativeAdType.EXIT_SCREEN_AD -> adsManager.interstitialShown = true
            }
            val pendingAdId2 = this.nativeAdId
            val builder = AdLoader.Builder(this.application.applicationContext, pendingAdId2)
            builder.forNativeAd { nativeAd -> onNativeAdLoaded(loadReqMillis, this, nativeAd) }
            // Video assets start muted, and the aspect ratio value is passed through unchanged
            // from the constructor.
            val vMediaOptions = VideoOptions.Builder().setStartMuted(true).build()
            val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(vMediaOptions).setMediaAspectRatio(this.mediaAspect).build()
            builder.withNativeAdOptions(nativeAdOptions)
            val adLoader = builder.withAdListener(NativeLoadListener(loadReqMillis, this)).build()
            // The timestamp is taken after the builder is finished and right before loadAd, so
            // buildAdLogTag measures only the network request.
            loadReqMillis.element = System.currentTimeMillis()
            adLoader.loadAd(AdRequest.Builder().build())
            return
        }
        // The cleanup destroys and clears every slot, not only this loader's slot, so one disabled
        // or offline call removes all cached native ads.
        Log.d(this.logTag, "loadNativeFail : remote : $remoteEnabled purchased: ${PurchaseManager.isPurchased()}")
        adsManager.nativeAdTop?.destroy()
        adsManager.nativeAdTop = null
        adsManager.nativeAdBottom?.destroy()
        adsManager.nativeAdBottom = null
        adsManager.nativeAdMiddle?.destroy()
        adsManager.nativeAdMiddle = null
        // Only this slot's busy flag is reset here; the other slots keep their flags even though
        // their ads were cleared.
        when (this.adType) {
            NativeAdType.DEFAULT_AD -> adsManager.splashShown = false
            NativeAdType.PRE_CACHE_AD -> adsManager.appOpenShown = false
            NativeAdType.EXIT_SCREEN_AD -> adsManager.interstitialShown = false
        }
        val listener4 = when (this.adType) {
            NativeAdType.DEFAULT_AD -> NativeListenerHolder.getDefaultListener()
            NativeAdType.PRE_CACHE_AD -> NativeListenerHolder.getPreCacheListener()
            NativeAdType.EXIT_SCREEN_AD -> NativeListenerHolder.getExitListener()
        }
        // Listeners for this slot receive the literal "hideAll" so they can hide their ad views.
        listener4?.onAdHide("hideAll")
        // Toast duration 1 is Toast.LENGTH_LONG; this message appears only in dev builds.
        if (adsManager.isDevBuild()) {
            Toast.makeText(this.application, "There is no internet connection available or Native ads Remote value is false or app is Purchased by user", 1).show()
        }
    }

    /**
     * Stores the ad in its slot and notifies that slot's listener. The tag is built from the start
     * time, the last four characters of the unit ID (an ID ending in "1234" passes "1234") and
     * "load". The same tag is kept on AdManager so cached replays in load can pass it again.
     */
    private fun onNativeAdLoaded(
        loadReqMillis: Ref.LongRef,
        callback: NativeAdLoader,
        nativeAd: NativeAd
    ) {
        val adsManager = AdManager
        val buildAdLogTag = adsManager.buildAdLogTag(loadReqMillis.element, callback.nativeAdId.takeLast(4), "load")
        Log.d(callback.logTag, "secondsTakenToRespond: $buildAdLogTag")
        when (callback.adType) {
            NativeAdType.DEFAULT_AD -> {
                Log.d(callback.logTag, " Default Native Loaded")
                // Any earlier ad in the slot is destroyed before it is replaced, so its resources
                // are released and only the new ad stays referenced.
                if (adsManager.nativeAdTop != null) {
                    adsManager.nativeAdTop?.destroy()
                }
                adsManager.nativeAdTop = nativeAd
                adsManager.lastAdId = buildAdLogTag
                val listener = NativeListenerHolder.getDefaultListener()
                if (listener != null) {
                    listener.onAdLoaded(adsManager.nativeAdTop, buildAdLogTag)
                }
            }
            NativeAdType.PRE_CACHE_AD -> {
                Log.d(callback.logTag, " Pre-Cache Native Loaded")
                if (adsManager.nativeAdMiddle != null) {
                    adsManager.nativeAdMiddle?.destroy()
                }
                adsManager.nativeAdMiddle = nativeAd
                adsManager.lastAdType = buildAdLogTag
                val listener2 = NativeListenerHolder.getPreCacheListener()
                if (listener2 != null) {
                    listener2.onAdLoaded(adsManager.nativeAdMiddle, buildAdLogTag)
                }
            }
            NativeAdType.EXIT_SCREEN_AD -> {
                Log.d(callback.logTag, " Exit Native Loaded")
                if (adsManager.nativeAdBottom != null) {
                    adsManager.nativeAdBottom?.destroy()
                }
                adsManager.nativeAdBottom = nativeAd
                adsManager.lastScreenName = buildAdLogTag
                val listener3 = NativeListenerHolder.getExitListener()
                if (listener3 != null) {
                    listener3.onAdLoaded(adsManager.nativeAdBottom, buildAdLogTag)
                }
            }
        }
        // The busy flag is cleared only after the listener has received the ad.
        when (callback.adType) {
            NativeAdType.DEFAULT_AD -> adsManager.splashShown = false
            NativeAdType.PRE_CACHE_AD -> adsManager.appOpenShown = false
            NativeAdType.EXIT_SCREEN_AD -> adsManager.interstitialShown = false
        }
    }

    /**
     * Receives the SDK's lifecycle events for one request. It shares the start-time holder with
     * the forNativeAd lambda so the failure tag measures the same interval.
     */
    class NativeLoadListener(
        private val loadReqMillis: Ref.LongRef,
        private val callback: NativeAdLoader
    ) : AdListener() {

        /**
         * On failure the busy flag is cleared so the next load can try again. Any ad already
         * cached in the slot is left as it is, and the listener gets the error with a tag ending
         * in "fail".
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            val adsManager = AdManager
            val buildAdLogTag = adsManager.buildAdLogTag(this.loadReqMillis.element, callback.nativeAdId.takeLast(4), "fail")
            Log.d(callback.logTag, "diff in seconds: $buildAdLogTag")
            when (callback.adType) {
                NativeAdType.DEFAULT_AD -> adsManager.splashShown = false
                NativeAdType.PRE_CACHE_AD -> adsManager.appOpenShown = false
                NativeAdType.EXIT_SCREEN_AD -> adsManager.interstitialShown = false
            }
            if (adsManager.isDevBuild()) {
                Toast.makeText(callback.application, "Native AD Error Native: " + loadAdError.message, 1).show()
            }
            val listener = when (callback.adType) {
                NativeAdType.DEFAULT_AD -> NativeListenerHolder.getDefaultListener()
                NativeAdType.PRE_CACHE_AD -> NativeListenerHolder.getPreCacheListener()
                NativeAdType.EXIT_SCREEN_AD -> NativeListenerHolder.getExitListener()
            }
            if (listener != null) {
                listener.onAdFailed(loadAdError, buildAdLogTag)
            }
            LoadingDialogHolder.logMessage(callback.application, callback.logTag, "Native failed native Ad  " + loadAdError.message)
        }

        /**
         * Clears the busy flag and makes the container visible; 0 is View.VISIBLE.
         */
        override fun onAdLoaded() {
            when (callback.adType) {
                NativeAdType.DEFAULT_AD -> AdManager.splashShown = false
                NativeAdType.PRE_CACHE_AD -> AdManager.appOpenShown = false
                NativeAdType.EXIT_SCREEN_AD -> AdManager.interstitialShown = false
            }
            callback.container?.visibility = 0
            Log.d(callback.logTag, "Native onAdLoaded native Ad")
            super.onAdLoaded()
        }

        /**
         * After an impression the slot reference is dropped without calling destroy, so the ad on
         * screen stays alive with whoever displays it, and the next load sends a fresh request
         * instead of replaying it.
         */
        override fun onAdImpression() {
            when (callback.adType) {
                NativeAdType.DEFAULT_AD -> AdManager.nativeAdTop = null
                NativeAdType.PRE_CACHE_AD -> AdManager.nativeAdMiddle = null
                NativeAdType.EXIT_SCREEN_AD -> AdManager.nativeAdBottom = null
            }
            when (callback.adType) {
                NativeAdType.DEFAULT_AD -> AdManager.splashShown = false
                NativeAdType.PRE_CACHE_AD -> AdManager.appOpenShown = false
                NativeAdType.EXIT_SCREEN_AD -> AdManager.interstitialShown = false
            }
            val listener = when (callback.adType) {
                NativeAdType.DEFAULT_AD -> NativeListenerHolder.getDefaultListener()
                NativeAdType.PRE_CACHE_AD -> NativeListenerHolder.getPreCacheListener()
                NativeAdType.EXIT_SCREEN_AD -> NativeListenerHolder.getExitListener()
            }
            if (listener != null) {
                listener.onAdImpression()
            }
            Log.d(callback.logTag, "Native onAdImpression native Ad")
            super.onAdImpression()
        }

        /**
         * A click sets AdManager.loadingFlag to true, clears this slot's busy flag and forwards
         * the click to the slot's listener.
         */
        override fun onAdClicked() {
            AdManager.loadingFlag = true
            when (callback.adType) {
                NativeAdType.DEFAULT_AD -> AdManager.splashShown = false
                NativeAdType.PRE_CACHE_AD -> AdManager.appOpenShown = false
                NativeAdType.EXIT_SCREEN_AD -> AdManager.interstitialShown = false
            }
            val listener = when (callback.adType) {
                NativeAdType.DEFAULT_AD -> NativeListenerHolder.getDefaultListener()
                NativeAdType.PRE_CACHE_AD -> NativeListenerHolder.getPreCacheListener()
                NativeAdType.EXIT_SCREEN_AD -> NativeListenerHolder.getExitListener()
            }
            if (listener != null) {
                listener.onAdClicked()
            }
            Log.d(callback.logTag, "Native onAdClicked native Ad")
            super.onAdClicked()
        }
    }
}
