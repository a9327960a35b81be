package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2

internal class AnimatedClockLoadTextAodClockFive3
(private val canvas: Canvas, private val clock: AnimatedClock) : Function2<String, Paint, Unit> {

    override fun invoke(s: String, paint: Paint) {
        drawUppercaseText(s, paint)
    }

    private fun drawUppercaseText(
        s: String,
        paint: Paint
    ) {
        // uppercase() uses the invariant locale, so the drawn text does not vary with device
        // language, and an empty string draws nothing.
        val dateText = s.uppercase()
        // A width of 360 gives x = 200 and baseline y = 360/1.55 ≈ 232.3 before toPixels.
        canvas.drawText(
            dateText,
            clock.toPixels(clock.designWidth / 1.8f),
            clock.toPixels(clock.designWidth / 1.55f),
            paint
        )
    }
}
