/*
 * Each loadNativeAd variant ends in the first loadNativeAd. That one builds a NativeAdValidator
 * with the stored screen name, the NATIVE_AD_LOW validation type and request id 1, then passes it
 * the ad views and callbacks. The loaded, failed and validate callbacks are wrapped so that a test
 * message naming the caller is logged before the caller's lambda runs. The caller name and the
 * validation screen name both start as the constructor's screenName. setCallerName changes only
 * the caller name, so it alters log text but never the screen name given to the validator.
 */
package com.example.adssdk.native_ad

import android.app.Application
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.ads.AdManager
import ads.nativead.NativeAdValidator
import com.example.adssdk.utils.AdValidationType

/**
 * activity is typed as an Application and is passed to the validator as its app argument.
 */
class NativeAdUtils(private val activity: Application, private val screenName: String) {

    // The same constructor under the argument names some callers use; the last parameter only tells them apart.
    constructor(application: Application, screen: String, @Suppress("UNUSED_PARAMETER") byScreen: Unit = Unit) : this(application, screen)

    /**
     * The Byte default only keeps this signature apart from the primary and the Unit-tagged
     * constructor; logTag becomes screenName, so it serves as both the caller name and the
     * validation screen name.
     */
    constructor(activity: Application, logTag: String, @Suppress("UNUSED_PARAMETER") byTag: Byte = 0) : this(activity, logTag)

    private val tag="NativeAdUtils"
    /**
     * Declared nullable though set from a non-null argument; the getters below still fall back to
     * fixed strings if it is ever null.
     */
    private var validationScreenName: String? = screenName
    private var callerName: String? = screenName
    /**
     * Nothing in this class changes it, so every validator built here receives request id 1.
     */
    private var requestId: Int = 1



    /**
     * Logs on every call, and each wrapped callback calls it, so every test message is paired with
     * an info line naming the caller.
     */
    private fun getCallerName(): String {
        if (callerName == null) {
            Log.w(tag, "Ad caller Name not set")
        } else Log.i(tag, "Ad Caller Name ${callerName} ")
        return callerName ?: "NO_CALLER_NAME_DEFINED"
    }

    private fun getRequestId():Int{
        return requestId
    }

    /**
     * Read once per load, when the validator is constructed; setCallerName never changes it.
     */
    private fun getValidationScreenName(): String {
        if (validationScreenName == null) {
            Log.w(tag, "Ad validation screen Name not set")
        } else Log.i(tag, "Ad validation screen Name ${validationScreenName} ")
        return validationScreenName ?: "NO_SCREEN_NAME_PROVIDED"
    }

    /**
     * Only adLoaded and adFailed are required; a null adValidate, adLoading or showLoaded is
     * simply not invoked. adsKey and adEnabled go to the validator unchanged, and this method
     * makes no enable check of its own.
     */
    fun loadNativeAd(
        adsKey: String,
        adEnabled: Boolean,
        layout: ViewGroup?,
        nativeAdView: View?,
        loadingViewStub: View?,
        headlineText: View?,
        descriptionText: View?,
        actionButton: View?,
        adMediaView: View?,
        adChoicesView: View? = null,
        adLoaded: (respondTime: String) -> Unit,
        adFailed: (error: String,time:String) -> Unit,
        adValidate: (() -> Unit)? = null,
        adLoading: (() -> Unit)? = null,
        showLoaded: (() -> Unit)? = null,
        nativeAdType: NativeAdType = NativeAdType.DEFAULT_AD
    ): NativeAdUtils {
        // Logged before the validator is built, so this line precedes any callback message for the
        // same request.
        AdManager
            .logTestMessage("customNative1Ads req low for ${getCallerName()}")

        // A new validator is built on every call and no reference to it is kept here, so repeated
        // calls each get their own instance.
        NativeAdValidator(
            screenName = getValidationScreenName(),
            type = AdValidationType.NATIVE_AD_LOW,
            app = activity,
            nativeAdView = nativeAdView,
            adsKey = adsKey,
            adEnabled = adEnabled,
            adsContainer = layout,
            requestId = getRequestId()
        ).loadNativeAd(
            loadingView = loadingViewStub,
            headlineViewText = headlineText,
            bodyView = descriptionText,
            callToActionView = actionButton,
            mediaView = adMediaView,
            adChoicesView = adChoicesView,
            nativeAdType = nativeAdType,
            adLoaded = {
                AdManager
                    .logTestMessage("customNative1Ads req low adLoaded for ${getCallerName()}")
                adLoaded.invoke(it)
            },
            adFailed = { error, tm ->
                AdManager
                    .logTestMessage("customNative1Ads req low adFaileds for ${getCallerName()} ${error}")
                adFailed.invoke(error, tm)
            },
            adValidate = {
                AdManager
                    .logTestMessage("customNative1Ads req low adValidate for ${getCallerName()}")
                adValidate?.invoke()
            },
            adLoading = {
                adLoading?.invoke()
            },
            showLoaded = {
                showLoaded?.invoke()
            }
        )

        // Returning this lets setCallerName or another load be chained onto the call.
        return this
    }



    // loadNativeAd under the argument names each caller uses; all run the one above.
    fun loadNativeAd(
        adsKey: String, adEnabled: Boolean, layout: ViewGroup?, nativeAdView: View?, loadingViewStub: View?,
        headlineText: View?, descriptionText: View?, actionButton: View?, adMediaView: View?, adChoicesView: View?,
        nativeAdType: NativeAdType, onAdLoaded: (String) -> Unit, onAddFailed: (String, String) -> Unit, onAdNull: () -> Unit
    ) = loadNativeAd(adsKey, adEnabled, layout, nativeAdView, loadingViewStub, headlineText, descriptionText, actionButton,
        adMediaView, adChoicesView, onAdLoaded, onAddFailed, onAdNull, nativeAdType = nativeAdType)

    /**
     * adChoicesView is always null on this path, and forcePreCache is only passed on as the ad
     * type.
     */
    fun loadNativeAd(
        adsKey: String, adEnabled: Boolean, layout: ViewGroup?, nativeAdView: View?, loadingViewStub: View?,
        headlineText: View?, descriptionText: View?, actionButton: View?, adMediaView: View?,
        forcePreCache: NativeAdType, onAdLoaded: (String) -> Unit, onAdFailed: (String, String) -> Unit, onAdValidate: () -> Unit
    ) = loadNativeAd(adsKey, adEnabled, layout, nativeAdView, loadingViewStub, headlineText, descriptionText, actionButton,
        adMediaView, null, onAdLoaded, onAdFailed, onAdValidate, nativeAdType = forcePreCache)

    /**
     * Arguments are mapped by position: iconView fills the loading view slot, headlineView and
     * bodyView are reordered into headline-then-body, and mediaContent becomes the AdChoices view.
     */
    fun loadNativeAd(
        adsKey: String, adEnabled: Boolean, onAdLoaded: (String) -> Unit, onAdFailed: (String, String) -> Unit, validate: () -> Unit,
        frameLayout: ViewGroup?, adLayout: View?, iconView: View?, bodyView: View?, headlineView: View?,
        callToActionView: View?, mediaView: View?, mediaContent: View?, adType: NativeAdType
    ) = loadNativeAd(adsKey, adEnabled, frameLayout, adLayout, iconView, headlineView, bodyView, callToActionView,
        mediaView, mediaContent, onAdLoaded, onAdFailed, validate, nativeAdType = adType)

    /**
     * splashScreenEnabled is the enable flag, adContainer the ad view, iconView the loading view,
     * and premiumCallback runs as the validate callback.
     */
    fun loadNativeAd(
        adId: String, splashScreenEnabled: Boolean, primaryLayout: ViewGroup?, adContainer: View?, iconView: View?,
        descriptionView: View?, headlineView: View?, callToActionView: View?, mediaView: View?, adChoicesView: View?,
        onAdLoaded: (String) -> Unit, onAdFailedToLoad: (String, String) -> Unit, premiumCallback: () -> Unit, adLoadType: NativeAdType
    ) = loadNativeAd(adId, splashScreenEnabled, primaryLayout, adContainer, iconView, headlineView, descriptionView,
        callToActionView, mediaView, adChoicesView, onAdLoaded, onAdFailedToLoad, premiumCallback, nativeAdType = adLoadType)

    /**
     * Here the ad type is the third argument; customLinkView fills the AdChoices slot and iconView
     * the loading view slot.
     */
    fun loadNativeAd(
        adUnitId: String, shouldLoadAd: Boolean, adStatus: NativeAdType, nativeContainer: ViewGroup?, adView: View?,
        iconView: View?, bodyView: View?, headline: View?, actionBtn: View?, mediaView: View?, customLinkView: View?,
        onAdLoaded: (String) -> Unit, onAdFailed: (String, String) -> Unit, onAdValidate: () -> Unit
    ) = loadNativeAd(adUnitId, shouldLoadAd, nativeContainer, adView, iconView, headline, bodyView, actionBtn,
        mediaView, customLinkView, onAdLoaded, onAdFailed, onAdValidate, nativeAdType = adStatus)

    /**
     * Same argument order as the first variant, under different callback names, with DEFAULT_AD as
     * the default type.
     */
    fun loadAd(
        adsKey: String, adEnabled: Boolean, layout: ViewGroup?, nativeAdView: View?, loadingViewStub: View?,
        headlineText: View?, descriptionText: View?, actionButton: View?, adMediaView: View?, adChoicesView: View?,
        onAdLoadEvent: (String) -> Unit, onAdLoadFailure: (String, String) -> Unit, onAdValidateEvent: () -> Unit,
        nativeAdType: NativeAdType = NativeAdType.DEFAULT_AD
    ) = loadNativeAd(adsKey, adEnabled, layout, nativeAdView, loadingViewStub, headlineText, descriptionText, actionButton,
        adMediaView, adChoicesView, onAdLoadEvent, onAdLoadFailure, onAdValidateEvent, nativeAdType = nativeAdType)

    /**
     * Callbacks read the caller name when they fire, so a name set after a load starts but before
     * its callbacks run appears in their messages.
     */
    fun setCallerName(name: String): NativeAdUtils {
        callerName = name
        return this
    }


}
