package callbacks

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/** What ads.nativead.NativeAdLoader reports for one native ad type. */
interface NativeListener {
    fun onAdLoaded(nativeAd: NativeAd?, responseTime: String)
    fun onAdFailed(error: LoadAdError, responseTime: String)
    fun onAdHide(reason: String)
    fun onAdImpression()
    fun onAdClicked()
}
