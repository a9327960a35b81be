package com.callanix.speakingclock.watchapp.advert.native_ad_new

import android.app.Application
import android.util.Log
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import nativead.NativeAdLoader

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
        var nativeAdLoader = NativeAdLoader(
            application = activity,
            adNativeView = nativeAdView,
            defaultAdId = adsKey,
            cacheEnabled = cacheEnabled,
            adContainer = adContainer,
            isAdEnabled = enableNativeAd
        )
        nativeAdLoader.load(
            adIcon = adIcon,
            adHeadline = adHeadline,
            adBody = adBody,
            callToAction = callToAction,
            adAdvertiser = adAdvertiser,
            adMediaView = adMediaView,
            adNativeType = nativeAdType,
            onAdLoaded = {
                logMessage = "customNative1Ads req low adLoaded for"
                logMessage(logMessage + ' ' + resolveCallerName())
                onNativeAdLoaded?.invoke()
            },
            onAdFailed = {
                logMessage = "customNative1Ads req low adFailed for"
                logMessage(logMessage + ' ' + resolveCallerName())
                onNativeAdFailed?.invoke()
            },
            onAdValidate = {
                logMessage = "customNative1Ads req low adValidate for"
                logMessage(logMessage + ' ' + resolveCallerName())
                onNativeAdValidate?.invoke()
            }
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
