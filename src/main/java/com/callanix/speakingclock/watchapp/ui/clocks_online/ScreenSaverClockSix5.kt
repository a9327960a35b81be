/*
 * Draws the passed string in capitals on the canvas at a place scaled from the clock's design
 * size, as a function of text and paint.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ScreenSaverClockSix5(
    private val canvas: Canvas,
    private val clock: ScreenSaverClock
) : Lambda<Unit>(2),
    Function2<String, Paint, Unit> {
    override fun invoke(second: String, paint: Paint) {
        drawUpperText(second, paint)
    }

    private fun drawUpperText(text: String, paint: Paint) {
        val upperText: String = text.uppercase()
        // With design size 270: x = toPxFor(about 207.7) from 270 / 1.3, and the baseline y =
        // toPxFor(200) from 270 / 1.35.
        val leftMargin: Float = clock.toPxFor(clock.getDesignSize().div(1.3f))
        val upperY: Float = clock.toPxFor(clock.getDesignSize().div(1.35f))
        canvas.drawText(upperText, leftMargin, upperY, paint)
    }
}
