/*
 * Draws the given text in capitals on the held canvas at a spot scaled from the clock's design
 * size, and is called as a two-argument function with the text and its paint.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ScreenSaverClockFive2(
    private val canvas: Canvas,
    private val clock: ScreenSaverClock
) : Lambda<Unit>(2),
    Function2<String, Paint, Unit> {
    override fun invoke(second: String, paint: Paint) {
        drawUpperText(second, paint)
    }

    private fun drawUpperText(text: String, paint: Paint) {
        val upperText: String = text.uppercase()
        // With a design size of 270: x = toPxFor(100) from 270 / 2.7, and the baseline y =
        // toPxFor(about 158.8) from 270 / 1.7.
        val leftMargin: Float = clock.toPxFor(clock.getDesignSize().div(2.7f))
        val upperY: Float = clock.toPxFor(clock.getDesignSize().div(1.7f))
        canvas.drawText(upperText, leftMargin, upperY, paint)
    }
}
