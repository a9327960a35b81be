package app.ads.loader

import android.app.Activity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.holder.AdHolder
import com.example.adssdk.utils.AdValidationType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** Loads one banner through the ad network and reports the outcome to an AdHolder. */
class AdLoader {
    private var adView: AdView? = null

    fun configure(
        activity: Activity, screenName: String, type: AdValidationType, view: FrameLayout,
        adType: String, adsKey: String, remote: Boolean, removeLayout: ConstraintLayout?,
    ): AdLoader {
        if (remote) adView = AdView(activity).apply { adUnitId = adsKey; adSize = AdSize.BANNER }
        return this
    }

    fun listen(holder: AdHolder) {
        val start = System.currentTimeMillis()
        val ad = adView ?: return holder.onAdFailedToLoad("ad disabled", "0")
        ad.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) =
                holder.onAdFailedToLoad(adError.message, "${System.currentTimeMillis() - start}")
            override fun onAdLoaded() = holder.onAdLoaded(ad, "${System.currentTimeMillis() - start}")
            override fun onAdImpression() = holder.onAdImpression()
            override fun onAdOpened() = holder.onAdShown()
            override fun onAdClosed() = holder.onAdDismissed()
        }
        ad.loadAd(AdRequest.Builder().build())
    }
}
