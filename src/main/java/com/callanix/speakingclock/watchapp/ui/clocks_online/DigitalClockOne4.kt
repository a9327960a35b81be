/*
 * Upper-cases a caller's string and draws it on the held canvas at a point scaled from the clock's
 * reference size.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import java.util.Locale

internal class DigitalClockOne4 (private val canvas: Canvas, private val clock: DigitalClock) : Function2<String, Paint, Unit> {
    private fun drawUpperTextAtLowFifth(upperText: String, paint: Paint) {
        val text = upperText.uppercase(Locale.ROOT)
        val lx = clock.toPixels(clock.getReferenceSize() / 1.8f)
        // A reference size of 180 gives x = toPixels(100) and y = toPixels(about 85.7).
        val ly = clock.toPixels(clock.getReferenceSize() / 2.1f)
        canvas.drawText(text, lx, ly,paint)
    }

    override fun invoke(p1: String, p2: Paint) {
        return drawUpperTextAtLowFifth(p1, p2)
    }
}
