/*
 * Gates, loads and shows app-open ads through the Google Mobile Ads AppOpenAd API. loadAd checks
 * the enable flag, purchase state and network, then either reuses the ad already held or requests
 * one and stores it. showAd takes that held ad, empties the slot and shows it, keeping
 * AdManager.isShowingOpenAd true while the ad is on screen. The slot lives in the companion, so
 * every instance shares one held ad whatever its activity or adId.
 */
package openad

import android.app.Activity
import app.ads.AdManager
import app.loader.AdLoader
import com.example.adssdk.utils.AdValidationType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Loads one app-open ad for a screen and shows it later. The loaded ad is kept in the companion,
 * so another instance built for the same screen can show it.
 */
class OpenAdUtils(private val activity: Activity, private val adEnabled: Boolean, private val adId: String) {

    /** Disabled, purchased or offline requests end in onValidate; a held ad in onLoaded at once. */
    fun loadAd(onLoaded: () -> Unit, onFailed: () -> Unit, onValidate: () -> Unit) {
        if (!adEnabled || AdLoader.isPurchased() || !AdManager.isNetworkAvailable(activity)) {
            onValidate()
            return
        }
        if (loadedAd != null) {
            onLoaded()
            return
        }
        // Reached only when nothing is held, so reusing a held ad skips this check; the activity's
        // simple class name is passed along with the id.
        AdManager.validateAdId(activity.javaClass.simpleName, AdValidationType.APP_OPEN_AD_LOW, adId)
        AppOpenAd.load(activity, adId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                loadedAd = ad
                onLoaded()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                onFailed()
            }
        })
    }

    fun showAd(activity: Activity, onComplete: () -> Unit, onFailed: () -> Unit) {
        val ad = loadedAd
        // There is no network check here, so a held ad can still be shown offline. A purchase made
        // after loading still blocks the ad, because isPurchased is read again at show time.
        if (ad == null || !adEnabled || AdLoader.isPurchased()) {
            onFailed()
            return
        }
        // The slot is emptied before show, so a dismissed or failed ad is never shown twice and
        // the next loadAd requests a fresh one.
        loadedAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                AdManager.isShowingOpenAd = true
            }

            override fun onAdDismissedFullScreenContent() {
                AdManager.isShowingOpenAd = false
                onComplete()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AdManager.isShowingOpenAd = false
                onFailed()
            }
        }
        ad.show(activity)
    }

    companion object {
        /**
         * One slot for the whole process: set by a successful load, cleared by showAd.
         */
        private var loadedAd: AppOpenAd? = null

        val instance get() = this

        fun getLoadedAd(): AppOpenAd? = loadedAd
    }
}
