/*
 * Draws a string uppercased at a point derived from the clock's design width, wrapped as a
 * two-argument function object.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class AnimatedClockLoadTextAodClockTwo2(
    private val canvas: Canvas,
    private val clock: AnimatedClock
) : Lambda<Unit>(2), Function2<String, Paint, Unit> {

    private fun drawUpperText(s: String, paint1: Paint) {
        // For a design width of 360, x is 360/5 = 72 and y is 360/1.2 = 300, each then passed
        // through clock.toPixels.
        canvas.drawText(
            s.uppercase(),
            clock.toPixels(clock.getDesignWidth() / 5f),
            clock.toPixels(clock.getDesignWidth() / 1.2f),
            paint1
        )
    }

    override fun invoke(s: String, paint1: Paint) {
        drawUpperText(s, paint1)
    }
}
