/*
 * Draws a caller's string in upper case on the held canvas so that it ends at a point derived from
 * the clock's reference size.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import java.util.Locale

internal class DigitalClockFour4 (private val canvas: Canvas, private val clock: DigitalClock) : Function2<String, Paint, Unit> {

    private fun drawRightAlignedUpperText(upperText: String, paint: Paint) {
        // With right alignment, x marks where the text ends. The setting persists on the caller's
        // Paint.
        paint.textAlign = Paint.Align.RIGHT
        val text = upperText.uppercase(Locale.ROOT)
        // A reference size of 180 gives x = toPixels(about 97.3) and y = toPixels(about 81.8).
        val lx = clock.toPixels(clock.getReferenceSize() / 1.85f)
        val ly = clock.toPixels(clock.getReferenceSize() / 2.2f)
        canvas.drawText(text, lx, ly, paint)
    }
    override fun invoke(p1: String, p2: Paint) {
        return drawRightAlignedUpperText(p1, p2)
    }

}
