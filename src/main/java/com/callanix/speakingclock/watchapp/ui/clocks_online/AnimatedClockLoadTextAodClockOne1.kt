package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2

internal class AnimatedClockLoadTextAodClockOne1
(private val canvas: Canvas, private val clock: AnimatedClock) : Function2<String, Paint, Unit> {

    override fun invoke(s: String, paint1: Paint) {
        drawUppercaseText(s, paint1)
    }

    private fun drawUppercaseText(
        s: String,
        paint1: Paint
    ) {
        val dateText = s.uppercase()
        // A width of 360 gives x = 200 and baseline y = 360/1.15 ≈ 313.0, the largest y among
        // these drawers, before toPixels.
        canvas.drawText(
            dateText,
            clock.toPixels(clock.designWidth / 1.8f),
            clock.toPixels(clock.designWidth / 1.15f),
            paint1
        )
    }
}
