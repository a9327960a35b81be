/*
 * Draws the uppercased bottom text at designWidth/1.44 across, right of the plain ring variant,
 * then a stroked polygon anchored to it. Positions are design-width fractions scaled by
 * clock.toPixels.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import clock.ClockDrawUtils

class AodClockFiveTextWithRingWide(
    private val canvas: Canvas,
    private val clock: MissingAODClock
) : (String, Paint, Rect) -> Unit {
    override fun invoke(bottomText: String, bottomPaint: Paint, bottomRect: Rect) {
        canvas.drawText(
            bottomText.uppercase(),
            clock.toPixels(clock.designWidth / 1.44f),
            clock.toPixels(clock.designWidth / 1.7f),
            bottomPaint
        )
        // The polygon uses clock.getPaint() rather than bottomPaint, so it does not pick up the
        // text paint's settings. For designWidth 450 its x is 312.5 design units, and its y is
        // half the rect height above the baseline.
        ClockDrawUtils.drawPolygon(
            canvas,
            clock.toPixels(clock.designWidth / 1.44f),
            clock.toPixels(clock.designWidth / 1.7f) - (bottomRect.height() / 2f),
            bottomRect.width() / 1.8f,
            6f,
            0f,
            true,
            clock.getPaint(),
            Paint.Style.STROKE,
            Color.parseColor("#2A60FF")
        )
    }
}
