/*
 * Gates a native-ad request, then serves the ad from a shared per-type slot or loads a fresh one
 * from the Mobile Ads SDK, and binds it into a view. loadNativeAd runs the gates first and calls
 * adValidate when any of them blocks. Otherwise cache() looks up the slot for the NativeAdType. On
 * a hit it binds the ad and reports a "native_cached_" tag with no network request. On a miss it
 * validates the id, calls adLoading, and builds an SDK loader whose forNativeAd callback stores
 * the ad with setCache before binding it.
 */
package ads.nativead

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AdManager
import app.loader.AdLoader
import com.example.adssdk.native_ad.NativeAdType
import com.example.adssdk.utils.AdValidationType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Checks that a native ad may be requested (enabled, not purchased, online, valid id), loads it,
 * and binds it into [nativeAdView] inside [adsContainer]. A cached ad of the same type is used
 * first: pre-cache ads live in AdManager.nativeAdTop, exit-screen ads in nativeAdBottom, others in
 * nativeAdMiddle.
 */
class NativeAdValidator(
    private val screenName: String,
    private val type: AdValidationType,
    private val app: Application,
    private val nativeAdView: View?,
    private val adsKey: String,
    private val adEnabled: Boolean,
    private val adsContainer: ViewGroup?,
    private val requestId: Int
) {
    fun loadNativeAd(
        loadingView: View?,
        headlineViewText: View?,
        bodyView: View?,
        callToActionView: View?,
        mediaView: View?,
        adChoicesView: View?,
        nativeAdType: NativeAdType,
        adLoaded: (String) -> Unit,
        adFailed: (String, String) -> Unit,
        adValidate: () -> Unit,
        adLoading: () -> Unit,
        showLoaded: () -> Unit
    ) {
        // Every gate reports through adValidate and returns before the cache lookup, so a
        // purchased or offline user gets no ad at all, not even a cached one.
        if (!adEnabled || AdLoader.isPurchased() || !AdManager.isNetworkAvailable(app)) {
            adValidate()
            return
        }
        // bind does nothing unless nativeAdView is a NativeAdView. The asset views are registered
        // before setNativeAd so the SDK knows them, and loadingView is registered as the icon
        // view.
        val bind = { ad: NativeAd ->
            (nativeAdView as? NativeAdView)?.let { view ->
                view.headlineView = headlineViewText
                view.bodyView = bodyView
                view.callToActionView = callToActionView
                view.iconView = loadingView
                view.adChoicesView = adChoicesView
                view.mediaView = mediaView as? MediaView
                (headlineViewText as? TextView)?.text = ad.headline
                (bodyView as? TextView)?.text = ad.body
                (callToActionView as? TextView)?.text = ad.callToAction
                view.setNativeAd(ad)
                (view.parent as? ViewGroup)?.removeView(view)
                // The container is emptied so it holds only this ad view. The view was first
                // detached from any old parent, because addView throws for a child that already
                // has one. showLoaded runs only when this binding actually happened.
                adsContainer?.removeAllViews()
                adsContainer?.addView(view)
                showLoaded()
            }
        }
        // A hit skips validateAdId and adLoading, and the ad stays in its slot, so later calls of
        // the same type keep binding that same ad object.
        val cached = cache(nativeAdType)
        if (cached != null) {
            bind(cached)
            adLoaded("native_cached_$requestId")
            return
        }
        AdManager.validateAdId(screenName, type, adsKey)
        adLoading()
        // start is the load's start time. It goes to buildAdLogTag together with the key's last
        // four characters: a key ending in 1234 contributes "1234".
        val start = System.currentTimeMillis()
        com.google.android.gms.ads.AdLoader.Builder(app, adsKey)
            .forNativeAd { ad ->
                setCache(nativeAdType, ad)
                // The ad is cached before bind, so the next call of this type finds it even when
                // nativeAdView is not a NativeAdView and nothing was shown.
                bind(ad)
                adLoaded(AdManager.buildAdLogTag(start, adsKey.takeLast(4), "load"))
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // On failure the slot is left unchanged. The SDK's error message and the
                    // timing tag go to adFailed.
                    adFailed(adError.message, AdManager.buildAdLogTag(start, adsKey.takeLast(4), "fail"))
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * The when is an expression over the enum, so it must cover all three values. A new
     * NativeAdType will not compile until both this and setCache handle it.
     */
    private fun cache(type: NativeAdType): NativeAd? = when (type) {
        NativeAdType.PRE_CACHE_AD -> AdManager.nativeAdTop
        NativeAdType.EXIT_SCREEN_AD -> AdManager.nativeAdBottom
        NativeAdType.DEFAULT_AD -> AdManager.nativeAdMiddle
    }

    private fun setCache(type: NativeAdType, ad: NativeAd) = when (type) {
        NativeAdType.PRE_CACHE_AD -> AdManager.nativeAdTop = ad
        NativeAdType.EXIT_SCREEN_AD -> AdManager.nativeAdBottom = ad
        NativeAdType.DEFAULT_AD -> AdManager.nativeAdMiddle = ad
    }
}
