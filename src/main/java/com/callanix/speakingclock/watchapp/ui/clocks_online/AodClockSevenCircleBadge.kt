/*
 * Draws a circle in a fixed color behind the uppercased bottom text, both at designWidth/3.5
 * across. It then clears bottomPaint's shader so no shader left on it carries into later draws.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

class AodClockSevenCircleBadge(
    private val canvas: Canvas,
    private val clock: MissingAODClock
) : (String, Paint, Rect, Paint) -> Unit {

    override fun invoke(
        bottomText: String,
        bottomPaint: Paint,
        bottomRect: Rect,
        paint: Paint
    ) {
        // This sets the color on the caller's paint, which keeps the color after the call. The
        // circle's radius is a fifth of the rect width.
        paint.color = Color.parseColor("#484848")
        canvas.drawCircle(
            clock.toPixels(clock.designWidth / 3.5f),
            clock.toPixels(clock.designWidth / 1.86f),
            bottomRect.width() / 5f,
            paint
        )

        // The baseline at designWidth/1.82 sits just below the circle centre at designWidth/1.86.
        // For designWidth 450 that is 247.3 against 241.9 design units.
        canvas.drawText(
            bottomText.uppercase(),
            clock.toPixels(clock.designWidth / 3.5f),
            clock.toPixels(clock.designWidth / 1.82f),
            bottomPaint
        )

        // Cleanup
        bottomPaint.shader = null
    }
}
