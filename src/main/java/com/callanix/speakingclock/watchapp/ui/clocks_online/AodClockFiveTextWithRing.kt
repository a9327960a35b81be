/*
 * Draws the uppercased bottom text at a fixed spot on the clock face, then a stroked polygon
 * anchored to it and sized from the rect. Both positions are fractions of clock.designWidth passed
 * through clock.toPixels.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import clock.ClockDrawUtils

class AodClockFiveTextWithRing(
    private val canvas: Canvas,
    private val clock: MissingAODClock
) : (String, Paint, Rect) -> Unit {
    override fun invoke(bottomText: String, bottomPaint: Paint, bottomRect: Rect) {
        canvas.drawText(
            bottomText.uppercase(),
            clock.toPixels(clock.designWidth / 1.85f),
            clock.toPixels(clock.designWidth / 1.7f),
            bottomPaint
        )
        // The polygon reuses the text's x and raises the baseline y by half the rect height,
        // toward the middle of the glyphs. For designWidth 450 the anchor is about 243.2, 264.7
        // design units.
        ClockDrawUtils.drawPolygon(
            canvas,
            clock.toPixels(clock.designWidth / 1.85f),
            clock.toPixels(clock.designWidth / 1.7f) - (bottomRect.height() / 2f),
            bottomRect.width() / 1.8f,
            6f,
            0f,
            true,
            bottomPaint,
            Paint.Style.STROKE,
            Color.parseColor("#2A60FF")
        )
    }
}
