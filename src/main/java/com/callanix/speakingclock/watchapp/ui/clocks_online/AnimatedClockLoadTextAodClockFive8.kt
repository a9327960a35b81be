package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2

internal class AnimatedClockLoadTextAodClockFive8
(private val canvas: Canvas, private val clock: AnimatedClock) :
    Function2<String, Paint, Unit> {

    override fun invoke(s: String, paint: Paint) {
        drawUppercaseText(s, paint)
    }

    private fun drawUppercaseText(
        s: String,
        paint: Paint
    ) {
        val dateText = s.uppercase()
        // The 1.8 divisor sets the baseline y here: a width of 360 gives x = 360/1.28 = 281.25 and
        // y = 200 before toPixels.
        canvas.drawText(
            dateText,
            clock.toPixels(clock.designWidth / 1.28f),
            clock.toPixels(clock.designWidth / 1.8f),
            paint
        )
    }
}
