/*
 * Draws a caller's string in upper case on the held canvas, starting at a point derived from the
 * clock's reference size.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import java.util.Locale

internal class DigitalClockFive3 (private val canvas: Canvas, private val clock: DigitalClock) : Function2<String, Paint, Unit> {
    private fun drawLeftAlignedUpperTextLow(upperText: String, paint: Paint) {
        // With left alignment, x marks where the text starts. The setting stays on the caller's
        // Paint after this call.
        paint.textAlign = Paint.Align.LEFT
        val text = upperText.uppercase(Locale.ROOT)
        // A reference size of 180 gives x = toPixels(112.5) and y = toPixels(about 47.4).
        val lx = clock.toPixels(clock.getReferenceSize() / 1.6f)
        val ly = clock.toPixels(clock.getReferenceSize() / 3.8f)
        canvas.drawText(text, lx, ly, paint)
    }

    override fun invoke(p1: String, p2: Paint) {
        return drawLeftAlignedUpperTextLow(p1, p2)
    }

}
