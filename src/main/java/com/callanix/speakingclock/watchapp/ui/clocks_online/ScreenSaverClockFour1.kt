/*
 * Takes a string and a paint, uppercases the string and draws it on the held canvas at a place
 * derived from the clock's design size.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ScreenSaverClockFour1(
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
        // toPxFor(about 102.8) from 370 / 3.6.
        val leftMargin: Float = clock.toPxFor(clock.getDesignSize().div(1.85f))
        val upperY: Float = clock.toPxFor(clock.getDesignSize().div(3.6f))
        canvas.drawText(upperText, leftMargin, upperY, paint)
    }
}
