/*
 * Runs a live wallpaper whose engine redraws an AnimatedClock in a loop. Each drawFrame launches a
 * coroutine on Dispatchers.Default; the coroutine locks the surface canvas, draws the clock and,
 * while visible is true, posts the next drawFrame to the engine's handler 1 ms later. drawLock
 * keeps a frame draw and onSurfaceDestroyed from interleaving, and visible is volatile because it
 * is written on the handler thread and read from coroutine threads. The engine listens to shared
 * preferences from onCreate to onDestroy. When isMainClock becomes true, it rebuilds the clock
 * after two seconds and clears the flag again.
 */
package com.callanix.speakingclock.watchapp.services

import android.content.SharedPreferences
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder
import com.callanix.speakingclock.watchapp.ui.clocks_online.AnimatedClock
import com.callanix.speakingclock.watchapp.ui.clocks_online.ScaledClockView
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.example.adssdk.open_app_ad.ScreenTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnimatedWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = ClockWallpaperEngine()

    private var preference: AppPreference? = null
    val tag = "AnimatedWallpaperService"

    private inner class ClockWallpaperEngine : Engine(),
        SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * Bound to the looper of the thread that builds the engine; the !! throws if that thread
         * has none. All frame scheduling goes through this handler.
         */
        private val handler = Handler(Looper.myLooper()!!)
        private val drawRunnable = Runnable { drawFrame() }
        @Volatile
        private var visible = true
        private val drawLock = Any()
        private var clock: AnimatedClock? = null
        private var surfaceWidth = 500
        private var surfaceHeight = 500

        init {
            ScaledClockView.setAnimating(false)
            // This runs before onCreate assigns preference, so the write happens only if the
            // service field was already set; otherwise the safe calls skip it.
            setMainClockFlag()
            clock = AnimatedClock(this@AnimatedWallpaperService)
            startDrawing()
        }

        private fun startDrawing() {
            handler.post(drawRunnable)
        }

        private fun drawClock(canvas: Canvas?) {
            clock?.let { animatedClock ->
                if (canvas == null) return
                animatedClock.draw(canvas)
            }
        }

        private fun setMainClockFlag() {
            try {
                preference?.prefApp?.edit()?.putBoolean("isMainClock", false)
                    ?.apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun drawFrame() {
            try {
                // A new scope per frame moves the surface work off the handler thread. The
                // surrounding try only covers launching the coroutine, not what runs inside it.
                CoroutineScope(Dispatchers.Default).launch {
                    synchronized(drawLock) {
                        val holder = surfaceHolder
                        var canvas: Canvas? = null
                        try {
                            if (visible && holder?.surface?.isValid == true) {
                                canvas = holder.lockCanvas()
                                drawClock(canvas)
                            }
                        } finally {
                            if (canvas != null && holder?.surface?.isValid == true) {
                                try {
                                    holder.unlockCanvasAndPost(canvas)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // Schedule the next frame while the wallpaper is visible
                        handler.removeCallbacks(drawRunnable)
                        // Removing the callback first keeps at most one pending drawRunnable. Once
                        // visible is false the loop ends here, and onVisibilityChanged(true)
                        // restarts it through startDrawing.
                        if (visible) {
                            handler.postDelayed(drawRunnable, 1L)
                        }
                    }
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            try {
                val screenTracker = ScreenTracker()
                screenTracker.setScreenWithoutEvent(tag)
                preference = AppPreferenceImpl(this@AnimatedWallpaperService)
                preference?.prefApp?.registerOnSharedPreferenceChangeListener(
                    this
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onDestroy() {
            // Clearing clock turns drawClock into a no-op for any frame still queued.
            clock = null
            val screenTracker = ScreenTracker()
            screenTracker.setScreenWithEvent(tag)

            try {
                preference?.prefApp?.unregisterOnSharedPreferenceChangeListener(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            super.onDestroy()
        }

        override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
            try {
                // Worked case: another screen writes isMainClock = true, this fires, and two
                // seconds later the clock is rebuilt and the flag is set back to false. That write
                // fires this listener again, but the check now fails, so the cycle stops. Other
                // key changes while the flag is false do nothing.
                if (preference?.getBoolean("isMainClock", false) == true) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            ScaledClockView.setAnimating(true)
                            setMainClockFlag()
                            Log.d("Logger", "onSharedPreferenceChanged: ")
                            // A new AnimatedClock replaces the old one before drawFrame restarts
                            // the loop; drawFrame still draws and reschedules only while visible.
                            clock = AnimatedClock(this@AnimatedWallpaperService)
                            drawFrame()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 2000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            surfaceWidth = width
            surfaceHeight = height

            Log.d("clockLog", "onSurfaceChange width $width")
            Log.d("clockLog", "onSurfaceChange height $height")
            super.onSurfaceChanged(holder, format, width, height)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // Holding drawLock waits out a frame that is mid-draw. After this, every frame sees
            // visible false, locks nothing and does not reschedule.
            synchronized(drawLock) {
                visible = false
                handler.removeCallbacks(drawRunnable)
            }
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(isVisible: Boolean) {
            // Hiding removes the pending frame; a coroutine already launched still sees visible
            // false and ends the loop.
            visible = isVisible
            if (isVisible) {
                startDrawing()
            } else {
                handler.removeCallbacks(drawRunnable)
            }
        }
    }
}
