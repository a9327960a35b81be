/*
 * Renders a NeonClockCanvas as a live wallpaper and rebuilds it when the isMainClock preference
 * turns true. NeonEngine's init queues drawRunnable, and drawFrame locks the surface canvas, draws
 * the neon clock, posts it and reschedules itself every 1 ms while visible. onVisibilityChanged
 * and onSurfaceDestroyed control that loop through one handler. onCreate registers the engine as a
 * preference listener and onDestroy unregisters it. A true flag triggers a rebuild 2000 ms later,
 * which clears the flag and creates a new NeonClockCanvas for ClockConfig.getSelectedMode().
 */
package com.callanix.speakingclock.watchapp.services

import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder
import clock.ClockConfig
import com.callanix.speakingclock.watchapp.ui.clocks_online.NeonClockCanvas
import com.callanix.speakingclock.watchapp.ui.clocks_online.ScaledClockView
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.example.adssdk.open_app_ad.ScreenTracker
import android.content.SharedPreferences

class NeonWallpaperService : WallpaperService() {
    /**
     * Null until an engine's onCreate runs, so any earlier preference access through the safe
     * calls does nothing.
     */
    private var appPreference: AppPreference? = null

    /**
     * A new NeonEngine per call keeps each wallpaper instance's clock and draw loop separate.
     */
    override fun onCreateEngine(): Engine {
        return NeonEngine()
    }

    private inner class NeonEngine : Engine(), SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Holds the neon clock drawer, not an android Canvas; drawClock's parameter shadows the
         * name, so that method reaches this field through this.canvas.
         */
        private var canvas: NeonClockCanvas
        /**
         * Uses the creating thread's looper and throws through !! if there is none.
         */
        private val handler: Handler = Handler(Looper.myLooper()!!)
        /**
         * A single instance, so removeCallbacks can cancel the pending frame.
         */
        private val drawRunnable = Runnable { postFrame(this) }
        private var visible = true
        private var width = 500
        private var height = 500
        private val serviceName = "NeonWallpaperService"

        init {
            ScaledClockView.setAnimating(false)
            clearMainClockFlag()
            canvas = NeonClockCanvas(this@NeonWallpaperService, ClockConfig.getSelectedMode())
            // Queues the first frame; nothing is drawn until the surface is valid, but the loop
            // keeps rescheduling.
            handler.post(drawRunnable)
        }

        /**
         * this.canvas is the neon drawer and canvas is the locked surface canvas; a null surface
         * canvas returns without drawing.
         */
        private fun drawClock(canvas: Canvas?) {
            this.canvas?.let { safeClock ->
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

        private fun postFrame(engine: NeonEngine) {
            engine.drawFrame()
        }

        /**
         * Invoked 2000 ms after a true flag is observed. The flag is cleared before rebuilding, so
         * the change event caused by that write reads false and does not queue another rebuild. A
         * thrown constructor keeps the old canvas.
         */
        private fun recreateClock(
            engine: NeonEngine,
            service: NeonWallpaperService
        ) {
            try {
                ScaledClockView.setAnimating(true)
                engine.clearMainClockFlag()
                Log.d("Logger", "onSharedPreferenceChanged: ")
                engine.canvas = NeonClockCanvas(service, ClockConfig.getSelectedMode())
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
                    // The canvas is locked only on an existing, valid surface.
                    if (surfaceHolder != null && surfaceHolder.surface.isValid) {
                        canvas = surfaceHolder.lockCanvas()
                        drawClock(canvas)
                    }
                } finally {
                    // The finally block posts a locked canvas back even after a drawing error,
                    // provided the surface is still valid.
                    if (canvas != null && surfaceHolder.surface.isValid) {
                        try {
                            surfaceHolder.unlockCanvasAndPost(canvas)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                handler?.removeCallbacks(drawRunnable) // Ensure no duplicate callbacks

                // A 1 ms repost keeps redrawing continuously; clearing visible ends the loop after
                // the current frame.
                if (visible) {
                    handler?.postDelayed(drawRunnable, 1)
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)

            try {
                // Logs the service as the current screen without an event; the matching call in
                // onDestroy uses an event.
                ScreenTracker().setScreenWithoutEvent(serviceName)
                appPreference = AppPreferenceImpl(this@NeonWallpaperService)
                // Registering the engine routes every preference change to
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
                // Removes the listener added in onCreate.
                appPreference?.prefApp?.unregisterOnSharedPreferenceChangeListener(this@NeonEngine)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            try {
                // Every key change is checked, but only isMainClock reading true leads to a
                // delayed rebuild on the main looper.
                if (appPreference?.getBoolean("isMainClock", false) == true) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        recreateClock(this, this@NeonWallpaperService)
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
            // Stores the size from the latest surface change.
            this.width = width
            this.height = height
            android.util.Log.d("clockLog", "onSurfaceChange width $width")
            android.util.Log.d("clockLog", "onSurfaceChange height $height")
            super.onSurfaceChanged(surfaceHolder, format, width, height)
        }



        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // Stops the queued frame; clearing visible prevents a running frame from reposting.
            handler?.removeCallbacks(drawRunnable)
            visible = false
        }

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            // Showing the wallpaper queues a frame immediately, and hiding it cancels the pending
            // one.
            if (visible) {
                handler?.post(drawRunnable)
            } else {
                handler?.removeCallbacks(drawRunnable)
            }
        }
    }
}
