/*
 * Draws the uppercased bottom text with the caller's paint at designWidth/1.85 across and
 * designWidth/1.16 down, both scaled through clock.toPixels.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint

class AodClockFiveUpperTextPair(
    private val canvas: Canvas,
    private val clock: MissingAODClock
) : (String, Paint) -> Unit {
    override fun invoke(bottomText: String, bottomPaint: Paint) {
        canvas.drawText(
            bottomText.uppercase(),
            clock.toPixels(clock.designWidth / 1.85f),
            clock.toPixels(clock.designWidth / 1.16f),
            bottomPaint
        )
    }
}
