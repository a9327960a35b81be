/*
 * Draws the incoming string in capitals on the shared canvas at a spot scaled from the clock's
 * design size, as a function of text and paint.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ScreenSaverClockSeven2(
    private val canvas: Canvas,
    private val clock: ScreenSaverClock
) : Lambda<Unit>(2),
    Function2<String, Paint, Unit> {
    override fun invoke(second: String, paint: Paint) {
        drawUpperText(second, paint)
    }

    private fun drawUpperText(text: String, paint: Paint) {
        val upperText: String = text.uppercase()
        // With design size 370: x = toPxFor(200) from 370 / 1.85, and the baseline y =
        // toPxFor(about 308.3) from 370 / 1.2.
        val leftMargin: Float = clock.toPxFor(clock.getDesignSize().div(1.85f))
        val upperY: Float = clock.toPxFor(clock.getDesignSize().div(1.2f))
        canvas.drawText(upperText, leftMargin, upperY, paint)
    }
}
