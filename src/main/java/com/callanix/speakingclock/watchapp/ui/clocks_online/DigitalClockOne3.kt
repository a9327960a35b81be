/*
 * Draws a caller's string in upper case on the held canvas at a point derived from the clock's
 * reference size.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import java.util.Locale

internal class DigitalClockOne3 (private val canvas: Canvas, private val clock: DigitalClock) : Function2<String, Paint, Unit> {
    private fun drawUpperTextAtLowThird(upperText: String, paint: Paint) {
        val text = upperText.uppercase(Locale.ROOT)
        // A reference size of 180 gives x = toPixels(about 136.4) and y = toPixels(about 63.2).
        val lx = clock.toPixels(clock.getReferenceSize() / 1.32f)
        val ly = clock.toPixels(clock.getReferenceSize() / 2.85f)
        canvas.drawText(text, lx, ly,paint)
    }
    override fun invoke(p1: String, p2: Paint) {
        return drawUpperTextAtLowThird(p1, p2)
    }
}
