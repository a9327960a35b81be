/*
 * Draws the given text in capitals on the held canvas at a spot scaled from the clock's design
 * size; it is called with the text and its paint.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ScreenSaverClockSix3(
    private val canvas: Canvas,
    private val clock: ScreenSaverClock
) : Lambda<Unit>(2),
    Function2<String, Paint, Unit> {
    override fun invoke(second: String, paint: Paint) {
        drawUpperText(second, paint)
    }

    private fun drawUpperText(text: String, paint: Paint) {
        val upperText: String = text.uppercase()
        // Both coordinates use the same divisor, so design size 370 gives x = toPxFor(200) and the
        // baseline y = toPxFor(200).
        val leftMargin: Float = clock.toPxFor(clock.getDesignSize().div(1.85f))
        val upperY: Float = clock.toPxFor(clock.getDesignSize().div(1.85f))
        canvas.drawText(upperText, leftMargin, upperY, paint)
    }
}
