/*
 * Adapts OpenAdUtils to the callbacks package's single-method interfaces by forwarding method
 * references as the lambdas OpenAdUtils expects. Each instance wraps its own OpenAdUtils, but the
 * loaded ad sits in that class's companion, so all instances share it.
 */
package openads

import android.app.Activity
import callbacks.OpenAdFailedCallback
import callbacks.OpenAdLoadedCallback
import callbacks.OpenAdShowCompleteCallback
import callbacks.OpenAdShowFailedCallback
import callbacks.OpenAdValidateCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import openad.OpenAdUtils

/** OpenAdUtils with callback objects instead of lambdas; both share the one loaded ad. */
class OpenAppAdUtils(activity: Activity, adEnabled: Boolean, adId: String) {
    private val utils = OpenAdUtils(activity, adEnabled, adId)

    fun load(loaded: OpenAdLoadedCallback, failed: OpenAdFailedCallback, validate: OpenAdValidateCallback) =
        utils.loadAd(loaded::onOpenAdLoaded, failed::onOpenAdFailed, validate::onOpenAdValidate)

    fun show(activity: Activity, complete: OpenAdShowCompleteCallback, failed: OpenAdShowFailedCallback) =
        utils.showAd(activity, complete::onShowAdComplete, failed::onOpenAdFailedToShow)

    companion object {
        // This is read live from the companion, so it turns null once any instance shows the ad.
        val cachedAd: AppOpenAd? get() = OpenAdUtils.getLoadedAd()
    }
}
