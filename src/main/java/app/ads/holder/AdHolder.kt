package app.ads.holder

import com.google.android.gms.ads.AdView

/** The callbacks AdLoader reports a banner load to (BannerAdUtils implements them). */
interface AdHolder {
    fun onAdShown()
    fun onAdDismissed()
    fun onAdFailedToLoad(message: String, responseTime: String)
    fun onAdLoaded(adView: AdView?, responseTime: String)
    fun onAdImpression()
    fun onAdValidate()
    fun onAdClicked() {}
}
