/*
 * Records the current screen name in a shared companion field and sets the global
 * AdManager.adsEnabled flag, which OpenAppAd reads through isAnalyticsDisabled before showing.
 */
package com.example.adssdk.open_app_ad

import app.ads.AdManager

class ScreenTracker {

    fun setScreenWithoutEvent(logEvent: String) {
        currentScreen = logEvent
        AdManager.adsEnabled = false
    }

    fun setScreenWithEvent(logEvent: String) {
        currentScreen = logEvent
        AdManager.adsEnabled = true
    }

    companion object {
        var currentScreen: String = "UN_DEFINED"
            private set

        fun isAnalyticsDisabled(): Boolean = !AdManager.adsEnabled
    }
}
