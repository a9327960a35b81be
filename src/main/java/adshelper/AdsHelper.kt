package adshelper

import app.loader.AdLoader
import com.google.android.gms.ads.MobileAds

/** Starts the Mobile Ads SDK for the app that built the AdLoader. */
object AdsHelper {
    var packageName: String? = null
        private set

    @JvmStatic
    fun initialize(packageName: String, onInitializationSuccess: () -> Unit, onInitializationFailed: () -> Unit) {
        this.packageName = packageName
        val context = AdLoader.appContext ?: return onInitializationFailed()
        MobileAds.initialize(context) { onInitializationSuccess() }
    }
}
