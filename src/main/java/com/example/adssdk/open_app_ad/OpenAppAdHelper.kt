package com.example.adssdk.open_app_ad

/** Holds app-open ads back while a screen that asked for it is open; release lets them show again. */
class OpenAppAdHelper {
    fun loadAd(tag: String) {
        ScreenTracker().setScreenWithoutEvent(tag)
    }

    fun release(tag: String) {
        ScreenTracker().setScreenWithEvent(tag)
    }
}
