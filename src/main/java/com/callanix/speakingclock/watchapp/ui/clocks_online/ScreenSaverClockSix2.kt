/*
 * Uppercases a string and draws it on the canvas at a place scaled from the clock's design size,
 * invoked as a two-argument function of text and paint.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ScreenSaverClockSix2(
    private val canvas: Canvas,
    private val clock: ScreenSaverClock
) : Lambda<Unit>(2),
    Function2<String, Paint, Unit> {
    override fun invoke(second: String, paint: Paint) {
        drawUpperText(second, paint)
    }

    private fun drawUpperText(text: String, paint: Paint) {
        val upperText: String = text.uppercase()
        // Design size 420 gives x = toPxFor(140) from 420 / 3, and the baseline y = toPxFor(150)
        // from 420 / 2.8.
        val leftMargin: Float = clock.toPxFor(clock.getDesignSize().div(3f))
        val upperY: Float = clock.toPxFor(clock.getDesignSize().div(2.8f))
        canvas.drawText(upperText, leftMargin, upperY, paint)
    }
}
