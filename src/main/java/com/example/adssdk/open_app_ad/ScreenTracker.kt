package com.example.adssdk.open_app_ad

import app.ads.AdManager

/**
 * Instance setters write shared companion state and toggle adsEnabled, which gates every OpenAppAd
 * show.
 */
class ScreenTracker {

    fun setScreenWithoutEvent(screenName: String) {
        currentScreen = screenName
        AdManager.adsEnabled = false
    }

    fun setScreenWithEvent(screenName: String) {
        currentScreen = screenName
        AdManager.adsEnabled = true
    }

    companion object {
        var currentScreen: String = "UN_DEFINED"
            private set

        fun isAnalyticsDisabled(): Boolean = !AdManager.adsEnabled
    }
}
