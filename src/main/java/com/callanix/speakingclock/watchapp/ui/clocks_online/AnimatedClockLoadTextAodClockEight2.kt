/*
 * Draws a given string in upper case at one fixed point on the canvas it holds, once per invoke
 * call.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.jvm.functions.Function4

/**
 * Implements Kotlin's Function4, so an instance can be passed wherever a (String, Paint, Rect,
 * Paint) -> Unit lambda is expected.
 */
internal class AnimatedClockLoadTextAodClockEight2
(private val canvas: Canvas, private val clock: AnimatedClock)
    : Function4<String, Paint, Rect, Paint, Unit> {

    override fun invoke(s: String, paint: Paint, rect: Rect, painst2: Paint) {
        drawUppercaseText(s, paint, rect, painst2)
    }

    private fun drawUppercaseText(
        s: String,
        paint: Paint,
        rect: Rect,
        painst2: Paint
    ) {
        val dateText = s.uppercase()
        // Position scales with designWidth: a width of 360 gives x = 360/1.8 = 200 and baseline y
        // = 360/2.2 ≈ 163.6, both then converted by toPixels.
        canvas.drawText(
            dateText,
            clock.toPixels(clock.designWidth / 1.8f),
            clock.toPixels(clock.designWidth / 2.2f),
            paint
        )
    }
}
