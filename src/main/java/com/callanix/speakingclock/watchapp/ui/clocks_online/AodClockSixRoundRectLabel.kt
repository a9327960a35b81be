/*
 * Draws a box in a fixed color on the caller's paint, centered at designWidth/2 across, then the
 * uppercased bottom text over it with its baseline at designWidth/3.5.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

class AodClockSixRoundRectLabel(
    private val canvas: Canvas,
    private val clock: MissingAODClock
) : (String, Paint, Rect, Paint) -> Unit {
    override fun invoke(bottomText: String, bottomPaint: Paint, bottomRect: Rect, paint: Paint) {
        paint.color = Color.parseColor("#4A4A4A")
        // The box reaches rect width/1.2 on each side of the centre. Its top is one rect height
        // above designWidth/3.7 and its bottom half a height below designWidth/3.5, which for
        // designWidth 450 are 121.6 and 128.6 before the offsets.
        val rtRight = RectF(
            clock.toPixels(clock.designWidth / 2f) - (bottomRect.width() / 1.2f),
            clock.toPixels(clock.designWidth / 3.7f) - (bottomRect.height()),
            clock.toPixels(clock.designWidth / 2f) + (bottomRect.width() / 1.2f),
            clock.toPixels(clock.designWidth / 3.5f) + (bottomRect.height() / 2f)
        )
        canvas.drawRoundRect(
            rtRight,
            clock.toPixels(0f),
            clock.toPixels(0f),
            paint
        )

        canvas.drawText(
            bottomText.uppercase(),
            clock.toPixels(clock.designWidth / 2f),
            clock.toPixels(clock.designWidth / 3.5f),
            bottomPaint
        )
    }
}
