/*
 * Shows a full-screen, dimmed clock that keeps the screen on and can appear over the lock screen,
 * with its view chosen from saved preferences. onCreate sets window flags, reads the screen-saver
 * type and clock style, hides the system bars and adds either a ScreenSaverClock or a
 * MissingAODClock to the frame container. The activity closes on back, on low memory or on a
 * double tap on the clock, and each of these is reported to analytics. onPause asks for its task
 * to be brought back to the front.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.databinding.FrameContainerBinding
import clock.ClockConfig
import com.callanix.speakingclock.watchapp.ui.clocks_online.MissingAODClock
import com.callanix.speakingclock.watchapp.ui.clocks_online.ScreenSaverClock
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl

class AlwaysOnDisplayActivity : BaseActivity() {

    private var binding: FrameContainerBinding? = null
    private var preferences2: AppPreference? = null
    /**
     * The saved type chooses the clock view. Only "ScreenSaver" and "AOD" add a clock, so any
     * other stored value leaves the frame empty.
     */
    private var screenSaverType = "ScreenSaver"
    /**
     * Style index passed to the clock view as clocktype; 3 is used when no value is saved.
     */
    private var clockStyle = 3


    /**
     * Immersive sticky mode hides the status and navigation bars, and a swipe shows them only
     * briefly. The listener in onCreate applies these flags again if the bars come back.
     */
    private fun hideSystemUi(view: View) {
        view.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
    }

    /**
     * Lets the activity turn the screen on and show above the keyguard. A failure is reported and
     * logged instead of stopping onCreate.
     */
    private fun enableFullScreen() {
        try {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
            
        } catch (e: Exception) {
            firebaseAnalytics("AlwaysOnDisplay_exception_full_scrn", "AlwaysOnDisplay_Exception")
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        firebaseAnalytics("AlwaysOnDisplay_onBackPressed_device", "AlwaysOnDisplay_onBackPressed")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics("AlwaysOnDisplay_open", "AlwaysOnDisplay_open")

        binding = FrameContainerBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        preferences2 = AppPreferenceImpl(this@AlwaysOnDisplayActivity)
        // Dims this window to 30% brightness and keeps the screen from timing out while the clock
        // is shown.
        window.attributes.screenBrightness = 0.3f
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        enableFullScreen()
        
        // hide the system bars again whenever they become visible
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                binding?.root?.let { hideSystemUi(it) }
            }
        }

        binding?.apply {

            screenSaverType =
                preferences2?.getString(ClockConfig.getSelectedName(), "ScreenSaver")
                    ?: "ScreenSaver"
            clockStyle =
                preferences2?.getInt(ClockConfig.getAodPositionKey(), 3) ?: 3


            // Hides the bars once at start; the listener above only reacts to later visibility
            // changes.
            hideSystemUi(root)

            if (screenSaverType == "ScreenSaver") {
                val clock =
                    ScreenSaverClock(
                        this@AlwaysOnDisplayActivity,
                        clocktype = clockStyle,
                        false
                    )
                frameContainer.addView(clock)
                clock.setOnDoubleClick {
                    firebaseAnalytics(
                        "AlwaysOnDisplay_SaverDoubleClick",
                        "AlwaysOnDisplay_onDoubleClick"
                    )
                    finish()
                }
            } else if (screenSaverType == "AOD") {
                val clock =
                    MissingAODClock(this@AlwaysOnDisplayActivity, clocktype = clockStyle, false)
                frameContainer.addView(clock)
                clock.setOnDoubleClick {
                    firebaseAnalytics(
                        "AlwaysOnDisplay_AOD_DoubleClick",
                        "AlwaysOnDisplay_onDoubleClick"
                    )
                    finish()
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        firebaseAnalytics("AlwaysOnDisplay_onDestroy", "AlwaysOnDisplay_onDestroy")
        // Releases the binding so the destroyed activity's views are not kept alive through this
        // field.
        binding = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        firebaseAnalytics("AlwaysOnDisplay_onLowMemory", "AlwaysOnDisplay_onLowMemory")
        finish()
    }

    override fun onPause() {
        super.onPause()
        try {
            // On every pause, asks ActivityManager to move this task to the front again, so the
            // clock tries to stay on top when something else comes forward. Any exception is
            // reported and swallowed.
            val localActivityManager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            localActivityManager.moveTaskToFront(taskId, 0)
        } catch (e: Exception) {
            firebaseAnalytics("getSystemService_Exception", "getSystemService_Exception")
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
