/*
 * Wraps a collapsible banner load for one screen. loadCollapsibleBanner adapts the caller's
 * lambdas into an AdHolder, makes the FrameLayout visible, and hands the container, key and remote
 * flag to a new AdLoader configured for the Collapse size and BANNER_AD_LOW validation. The holder
 * then toggles the container: a failure or onAdValidate hides it, and onAdLoaded shows it. Every
 * path returns the receiver itself, so calls can be chained.
 */
package app.ads.banner

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager
import app.ads.holder.AdHolder
import app.ads.inflater.DarkBannerInflater
import app.ads.inflater.LightBannerInflater
import app.ads.loader.AdLoader
import com.google.android.gms.ads.AdView
import com.example.adssdk.utils.AdTypes
import com.example.adssdk.utils.AdValidationType

class BannerAdUtils(
    private val activity: Activity,
    screenName: String,
) {
    /**
     * Only the exact value "dark" picks the dark placeholder layout; every other value uses the
     * light one.
     */
    private var theme = "light"
    private var screenName: String
    private var validationScreenName: String?
    private var adValidated = false
    private val tag = "BannerAdUtils"

    /**
     * While this is false, neither the placeholder layout nor the loaded AdView is added to
     * adsView; the callbacks still run.
     */
    private val isAdValidated: Boolean get() = adValidated

    init {
        validationScreenName = screenName
        this.screenName = screenName
    }

    private fun getValidationScreenName(): String {
        if (validationScreenName == null) {
            Log.w("BannerAdUtils", "Ad validation screen Name not set")
        } else {
            Log.i("BannerAdUtils", "Ad validation screen Name $validationScreenName ")
        }
        // Falls back to a fixed label, so the loader always receives a non-null screen name.
        return validationScreenName ?: "NO_SCREEN_NAME_PROVIDED"
    }

    fun loadCollapsibleBanner(
        adsKey: String,
        remote: Boolean,
        adsView: FrameLayout,
        removeLayout: ConstraintLayout? = null,
        onAdShown: (() -> Unit)? = null,
        onAdFailedToLoads: ((String, String) -> Unit),
        onAdImpression: (() -> Unit)? = null,
        onAdLoaded: ((AdView?, String) -> Unit),
        onAdDismissed: (() -> Unit)? = null,
        onAdValidated: (() -> Unit)? = null,
    ): BannerAdUtils {
        var listener: AdHolder
        val bannerAdUtils = this@BannerAdUtils
        // A finishing or destroyed activity returns at once, with no callback invoked and nothing
        // configured.
        if (activity.isDestroyed || activity.isFinishing) {
            return bannerAdUtils
        }
        listener = object : AdHolder {
            override fun onAdShown() {
                onAdShown?.invoke()
            }

            override fun onAdDismissed() {
                onAdDismissed?.invoke()
            }

            public override fun onAdFailedToLoad(message: String, responseTime: String) {
                AdManager.logTestMessage("collapsible1Banner low req  onAdFailedToLoads $message")
                adsView.setVisibility(View.GONE)
                onAdFailedToLoads.invoke(message, responseTime)
            }

            override fun onAdLoaded(adView: AdView?, responseTime: String) {
                // 0 is View.VISIBLE, so a successful load undoes any earlier hide.
                adsView.visibility = 0
                AdManager.logTestMessage("collapsible1Banner low req  onAdLoaded ")
                if (bannerAdUtils.isAdValidated) {
                    adsView.removeAllViews()
                    adsView.addView(adView)
                }
                // The caller's onAdLoaded runs whether or not the view was attached.
                onAdLoaded.invoke(adView, responseTime)
            }

            override fun onAdImpression() {
                onAdImpression?.invoke()
            }

            public override fun onAdValidate() {
                AdManager.logTestMessage("collapsible1Banner low req  onAdValidate ")
                adsView.setVisibility(View.GONE)
                onAdValidated?.invoke()
            }
        }
        AdManager.logTestMessage("collapsible1Banner low req  remote true  ")
        adsView.setVisibility(View.VISIBLE)
        if (bannerAdUtils.isAdValidated) {
            adsView.removeAllViews()
            val inflater = activity.layoutInflater
            val binding = when (theme) {
                "dark" -> DarkBannerInflater.inflate(inflater)
                else -> LightBannerInflater.inflate(inflater)
            }
            adsView.addView(binding.root)
        }
        // Each call builds its own AdLoader. Callbacks reach the caller only through the listener
        // passed to listen.
        AdLoader().configure(
            activity,
            getValidationScreenName(),
            AdValidationType.BANNER_AD_LOW,
            adsView,
            AdTypes.Collapse.toString(),
            adsKey,
            remote,
            removeLayout,
        ).listen(listener)
        return bannerAdUtils
    }
}
