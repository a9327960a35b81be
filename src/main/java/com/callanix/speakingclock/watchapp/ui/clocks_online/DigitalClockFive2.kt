/*
 * Draws a caller's string in upper case on the held canvas, with both coordinates taken from the
 * clock's reference size and passed through toPixels.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import java.util.Locale

internal class DigitalClockFive2(private val canvas: Canvas, private val clock: DigitalClock) :
    Function2<String, Paint, Unit> {
    private fun drawUpperTextMidLow(upperText: String, paint: Paint) {
        // Locale.ROOT makes the upper-casing the same whatever the device language.
        val text = upperText.uppercase(Locale.ROOT)
        // A reference size of 180 gives x = toPixels(about 81.8) and y = toPixels(60).
        val lx = clock.toPixels(clock.getReferenceSize() / 2.2f)
        val ly = clock.toPixels(clock.getReferenceSize() / 3f)
        canvas.drawText(text, lx, ly, paint)
    }

    override fun invoke(p1: String, p2: Paint) {
        return drawUpperTextMidLow(p1, p2)
    }
}
