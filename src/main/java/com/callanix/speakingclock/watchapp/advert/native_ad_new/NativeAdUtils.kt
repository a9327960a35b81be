package com.callanix.speakingclock.watchapp.advert.native_ad_new

import android.app.Application
import android.util.Log
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import ads.nativead.NativeAdValidator
import com.example.adssdk.native_ad.NativeAdType
import com.example.adssdk.utils.AdValidationType

/**
 * Wraps NativeAdLoader so every request, and each of its outcomes, is logged together with the
 * caller name.
 */
class NativeAdUtils(private val activity: Application) {

    private val tag = "NativeAdUtils"
    private var callerName: String? = null

    /**
     * Logs a warning on every call while callerName is unset, then falls back to
     * "NO_CALLER_NAME_DEFINED" so the log lines stay well-formed.
     */
    private fun resolveCallerName(): String {
        if (callerName == null) {
            Log.w(tag, "Ad caller Name not set")
        } else {
            Log.i(tag, "Ad Caller Name " + callerName.toString() + " ")
        }
        return callerName ?: "NO_CALLER_NAME_DEFINED"
    }

    fun loadNativeAd(
        adsKey: String,
        cacheEnabled: Boolean,
        adContainer: FrameLayout?,
        nativeAdView: NativeAdView,
        enableNativeAd: Boolean,
        adIcon: ImageView,
        adHeadline: TextView,
        adBody: TextView,
        callToAction: Button,
        adMediaView: MediaView?,
        adAdvertiser: TextView?,
        onNativeAdLoaded: (() -> Unit)?,
        onNativeAdFailed: (() -> Unit)?,
        onNativeAdValidate: (() -> Unit)?,
        nativeAdType: NativeAdType
    ): NativeAdUtils {
        // Shared by the three callbacks below. Each one overwrites it before logging, so the order
        // in which they fire does not change what gets logged.
        var logMessage = "customNative1Ads req low for"
        logMessage(logMessage + ' ' + resolveCallerName())
        var nativeAdLoader = NativeAdValidator(
            screenName = resolveCallerName(),
            type = AdValidationType.NATIVE_AD_LOW,
            app = activity,
            nativeAdView = nativeAdView,
            adsKey = adsKey,
            adEnabled = enableNativeAd,
            adsContainer = adContainer,
            requestId = 1
        )
        nativeAdLoader.loadNativeAd(
            loadingView = adIcon,
            headlineViewText = adHeadline,
            bodyView = adBody,
            callToActionView = callToAction,
            adChoicesView = null,
            mediaView = adMediaView,
            nativeAdType = nativeAdType,
            adLoaded = {
                logMessage = "customNative1Ads req low adLoaded for"
                logMessage(logMessage + ' ' + resolveCallerName())
                onNativeAdLoaded?.invoke()
            },
            adFailed = { _, _ ->
                logMessage = "customNative1Ads req low adFailed for"
                logMessage(logMessage + ' ' + resolveCallerName())
                onNativeAdFailed?.invoke()
            },
            adValidate = {
                logMessage = "customNative1Ads req low adValidate for"
                logMessage(logMessage + ' ' + resolveCallerName())
                onNativeAdValidate?.invoke()
            },
            adLoading = {},
            showLoaded = {}
        )
        // Returns this so a caller can chain further calls on the same instance.
        return this
    }

    fun logMessage(message: String) {
        // The catch stops a failure inside logging from reaching the ad callbacks that call this.
        try {
            Log.e("TESTING_ADS", message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
