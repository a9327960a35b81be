/*
 * Draws a DigitalClock onto the live wallpaper surface in a loop that reschedules itself, and
 * rebuilds the clock when the shared isMainClock preference reads true. The engine's init posts
 * drawRunnable, which calls drawFrame. drawFrame locks the canvas, draws, posts it and queues
 * itself again after 1 ms while visible. Visibility and surface callbacks start or stop that loop
 * through the same handler. The preference listener is registered in onCreate and removed in
 * onDestroy. When the flag is true, the listener waits 2000 ms, clears the flag and replaces the
 * clock with one built from ClockConfig.getSelectedMode().
 */
package com.callanix.speakingclock.watchapp.services

import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder
import clock.ClockConfig
import com.callanix.speakingclock.watchapp.ui.clocks_online.DigitalClock
import com.callanix.speakingclock.watchapp.ui.clocks_online.ScaledClockView
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.example.adssdk.open_app_ad.ScreenTracker
import android.content.SharedPreferences

class DigitalWallpaperService : WallpaperService() {

    val serviceName = "DigitalWallpaperService"

    /**
     * Assigned in an engine's onCreate; until then the safe calls skip every preference read or
     * write made through it.
     */
    private var appPreference: AppPreference? = null
    /**
     * Each call returns a new DigitalEngine, so every wallpaper instance gets its own clock,
     * handler and draw loop.
     */
    override fun onCreateEngine(): Engine {
        return DigitalEngine()
    }

    private inner class DigitalEngine : Engine(), SharedPreferences.OnSharedPreferenceChangeListener {
        private var clock: DigitalClock
        /**
         * Bound to the looper of the thread that builds the engine, and the !! throws if that
         * thread has none; all frame scheduling goes through this handler.
         */
        private val handler: Handler = Handler(Looper.myLooper()!!)
        /**
         * One runnable instance is reused, so removeCallbacks cancels exactly the pending frame.
         */
        private val drawRunnable = Runnable { postFrame(this) }
        /**
         * Starts true so frames are scheduled before the first visibility callback arrives.
         */
        private var visible = true
        private var width = 500
        private var height = 500

        init {
            ScaledClockView.setAnimating(false)
            clearMainClockFlag()
            clock = DigitalClock(applicationContext, ClockConfig.getSelectedMode())
            // The first frame is queued here; if the surface is not yet valid, drawFrame draws
            // nothing but still reschedules.
            handler.post(drawRunnable)
        }

        /**
         * Draws only when a canvas was obtained; a null canvas returns without drawing.
         */
        private fun drawClock(canvas: Canvas?) {
            clock?.let { safeClock ->
                canvas?.let {
                    safeClock.draw(it)
                } ?: return
            } ?: return
        }

        private fun clearMainClockFlag() {
            try {
                appPreference?.prefApp?.edit()?.putBoolean("isMainClock", false)?.apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun postFrame(engine: DigitalEngine) {
            engine.drawFrame()
        }

        /**
         * Runs on the main looper 2000 ms after the flag was seen true. Clearing isMainClock first
         * means the preference change caused by that write reads false and schedules no second
         * rebuild. If the constructor throws, the catch leaves the previous clock in place.
         */
        private fun recreateClock(
            engine: DigitalEngine,
            service: DigitalWallpaperService
        ) {
            try {
                ScaledClockView.setAnimating(true)
                engine.clearMainClockFlag()
                Log.d("Logger", "onSharedPreferenceChanged: ")
                engine.clock = DigitalClock(service.applicationContext, ClockConfig.getSelectedMode())
                engine.drawFrame()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        fun drawFrame() {
            try {
                val surfaceHolder = surfaceHolder
                var canvas: Canvas? = null
                try {
                    // The canvas is locked only while the holder exists and its surface is valid.
                    if (surfaceHolder != null && surfaceHolder.surface.isValid) {
                        canvas = surfaceHolder.lockCanvas()
                        drawClock(canvas)
                    }
                } finally {
                    // Runs even if drawing threw: the canvas goes back to the surface only when
                    // one was locked and the surface is still valid.
                    if (canvas != null && surfaceHolder.surface.isValid) {
                        try {
                            surfaceHolder.unlockCanvasAndPost(canvas)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                handler.removeCallbacks(drawRunnable) // Ensure no duplicate callbacks

                // With a 1 ms delay this redraws about as fast as the looper allows; once visible
                // is false the loop stops after the current frame.
                if (visible) {
                    handler.postDelayed(drawRunnable, 1)
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)

            try {
                // Records the service name as the current screen without an event; onDestroy
                // records it with an event.
                ScreenTracker().setScreenWithoutEvent(serviceName)

                appPreference = AppPreferenceImpl(this@DigitalWallpaperService)
                // The engine is the listener, so a change to any key reaches
                // onSharedPreferenceChanged.
                appPreference?.prefApp?.registerOnSharedPreferenceChangeListener(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onDestroy() {
            ScreenTracker().setScreenWithEvent(serviceName)

            super.onDestroy()

            try {
                // Undoes the registration from onCreate so that a destroyed engine stops receiving
                // changes.
                appPreference?.prefApp?.unregisterOnSharedPreferenceChangeListener(this@DigitalEngine)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            try {
                // Any key change reaches this method, but only a true isMainClock schedules a
                // rebuild, on a new main-looper handler.
                if (appPreference?.getBoolean("isMainClock", false) == true) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        recreateClock(this, this@DigitalWallpaperService)
                    }, 2000L) // Delay execution by 2000ms
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onSurfaceChanged(
            surfaceHolder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            // Keeps the latest surface size reported by the system.
            this.width = width
            this.height = height
            android.util.Log.d("clockLog", "onSurfaceChange width $width")
            android.util.Log.d("clockLog", "onSurfaceChange height $height")
            super.onSurfaceChanged(surfaceHolder, format, width, height)
        }



        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // Cancels the queued frame and clears visible, so a frame already running does not
            // queue another.
            handler.removeCallbacks(drawRunnable)
            visible = false
        }

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            // Becoming visible restarts the loop at once, and hiding cancels the queued frame;
            // drawFrame removes any duplicate before it reposts.
            if (visible) {
                handler.post(drawRunnable)
            } else {
                handler.removeCallbacks(drawRunnable)
            }
        }
    }

}
