/*
 * Loads and shows Mobile Ads interstitials, keeping at most one loaded ad per placement in
 * AdManager so every AdLoader instance shares it. The full constructor stores the purchase state,
 * build info and application context in the companion and sets the test device ids. request then
 * fills the per-instance fields that loadAd and showAd read. A companion isAdLoading flag lets
 * only one interstitial load run at a time across both placements. showAd empties the slot before
 * showing, so each loaded ad is shown at most once.
 */
package app.loader

import android.app.Activity
import android.content.Context
import app.ads.AdManager
import app.interstitial.AdLoadListener
import app.interstitial.FullScreenAdListener
import app.rewardedads.RewardedAds
import com.example.adssdk.intertesialAds.InterstitialAdType
import com.example.adssdk.utils.AdValidationType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The in-house ad loader. Built once at start with the purchase state, test devices, build type
 * and flavor; built empty to load or show one interstitial: the medium placement is kept in
 * AdManager.secondaryPlacement and the low one in AdManager.primaryPlacement.
 */
class AdLoader() {

    /**
     * Companion fields are shared, so a later full construction replaces the purchase state,
     * context and build info for every instance.
     */
    constructor(context: Context, inApp: Boolean, testDeviceIds: List<String>, buildType: String, flavor: String) : this() {
        Companion.inApp = inApp
        appContext = context.applicationContext
        Companion.buildType = buildType
        Companion.flavor = flavor
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
    }

    private var activity: Activity? = null
    private var screenName: String = ""
    private var validationType: AdValidationType = AdValidationType.INTERSTITIAL_AD_LOW
    private var adId: String = ""
    private var adType: InterstitialAdType = InterstitialAdType.DEFAULT_AD
    private var adShowing = false

    /**
     * request must come before loadAd or showAd. Until then activity is null and both methods
     * report their fallback callback. A null screenName is stored as an empty string.
     */
    fun request(
        activity: Activity,
        screenName: String?,
        validationType: AdValidationType,
        adId: String,
        adType: InterstitialAdType
    ): AdLoader {
        this.activity = activity
        this.screenName = screenName ?: ""
        this.validationType = validationType
        this.adId = adId
        this.adType = adType
        return this
    }

    /**
     * adShowing is set only through this method and only blocks showAd, never loadAd.
     */
    fun setAdShowing(showing: Boolean): AdLoader {
        adShowing = showing
        return this
    }

    fun rewardedAds(): RewardedAds = RewardedAds

    private val isMedium get() = validationType == AdValidationType.INTERSTITIAL_AD_MEDIUM

    /**
     * Picks the AdManager slot by validationType: INTERSTITIAL_AD_MEDIUM uses secondaryPlacement,
     * and every other type uses primaryPlacement. Reads and writes both go through this property.
     */
    private var placement: InterstitialAd?
        get() = if (isMedium) AdManager.secondaryPlacement else AdManager.primaryPlacement
        set(value) {
            if (isMedium) AdManager.secondaryPlacement = value else AdManager.primaryPlacement = value
        }

    /** Disabled, purchased, offline or busy requests end in onValidated; a held ad in onAlreadyLoaded. */
    fun loadAd(listener: AdLoadListener, isLoad: Boolean) {
        val activity = activity
        // A missing request, isLoad false, a purchase or no network all end in onValidated before
        // the slot or the loading flag is checked.
        if (activity == null || !isLoad || isPurchased() || !AdManager.isNetworkAvailable(activity)) {
            listener.onValidated()
            return
        }
        if (placement != null) {
            listener.onAlreadyLoaded()
            return
        }
        // isAdLoading is shared, so while a load is running in either placement, any further
        // request reports onValidated instead of starting a second load.
        if (isAdLoading) {
            listener.onValidated()
            return
        }
        AdManager.validateAdId(screenName, validationType, adId)
        // Only non-medium requests record their id in AdManager.lastAdId.
        if (!isMedium) AdManager.lastAdId = adId
        isAdLoading = true
        val start = System.currentTimeMillis()
        InterstitialAd.load(activity, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // The flag is cleared in both callbacks so the next loadAd can proceed. A failure
                // leaves the slot empty and reports the numeric error code as a string.
                isAdLoading = false
                placement = ad
                listener.onLoaded(AdManager.buildAdLogTag(start, adId.takeLast(4), "load"))
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                isAdLoading = false
                listener.onFailed(adError.code.toString(), AdManager.buildAdLogTag(start, adId.takeLast(4), "fail"))
            }
        })
    }

    /** Shows the held ad of this placement, or reports onNotAvailable. */
    fun showAd(listener: FullScreenAdListener, loadListener: AdLoadListener, isShow: Boolean, delayMillis: Int) {
        val activity = activity
        val ad = placement
        // onNotAvailable covers no request, no held ad, isShow false, a purchase or adShowing
        // true, and in these cases the slot is left untouched.
        if (activity == null || ad == null || !isShow || isPurchased() || adShowing) {
            listener.onNotAvailable()
            return
        }
        // The callback keeps AdManager.isShowingInterAd true from the moment the ad shows until it
        // is dismissed or fails to show.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                AdManager.isShowingInterAd = true
                listener.onShown()
            }

            override fun onAdDismissedFullScreenContent() {
                AdManager.isShowingInterAd = false
                listener.onDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AdManager.isShowingInterAd = false
                listener.onFailedToShow()
            }
        }
        // The slot is emptied before show, so a dismissed or failed ad is never reused and the
        // next loadAd starts a fresh request.
        placement = null
        ad.show(activity)
    }

    companion object {
        var buildType: String? = null
        var flavor: String? = null
        var isDebug: Boolean = false
        var isAdLoading: Boolean = false
        private var inApp: Boolean = false

        /** The application, kept for AdsHelper.initialize. */
        var appContext: Context? = null

        @JvmStatic
        fun updateInApp(purchased: Boolean) {
            // isPurchased and isBlocked both read this one flag, so a change takes effect at the
            // next gate check in any instance.
            inApp = purchased
        }

        @JvmStatic
        fun isPurchased(): Boolean = inApp

        /** Rewarded ads are blocked for a premium user. */
        @JvmStatic
        fun isBlocked(): Boolean = inApp
    }
}
