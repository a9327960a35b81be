package app.ads.holder

import app.ads.view.AdBannerView

/** The callbacks AdLoader reports a banner load to (BannerAdUtils implements them). */
interface AdHolder {
    fun onAdShown()
    fun onAdDismissed()
    fun onAdFailedToLoad(message: String, responseTime: String)
    fun onAdLoaded(adView: AdBannerView?, responseTime: String)
    fun onAdImpression()
    fun onAdValidate()
    fun onAdClicked() {}
}
