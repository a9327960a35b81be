/*
 * Draws a string uppercased at a point derived from the clock's design width, wrapped as a
 * four-argument function object.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class AnimatedClockLoadTextAodClockSix5(
    private val canvas: Canvas,
    private val clock: AnimatedClock
) : Lambda<Unit>(4), Function4<String, Paint, Rect, Paint, Unit> {

    private fun drawUpperText(s: String, paint: Paint, rect: Rect, paint2: Paint) {
        // For a design width of 360, x is 360/1.8 = 200 and y is 360/1.6 = 225, each then passed
        // through clock.toPixels.
        canvas.drawText(
            s.uppercase(),
            clock.toPixels(clock.getDesignWidth() / 1.8f),
            clock.toPixels(clock.getDesignWidth() / 1.6f),
            paint
        )
    }

    override fun invoke(s: String, paint: Paint, rect: Rect, paint2: Paint) {
        drawUpperText(s, paint, rect, paint2)
    }
}
