/*
 * Draws the passed text, uppercased, on the shared canvas at a position scaled from the clock's
 * design size; callers invoke it with the text and its paint.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ScreenSaverClockFive6(
    private val canvas: Canvas,
    private val clock: ScreenSaverClock
) : Lambda<Unit>(2),
    Function2<String, Paint, Unit> {
    override fun invoke(second: String, paint: Paint) {
        drawUpperText(second, paint)
    }

    private fun drawUpperText(text: String, paint: Paint) {
        val upperText: String = text.uppercase()
        // Design size 270 gives x = toPxFor(150) from 270 / 1.8, and the baseline y =
        // toPxFor(about 234.8) from 270 / 1.15.
        val leftMargin: Float = clock.toPxFor(clock.getDesignSize().div(1.8f))
        val upperY: Float = clock.toPxFor(clock.getDesignSize().div(1.15f))
        canvas.drawText(upperText, leftMargin, upperY, paint)
    }
}
