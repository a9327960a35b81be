/*
 * Takes text and a paint, uppercases the text and draws it on the shared canvas at a position
 * computed from the clock's design size.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ScreenSaverClockSix4(
    private val canvas: Canvas,
    private val clock: ScreenSaverClock
) : Lambda<Unit>(2),
    Function2<String, Paint, Unit> {
    override fun invoke(second: String, paint: Paint) {
        drawUpperText(second, paint)
    }

    private fun drawUpperText(text: String, paint: Paint) {
        val upperText: String = text.uppercase()
        // For design size 370: x = toPxFor(200) from 370 / 1.85, and the baseline y =
        // toPxFor(about 284.6) from 370 / 1.3.
        val leftMargin: Float = clock.toPxFor(clock.getDesignSize().div(1.85f))
        val upperY: Float = clock.toPxFor(clock.getDesignSize().div(1.3f))
        canvas.drawText(upperText, leftMargin, upperY, paint)
    }
}
