/*
 * Draws a circle in a fixed color behind the uppercased bottom text at designWidth/1.25 across,
 * which is 360 design units for width 450. It then clears bottomPaint's shader afterwards.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

class AodClockSevenCircleBadgeOffset(
    private val canvas: Canvas,
    private val clock: MissingAODClock
) : (String, Paint, Rect, Paint) -> Unit {

    override fun invoke(
        bottomText: String,
        bottomPaint: Paint,
        bottomRect: Rect,
        paint: Paint
    ) {
        // This overwrites the caller's paint color, and the paint keeps it after the call. The
        // circle's radius is a fifth of the rect width, and its centre at designWidth/1.86 sits
        // just above the text baseline at designWidth/1.82.
        paint.color = Color.parseColor("#484848")
        canvas.drawCircle(
            clock.toPixels(clock.designWidth / 1.25f),
            clock.toPixels(clock.designWidth / 1.86f),
            bottomRect.width() / 5f,
            paint
        )

        canvas.drawText(
            bottomText.uppercase(),
            clock.toPixels(clock.designWidth / 1.25f),
            clock.toPixels(clock.designWidth / 1.82f),
            bottomPaint
        )

        // Cleanup
        bottomPaint.shader = null
    }
}
