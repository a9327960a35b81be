package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Draws uppercased text at a fixed point. `uppercase()` uses Locale.ROOT, so the result does not
 * depend on the device locale.
 */
class AodClockSevenUpperText(
    private val canvas: Canvas,
    private val clock: MissingAODClock
) : (String, Paint) -> Unit {

    override fun invoke(
        text: String,
        paint: Paint
    ) {

        canvas.drawText(
            text.uppercase(),
            clock.toPixels(clock.designWidth / 1.6f),
            clock.toPixels(clock.designWidth / 1.75f),
            paint
        )
    }
}
