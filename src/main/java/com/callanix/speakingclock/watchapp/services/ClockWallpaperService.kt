/*
 * Runs a live wallpaper that draws an AnalogClockView built from four drawables taken from
 * ClockConfig. drawFrame runs directly on the engine's handler thread: it locks the canvas, fills
 * it, draws the view and, while visible is true, reposts itself 1 ms later, so the view is redrawn
 * continuously. The engine registers for shared-preference changes in onCreate and unregisters in
 * onDestroy. When isMainClock turns true, it reloads the drawables from the saved second-needle
 * index after two seconds, reapplies them and redraws.
 */
package com.callanix.speakingclock.watchapp.services

import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder
import com.callanix.speakingclock.watchapp.ui.clocks_online.AnalogClockView
import com.callanix.speakingclock.watchapp.ui.clocks_online.ScaledClockView
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.example.adssdk.open_app_ad.ScreenTracker
import clock.ClockConfig

class ClockWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = AnalogClockEngine()

    private var preference: AppPreference? = null
    val tag = "ClockWallpaperService"

    private inner class AnalogClockEngine : Engine(),
        SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * Every frame runs on this handler's looper, which belongs to the thread that created the
         * engine; the !! throws if that thread has no looper.
         */
        private val handler = Handler(Looper.myLooper()!!)
        private val drawRunnable = Runnable { drawFrame() }
        private var visible = true
        private val clockView = AnalogClockView(this@ClockWallpaperService)
        private var surfaceWidth = 500
        private var surfaceHeight = 500

        init {
            ScaledClockView.setAnimating(false)
            // This runs before onCreate assigns preference; while preference is null, the safe
            // calls skip the write.
            setMainClockFlag()
            try {
                // return@run leaves only this block. If any of the four drawables is null, none
                // are set, but startDrawing below still starts the loop.
                run {
                    val drawable1 = ClockConfig.getDrawable1() ?: return@run
                    val drawable2 = ClockConfig.getDrawable2() ?: return@run
                    val drawable3 = ClockConfig.getDrawable3() ?: return@run
                    val drawable4 = ClockConfig.getDrawable4() ?: return@run

                    clockView.setDrawables(drawable1, drawable2, drawable3, drawable4)
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startDrawing()
        }

        private fun startDrawing() {
            handler.post(drawRunnable)
        }

        private fun drawClockView(canvas: Canvas?) {
            // Filling the whole canvas with a default Paint, which is an opaque black fill, covers
            // the previous frame before the clock is painted on top.
            val backgroundPaint = Paint()
            canvas?.drawRect(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                backgroundPaint
            )
            // A null canvas, which lockCanvas can return, makes the rect call do nothing and skips
            // the clock.
            clockView.draw(canvas ?: return)
        }

        private fun setMainClockFlag() {
            try {
                preference?.prefApp?.edit()?.putBoolean("isMainClock", false)?.apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun drawFrame() {
            try {
                val holder = surfaceHolder
                var canvas: Canvas? = null
                try {
                    // Only surface validity gates drawing here; visible decides only whether
                    // another frame is scheduled below.
                    if (holder?.surface?.isValid == true) {
                        canvas = holder.lockCanvas()
                        drawClockView(canvas)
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
                // Removing the callback first keeps at most one pending drawRunnable, so a frame
                // posted by startDrawing and this repost do not run as two loops.
                if (visible) {
                    handler.postDelayed(drawRunnable, 1L)
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            try {
                val screenTracker = ScreenTracker()
                screenTracker.setScreenWithoutEvent(tag)

                preference = AppPreferenceImpl(this@ClockWallpaperService)

                preference?.prefApp?.registerOnSharedPreferenceChangeListener(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onDestroy() {
            val screenTracker = ScreenTracker()
            screenTracker.setScreenWithEvent(tag)

            super.onDestroy()
            try {
                preference?.prefApp?.unregisterOnSharedPreferenceChangeListener(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
            try {
                // The listener's own reset of isMainClock to false fires this again, but the check
                // then fails. The reload therefore runs once for each time the flag is set true.
                if (preference?.getBoolean("isMainClock", false) == true) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            ScaledClockView.setAnimating(true)
                            setMainClockFlag()
                            Log.d("Logger", "onSharedPreferenceChanged: ")
                            try {
                                // The second-needle index defaults to 1 when it is unset or when
                                // preference is null. loadDrawables is called with ClockConfig as
                                // dispatch receiver and the service as extension receiver.
                                val getSecNeedleIndex = preference?.getInt("setSecNeedleIndex1", 1) ?: 1
                                ClockConfig.run { this@ClockWallpaperService.loadDrawables(getSecNeedleIndex) }
                                // A null drawable returns from the whole delayed block, so neither
                                // setDrawables nor the drawFrame below runs. The loop then
                                // continues only if a frame was still scheduled.
                                val drawable1 = ClockConfig.getDrawable1() ?: return@postDelayed
                                val drawable2 = ClockConfig.getDrawable2() ?: return@postDelayed
                                val drawable3 = ClockConfig.getDrawable3() ?: return@postDelayed
                                val drawable4 = ClockConfig.getDrawable4() ?: return@postDelayed

                                clockView.setDrawables(drawable1, drawable2, drawable3, drawable4)

                            } catch (e: OutOfMemoryError) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Reached after both a successful and a failed reload, because errors
                            // in the inner try are only logged.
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
            // Once the loop stops here, a later onVisibilityChanged(true) is needed to draw again.
            super.onSurfaceDestroyed(holder)
            handler.removeCallbacks(drawRunnable)
            visible = false
        }

        override fun onVisibilityChanged(isVisible: Boolean) {
            // Hiding cancels the pending frame. Showing posts one, which then keeps itself going
            // through drawFrame.
            visible = isVisible
            if (isVisible) {
                startDrawing()
            } else {
                handler.removeCallbacks(drawRunnable)
            }
        }
    }
}
