/*
 * Draws the text, uppercased, on the held canvas at a position derived from the clock's design
 * size; callers pass the text and the paint to use.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ScreenSaverClockSix1(
    private val canvas: Canvas,
    private val clock: ScreenSaverClock
) : Lambda<Unit>(2),
    Function2<String, Paint, Unit> {
    override fun invoke(second: String, paint: Paint) {
        drawUpperText(second, paint)
    }

    private fun drawUpperText(text: String, paint: Paint) {
        val upperText: String = text.uppercase()
        // For design size 370: x = toPxFor(200) from 370 / 1.85, and the baseline y = toPxFor(148)
        // from 370 / 2.5.
        val leftMargin: Float = clock.toPxFor(clock.getDesignSize().div(1.85f))
        val upperY: Float = clock.toPxFor(clock.getDesignSize().div(2.5f))
        canvas.drawText(upperText, leftMargin, upperY, paint)
    }
}
