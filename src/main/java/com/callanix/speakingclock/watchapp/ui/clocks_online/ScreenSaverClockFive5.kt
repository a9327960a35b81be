/*
 * Uppercases the incoming string and draws it on the canvas at a position taken from the clock's
 * design size; it is invoked as a function of text and paint.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ScreenSaverClockFive5(
    private val canvas: Canvas,
    private val clock: ScreenSaverClock
) : Lambda<Unit>(2),
    Function2<String, Paint, Unit> {
    override fun invoke(second: String, paint: Paint) {
        drawUpperText(second, paint)
    }

    private fun drawUpperText(text: String, paint: Paint) {
        val upperText: String = text.uppercase()
        // For design size 270: x = toPxFor(200) from 270 / 1.35, and the baseline y =
        // toPxFor(about 192.9) from 270 / 1.4.
        val leftMargin: Float = clock.toPxFor(clock.getDesignSize().div(1.35f))
        val upperY: Float = clock.toPxFor(clock.getDesignSize().div(1.4f))
        canvas.drawText(upperText, leftMargin, upperY, paint)
    }
}
