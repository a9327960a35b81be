/*
 * A two-step builder: configure creates a BannerAdManager from the screen, view, key and removal
 * layout, and listen asks that manager to load a banner reporting to the holder.
 */
package app.ads.loader

import android.app.Activity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.banner.BannerAdManager
import app.ads.holder.AdHolder
import com.example.adssdk.utils.AdValidationType

/** Hands one banner request on to BannerAdManager, which loads it and reports to an AdHolder. */
class AdLoader {
    private var manager: BannerAdManager? = null

    fun configure(
        activity: Activity, screenName: String, type: AdValidationType, view: FrameLayout,
        adType: String, adsKey: String, remote: Boolean, removeLayout: ConstraintLayout?,
    ): AdLoader {
        manager = BannerAdManager(screenName, type, activity, view, adsKey, adType, remote, removeLayout)
        return this
    }

    fun listen(holder: AdHolder) {
        // listen does nothing if configure has not run yet, because manager is still null.
        manager?.loadBanner(holder)
    }
}
