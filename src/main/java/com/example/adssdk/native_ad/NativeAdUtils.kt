package com.example.adssdk.native_ad

import android.app.Application
import android.util.Log
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdManager
import ads.nativead.NativeAdValidator
import com.example.adssdk.utils.AdValidationType
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Both names start as screenName; only callerName can be replaced later.
 */
class NativeAdUtils(private val activity: Application, private val screenName: String) {
    private val tag="NativeAdUtils"
    private var validationScreenName: String? = screenName
    private var callerName: String? = screenName
    /**
     * Nothing in this class changes this, so every validator built here gets request id 1.
     */
    private var requestId: Int = 1



    private fun getCallerName(): String {
        if (callerName == null) {
            Log.w(tag, "Ad caller Name not set")
        } else Log.i(tag, "Ad Caller Name ${callerName} ")
        return callerName ?: "NO_CALLER_NAME_DEFINED"
    }

    private fun getRequestId():Int{
        return requestId
    }

    private fun getValidationScreenName(): String {
        if (validationScreenName == null) {
            Log.w(tag, "Ad validation screen Name not set")
        } else Log.i(tag, "Ad validation screen Name ${validationScreenName} ")
        return validationScreenName ?: "NO_SCREEN_NAME_PROVIDED"
    }

    /**
     * Builds a new NativeAdValidator of type NATIVE_AD_LOW on every call and keeps no reference to
     * it. Optional callbacks left null become no-ops, since each is wrapped in a non-null lambda.
     */
    fun loadNativeAd(
        adsKey: String,
        adEnabled: Boolean,
        layout: FrameLayout,
        nativeAdView: NativeAdView,
        loadingViewStub: ImageView,
        headlineText: TextView,
        descriptionText: TextView,
        actionButton: Button,
        adMediaView: MediaView,
        adChoicesView: TextView? = null,
        adLoaded: (respondTime: String) -> Unit,
        adFailed: (error: String,time:String) -> Unit,
        adValidate: (() -> Unit)? = null,
        adLoading: (() -> Unit)? = null,
        showLoaded: (() -> Unit)? = null,
        nativeAdType: NativeAdType = NativeAdType.DEFAULT_AD
    ): NativeAdUtils {
        AdManager
            .logTestMessage("customNative1Ads req low for ${getCallerName()}")

        // getCallerName() inside these callbacks runs when each callback fires, not now, so a
        // setCallerName made after this call changes the name in later log messages.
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

        // Returns this so setCallerName and further loads can be chained.
        return this
    }



    /**
     * Affects log messages only; the validation screen name stays the constructor's screenName.
     */
    fun setCallerName(name: String): NativeAdUtils {
        callerName = name
        return this
    }


}
