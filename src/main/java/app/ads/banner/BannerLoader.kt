/*
 * Extension functions on BannerAdManager that each load one banner AdView into a slot on the
 * shared AdManager.instance and place it in a matching container. Each function follows the same
 * path. It returns when there is no activity, checks a boolean on AdManager that marks its slot as
 * loading, sets that boolean, builds the AdView and request, then attaches an AdListener. The
 * listener clears the boolean on load or failure, times the request through buildAdLogTag, hides
 * the slot's companion layout in most functions, and forwards each event to the optional AdHolder.
 * Because the slots and flags live on the singleton, calling the same function again while its
 * request is in flight only logs and returns.
 */
package app.ads.banner

import android.os.Bundle
import android.util.Log
import android.view.View
import app.ads.AdManager
import app.ads.holder.AdHolder
import app.loading.LoadingDialogHolder
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

fun BannerAdManager.loadAdaptiveBanner(holder: AdHolder?) {
    // Without an activity there is no context for the AdView and nothing to pass to
    // LoadingDialogHolder, so nothing is loaded and the holder gets no callback.
    if (activity == null) return
    val ads = AdManager.instance
    // rewardedShown is the in-flight guard for this adaptive slot: it is set before the request
    // and cleared only in onAdLoaded or onAdFailedToLoad, so a second call before either fires is
    // dropped with a log line.
    if (ads.rewardedShown) {
        Log.d(adLogTag, "loadCollapsibleBanner: Ad already in loading process")
    } else {
        ads.rewardedShown = true
        // Built from the application context and stored on the singleton, replacing any view that
        // secondarySlot held before.
        ads.secondarySlot = AdView(activity.applicationContext)
        // the view created for this request, re-added to the container if loading fails
        val adView = ads.secondarySlot
        ads.secondarySlot?.setAdUnitId(bannerId)
        ads.secondarySlot?.setAdSize(
            ads.getAdaptiveBannerSize(
                activity,
                view = ads.topContainer ?: run {
                    ads.rewardedShown = false
                    return
                }
            )
        )
        val adRequest = AdRequest.Builder().build()
        // Start time in milliseconds, handed to buildAdLogTag in both outcomes to build the
        // response-time value that is logged and passed to the holder.
        val seconds = System.currentTimeMillis()
        ads.secondarySlot?.loadAd(adRequest)
        ads.secondarySlot?.adListener = object : AdListener() {
            override fun onAdClicked() {
                Log.d(adLogTag, "AdaptiveBanner : onAdClicked")
                holder?.onAdClicked()
                super.onAdClicked()
            }

            // An opened ad is reported to the holder as onAdShown; this listener does not override
            // onAdClosed, so the holder gets no dismissal callback.
            override fun onAdOpened() {
                Log.d(adLogTag, "AdaptiveBanner : onAdOpened")
                holder?.onAdShown()
                super.onAdOpened()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // The label uses at most the first four characters of bannerId; a shorter id is
                // used whole.
                val second = ads.buildAdLogTag(seconds, bannerId.take(4), "fail")
                Log.d(adLogTag, "secondsTakenToRespond: $second")
                LoadingDialogHolder.logMessage(
                    activity,
                    adLogTag,
                    "AdaptiveBanner : onAdFailedToLoad " + adError.message
                )
                // Clearing the guard here lets the next call retry with a fresh AdView.
                ads.rewardedShown = false
                val text = bannerId.take(4)
                // ViewGroup.addView throws if the child already has a parent, hence the parent
                // check; afterwards the view sits in topContainer while topLayout is hidden.
                if (adView?.parent == null) ads.topContainer?.addView(adView)
                ads.topLayout?.visibility = View.GONE
                // With a sample bannerId of "abcd1234" and error code 3 the label is
                // "ad_abcd_error_3"; the large, inline and sized loaders use "_error_code_"
                // instead.
                holder?.onAdFailedToLoad("ad_${text}_error_${adError.code}", second)
                super.onAdFailedToLoad(adError)
            }

            override fun onAdImpression() {
                Log.d(adLogTag, "AdaptiveBanner : onAdImpression")
                // topLayout is set to GONE on impression as well as on load and failure, so it
                // ends hidden whichever event arrives first.
                ads.topLayout?.visibility = View.GONE
                holder?.onAdImpression()
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                val second = ads.buildAdLogTag(seconds, bannerId.take(4), "load")
                Log.d(adLogTag, "secondsTakenToRespond: $second")
                Log.d(adLogTag, "AdaptiveBanner : onAdLoaded")
                // The guard is cleared before the view is attached and the holder told, so a call
                // made from the holder's onAdLoaded starts a new request.
                ads.rewardedShown = false
                ads.topLayout?.visibility = View.GONE
                // Reads secondarySlot when the callback runs rather than the local adView, and
                // attaches it to topContainer only if it has no parent yet.
                if (ads.secondarySlot?.parent == null) ads.topContainer?.addView(ads.secondarySlot)
                holder?.onAdLoaded(ads.secondarySlot, second)
                super.onAdLoaded()
            }
        }
    }
}

fun BannerAdManager.createBannerAd(holder: AdHolder?) {
    if (activity == null) return
    val ads = AdManager.instance

    // bannerShown is this function's in-flight guard, cleared in onAdLoaded and onAdFailedToLoad.
    if (!ads.bannerShown) {
        ads.bannerShown = true
        ads.quaternarySlot = AdView(activity.applicationContext)
        // The view goes into the manager's own view before the request, so neither callback adds
        // it, and a view whose load failed stays attached.
        view.addView(ads.quaternarySlot)
        ads.quaternarySlot?.setAdUnitId(bannerId)
        // Fixed AdSize.BANNER, with no adaptive measuring, so no container lookup is needed.
        ads.quaternarySlot?.setAdSize(AdSize.BANNER)
        val adRequest = AdRequest.Builder().build()
        val seconds = System.currentTimeMillis()
        ads.quaternarySlot?.loadAd(adRequest)
        ads.quaternarySlot?.adListener = object : AdListener() {
            override fun onAdClicked() {
                Log.d(adLogTag, "AdaptiveBanner : onAdClicked")
                holder?.onAdClicked()
                super.onAdClicked()
            }

            override fun onAdOpened() {
                Log.d(adLogTag, "AdaptiveBanner : onAdOpened")
                holder?.onAdShown()
                super.onAdOpened()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                val second = ads.buildAdLogTag(seconds, bannerId.take(4), "fail")
                Log.d(adLogTag, "secondsTakenToRespond: $second")
                LoadingDialogHolder.logMessage(
                    activity,
                    adLogTag,
                    "AdaptiveBanner : onAdFailedToLoad " + adError.message
                )
                // No layout is hidden here; only the guard is reset and the failure passed on.
                ads.bannerShown = false
                val text = bannerId.take(4)
                // This label has no "ad_" prefix; for "abcd1234" and code 3 it reads
                // "abcd_error_code_3".
                holder?.onAdFailedToLoad("${text}_error_code_${adError.code}", second)
                super.onAdFailedToLoad(adError)
            }

            override fun onAdImpression() {
                Log.d(adLogTag, "AdaptiveBanner : onAdImpression")
                holder?.onAdImpression()
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                val second = ads.buildAdLogTag(seconds, bannerId.take(4), "load")
                Log.d(adLogTag, "secondsTakenToRespond: $second")
                Log.d(adLogTag, "AdaptiveBanner : onAdLoaded")
                ads.bannerShown = false
                holder?.onAdLoaded(ads.quaternarySlot, second)
                super.onAdLoaded()
            }
        }
    } else if (ads.isDevBuild()) {
        Log.e("TAG", "createBannerAd: Ad already in loading process")
    }
}

fun BannerAdManager.loadLargeBanner(holder: AdHolder?) {
    if (activity == null) return
    val ads = AdManager.instance
    // exitShown guards the large-banner slot the same way rewardedShown guards the adaptive one.
    if (ads.exitShown) {
        Log.d(adLogTag, "loadCollapsibleBanner: Ad already in loading process")
    } else {
        ads.exitShown = true
        ads.quinarySlot = AdView(activity.applicationContext)
        // the view created for this request, re-added to the container if loading fails
        val adView = ads.quinarySlot
        ads.quinarySlot?.setAdUnitId(bannerId)
        // LARGE_BANNER is a fixed size, so extraContainer is needed only after the request
        // finishes, not before it.
        ads.quinarySlot?.setAdSize(AdSize.LARGE_BANNER)
        val adRequest = AdRequest.Builder().build()
        val seconds = System.currentTimeMillis()
        ads.quinarySlot?.loadAd(adRequest)
        ads.quinarySlot?.adListener = object : AdListener() {
            override fun onAdClicked() {
                Log.d(adLogTag, "LargeBanner : onAdClicked")
                holder?.onAdClicked()
                super.onAdClicked()
            }

            override fun onAdOpened() {
                Log.d(adLogTag, "LargeBanner : onAdOpened")
                holder?.onAdShown()
                super.onAdOpened()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                val second = ads.buildAdLogTag(seconds, bannerId.take(4), "fail")
                Log.d(adLogTag, "secondsTakenToRespond: $second")
                LoadingDialogHolder.logMessage(
                    activity,
                    adLogTag,
                    "LargeBanner : onAdFailedToLoad " + adError.message
                )
                ads.exitShown = false
                val text = bannerId.take(4)
                // Same parent check as the adaptive loader, targeting extraContainer, before
                // extraLayout is hidden.
                if (adView?.parent == null) ads.extraContainer?.addView(adView)
                ads.extraLayout?.visibility = View.GONE
                holder?.onAdFailedToLoad("ad_${text}_error_code_${adError.code}", second)
                super.onAdFailedToLoad(adError)
            }

            override fun onAdImpression() {
                Log.d(adLogTag, "LargeBanner : onAdImpression")
                ads.extraLayout?.visibility = View.GONE
                holder?.onAdImpression()
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                val second = ads.buildAdLogTag(seconds, bannerId.take(4), "load")
                Log.d(adLogTag, "secondsTakenToRespond: $second")
                Log.d(adLogTag, "LargeBanner : onAdLoaded")
                ads.exitShown = false
                // Here the view is attached before extraLayout is hidden, the reverse of the
                // adaptive loader's order; the holder then receives quinarySlot as read at
                // callback time.
                if (ads.quinarySlot?.parent == null) ads.extraContainer?.addView(ads.quinarySlot)
                ads.extraLayout?.visibility = View.GONE
                holder?.onAdLoaded(ads.quinarySlot, second)
                super.onAdLoaded()
            }
        }
    }
}


/**
 * Loads a MEDIUM_RECTANGLE into middleContainer. nativeShown is the in-flight guard, set here and
 * cleared on either outcome.
 */
fun BannerAdManager.loadInlineBanner(holder: AdHolder?) {
    if (activity == null) return
    val ads = AdManager.instance
    // Each loader has its own flag and slot, so an inline request can run alongside any of the
    // others.
    if (ads.nativeShown) {
        Log.d(adLogTag, "loadCollapsibleBanner: Ad already in loading process")
    } else {
        ads.nativeShown = true
        ads.tertiarySlot = AdView(activity.applicationContext)
        // the view created for this request, re-added to the container if loading fails
        val adView = ads.tertiarySlot
        ads.tertiarySlot?.setAdUnitId(bannerId)
        // MEDIUM_RECTANGLE is fixed, so the request does not depend on middleContainer existing.
        ads.tertiarySlot?.setAdSize(AdSize.MEDIUM_RECTANGLE)
        val adRequest = AdRequest.Builder().build()
        val seconds = System.currentTimeMillis()
        ads.tertiarySlot?.loadAd(adRequest)
        ads.tertiarySlot?.adListener = object : AdListener() {

            override fun onAdClicked() {
                Log.d(adLogTag, "AdaptiveBanner : onAdClicked")
                holder?.onAdClicked()
                super.onAdClicked()
            }

            override fun onAdOpened() {
                Log.d(adLogTag, "AdaptiveBanner : onAdOpened")
                holder?.onAdShown()
                super.onAdOpened()
            }


            override fun onAdFailedToLoad(adError: LoadAdError) {
                val second = ads.buildAdLogTag(seconds, bannerId.take(4), "fail")
                Log.d(adLogTag, "secondsTakenToRespond: $second")
                LoadingDialogHolder.logMessage(
                    activity,
                    adLogTag,
                    "AdaptiveBanner : onAdFailedToLoad " + adError.message
                )
                ads.nativeShown = false
                val text = bannerId.take(4)
                // Failure attaches the captured view to middleContainer and hides middleLayout,
                // the same container handling as the success path.
                if (adView?.parent == null) ads.middleContainer?.addView(adView)
                ads.middleLayout?.visibility = View.GONE
                holder?.onAdFailedToLoad("ad_${text}_error_code_${adError.code}", second)
                super.onAdFailedToLoad(adError)
            }

            override fun onAdImpression() {
                Log.d(adLogTag, "AdaptiveBanner : onAdImpression")
                ads.middleLayout?.visibility = View.GONE
                holder?.onAdImpression()
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                val second = ads.buildAdLogTag(seconds, bannerId.take(4), "load")
                Log.d(adLogTag, "secondsTakenToRespond: $second")
                Log.d(adLogTag, "AdaptiveBanner : onAdLoaded")
                ads.nativeShown = false
                // Attaches tertiarySlot as read when the callback runs, then hides middleLayout
                // and passes that same view to the holder.
                if (ads.tertiarySlot?.parent == null) ads.middleContainer?.addView(ads.tertiarySlot)
                ads.middleLayout?.visibility = View.GONE
                holder?.onAdLoaded(ads.tertiarySlot, second)
                super.onAdLoaded()
            }
        }
    }
}

fun BannerAdManager.loadBannerWithSize(holder: AdHolder?) {
    if (activity == null) return
    val ads = AdManager.instance
    // fullScreenShown is the in-flight guard for the bottom slot held in primarySlot.
    if (ads.fullScreenShown) {
        Log.d(adLogTag, "loadCollapsibleBanner: Ad already in loading process")
    } else {
        ads.fullScreenShown = true
        Log.d(adLogTag, "loadAdaptiveBanner : bannerId : $bannerId")
        val extras = Bundle()
        // The AdMob adapter reads this "collapsible" extra; "bottom" requests a collapsible banner
        // anchored at the bottom edge.
        extras.putString("collapsible", "bottom")
        // This AdView is built from the activity itself, not from its application context as in
        // the other loaders.
        ads.primarySlot = AdView(activity)
        // the view created for this request, re-added to the container if loading fails
        val adView = ads.primarySlot
        ads.primarySlot?.setAdUnitId(bannerId.toString())
        // The adaptive width is measured against the manager's view rather than bottomContainer,
        // so a null bottomContainer does not stop the request at this point.
        ads.primarySlot?.setAdSize(ads.getAdaptiveBannerSize(activity, view))
        // The extras travel on the request as network extras keyed by AdMobAdapter; no other
        // request built in this file carries any.
        val adRequest =
            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        val seconds = System.currentTimeMillis()
        ads.primarySlot?.loadAd(adRequest)
        ads.primarySlot?.adListener = object : AdListener() {
            override fun onAdClicked() {
                Log.d(adLogTag, "BannerWithSize : onAdClicked")
                holder?.onAdClicked()
                super.onAdClicked()
            }

            override fun onAdOpened() {
                Log.d(adLogTag, "BannerWithSize : onAdOpened")
                holder?.onAdShown()
                super.onAdOpened()
            }

            // Only this loader overrides onAdClosed, and it forwards the event to the holder as
            // onAdDismissed.
            override fun onAdClosed() {
                Log.d(adLogTag, "BannerWithSize : onAdClosed")
                holder?.onAdDismissed()
                super.onAdClosed()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                val second = ads.buildAdLogTag(seconds, bannerId.take(4), "fail")
                Log.d(adLogTag, "secondsTakenToRespond: $second")
                // Here the guard is reset before the dialog log rather than after it, as the other
                // loaders do.
                ads.fullScreenShown = false
                LoadingDialogHolder.logMessage(
                    activity,
                    adLogTag,
                    "BannerWithSize : onAdFailedToLoad " + adError.message
                )
                val text = bannerId.take(4)
                // Re-adds the captured view to bottomContainer only if it has no parent, then
                // hides bottomLayout.
                if (adView?.parent == null) ads.bottomContainer?.addView(adView)
                ads.bottomLayout?.visibility = View.GONE
                holder?.onAdFailedToLoad("ad_${text}_error_code_${adError.code}", second)
                super.onAdFailedToLoad(adError)
            }

            override fun onAdImpression() {
                Log.d(adLogTag, "BannerWithSize : onAdImpression")
                ads.bottomLayout?.visibility = View.GONE
                holder?.onAdImpression()
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                val second = ads.buildAdLogTag(seconds, bannerId.take(4), "load")
                Log.d(adLogTag, "secondsTakenToRespond: $second")
                Log.d(adLogTag, "BannerWithSize : onAdLoaded")
                ads.fullScreenShown = false
                // bottomContainer gets primarySlot as read at callback time; if the container is
                // null the view stays unattached, but the holder still receives it.
                if (ads.primarySlot?.parent == null) ads.bottomContainer?.addView(ads.primarySlot)
                ads.bottomLayout?.visibility = View.GONE
                holder?.onAdLoaded(ads.primarySlot, second)
                super.onAdLoaded()
            }
        }
    }
}
