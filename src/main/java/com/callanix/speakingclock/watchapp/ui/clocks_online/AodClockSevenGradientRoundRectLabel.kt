/*
 * Draws a rounded box in a fixed color on the caller's paint, then the uppercased bottom text over
 * it with a vertical two-color gradient, then removes the gradient. Everything is placed from an
 * anchor at designWidth/2.1 across and designWidth/1.75 down, and sized by the rect.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

class AodClockSevenGradientRoundRectLabel(
    private val canvas: Canvas,
    private val clock: MissingAODClock
) : (String, Paint, Rect, Paint) -> Unit {

    override fun invoke(
        bottomText: String,
        bottomPaint: Paint,
        bottomRect: Rect,
        paint: Paint
    ) {
        paint.color = Color.parseColor("#484848")

        // The box starts one rect width left of the anchor. Its right side starts from
        // designWidth/2.02 and adds two widths, so it reaches farther right. Its top is one height
        // above designWidth/1.85, and its bottom is half a height below the baseline.
        val rtRight = RectF(
            clock.toPixels(clock.designWidth / 2.1f) - (bottomRect.width()),
            clock.toPixels(clock.designWidth / 1.85f) - (bottomRect.height()),
            clock.toPixels(clock.designWidth / 2.02f) + (bottomRect.width()) + (bottomRect.width()),
            clock.toPixels(clock.designWidth / 1.75f) + (bottomRect.height() / 2f)
        )
        canvas.drawRoundRect(
            rtRight,
            clock.toPixels(60f),
            clock.toPixels(60f),
            paint
        )


        // Both gradient points share one x, so the color changes only from top to bottom. It runs
        // from one rect height above the baseline to half a height below, and CLAMP holds the end
        // colors past those points.
        bottomPaint.shader = LinearGradient(
            clock.toPixels(clock.designWidth / 2.1f) - (bottomRect.width() / 1.6f),
            clock.toPixels(clock.designWidth / 1.75f) - (bottomRect.height()),
            clock.toPixels(clock.designWidth / 2.1f) - (bottomRect.width() / 1.6f),
            clock.toPixels(clock.designWidth / 1.75f) + (bottomRect.height() / 2f),
            Color.parseColor("#F4008C"),
            Color.parseColor("#EC0034"),
            Shader.TileMode.CLAMP
        )
        canvas.drawText(
            bottomText.uppercase(),
            clock.toPixels(clock.designWidth / 2.1f),
            clock.toPixels(clock.designWidth / 1.75f),
            bottomPaint
        )
        // The shader stays on bottomPaint until it is cleared, so any later text drawn with that
        // paint would otherwise show this gradient.
        bottomPaint.shader = null
    }
}
