/*
 * Draws upper-cased text on the canvas at a point scaled from the clock's size.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint

private class ScreenSaverClockTwo5(private val canvas: Canvas, private val clock: ScreenSaverClock) :
    (String, Paint) -> Unit {
    override fun invoke(text: String, paint: Paint) {
        // With size 100 the point is 100/1.85 ≈ 54 across and 100/1.2 ≈ 83 down, before toPx
        // converts it.
        canvas.drawText(
            text.uppercase(), clock.toPx(clock.getSize() / 1.85f), clock.toPx(
                clock.getSize() / 1.2f
            ), paint
        )
    }
}
