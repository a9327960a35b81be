/*
 * Application subclass that, on creation, registers SplashActivity with ImageLoader, loads the
 * stored "inApp" flag into isInApp, and creates the AudioPlayer kept in the companion for lookup
 * through getInstance.
 */
package com.callanix.speakingclock.watchapp

import app.audio.AudioPlayer
import app.di.InjectingApplication
import com.callanix.speakingclock.watchapp.ui.activities.SplashActivity
import loader.ImageLoader
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl

class MyApplication : InjectingApplication() {
    companion object {
        val testDeviceIds = listOf(
            "19B5807101C101A86BF029722CC92952",
            "16E285DE600FF37E2F997A63F0C05C20",
            "EE1F8EF553EC0354EADC6298714399DB", "CC6B4A1FF28CADE74D4D1E1482AB0150"
        )

        @JvmStatic
        var isInApp = false
            set

        /**
         * Set only in onCreate, so it stays null, and isInApp false, until the application has been
         * created.
         */
        internal var adManager:AudioPlayer? = null
            private set

        internal fun getInstance(): AudioPlayer? = adManager
    }

    override fun onCreate() {
        super.onCreate()
        ImageLoader.register(SplashActivity::class.java)

        isInApp = AppPreferenceImpl(this).getBoolean("inApp", false)
        adManager = AudioPlayer(this)
    }
}
