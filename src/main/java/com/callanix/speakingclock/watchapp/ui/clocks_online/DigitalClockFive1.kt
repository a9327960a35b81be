/*
 * Upper-cases a caller's string and draws it on the held canvas at a point scaled from the clock's
 * reference size; invoke lets an instance serve as a (String, Paint) -> Unit.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import java.util.Locale

internal class DigitalClockFive1 (private val canvas: Canvas, private val clock: DigitalClock) : Function2<String, Paint, Unit> {
    private fun drawUpperTextNearBottom(upperText: String, paint: Paint) {
        val text = upperText.uppercase(Locale.ROOT)
        // A reference size of 180 gives x = toPixels(100) and y = toPixels(18).
        val lx = clock.toPixels(clock.getReferenceSize() / 1.8f)
        val ly = clock.toPixels(clock.getReferenceSize() / 10f)
        canvas.drawText(text, lx, ly, paint)
    }

    override fun invoke(p1: String, p2: Paint) {
        return drawUpperTextNearBottom(p1, p2)
    }

}
