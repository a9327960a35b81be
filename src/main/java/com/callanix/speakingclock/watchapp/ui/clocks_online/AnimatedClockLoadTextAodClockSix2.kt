package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.jvm.functions.Function4

/**
 * Implements Function4, so an instance can be passed wherever a (String, Paint, Rect, Paint) ->
 * Unit lambda is expected.
 */
internal class AnimatedClockLoadTextAodClockSix2(
    private val canvas: Canvas,
    private val clock: AnimatedClock
) : Function4<String, Paint, Rect, Paint, Unit> {

    override fun invoke(s: String, paint: Paint, rect: Rect, paint2: Paint) {
        drawUppercaseText(s, paint, rect, paint2)
    }

    private fun drawUppercaseText(
        s: String,
        paint: Paint,
        rect: Rect, paint2: Paint
    ) {
        val dateText = s.uppercase()
        // A width of 360 gives x = 200 and baseline y = 360/2.8 ≈ 128.6 before toPixels.
        canvas.drawText(
            dateText,
            clock.toPixels(clock.designWidth / 1.8f),
            clock.toPixels(clock.designWidth / 2.8f),
            paint
        )
    }
}
