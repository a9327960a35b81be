/*
 * Draws a rounded plate and then the uppercased text on the held canvas, both anchored at one
 * point scaled from the clock's design size. The plate's size comes from the caller's text bounds
 * (boundsSec), so the caller must measure the text before invoking. It is called as a
 * four-argument function: text, text paint, bounds and plate paint. The method writes a gradient
 * shader into the caller's plate paint, so that paint is changed after the call.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class ScreenSaverClockSix6(
    private val canvas: Canvas,
    private val clock: ScreenSaverClock
) : Lambda<Unit>(4),
    Function4<String, Paint, Rect, Paint, Unit> {
    override fun invoke(second: String, paint: Paint, boundsSec: Rect, secondPlatePaint: Paint) {
        drawUpperTextWithBubble(second, paint, boundsSec, secondPlatePaint)
    }

    private fun drawUpperTextWithBubble(
        text: String,
        paint: Paint,
        boundsSec: Rect,
        secondPlatePaint: Paint
    ) {
        // Draw bubble behind the text
        val centerX: Float = clock.toPxFor(clock.getDesignSize().div(1.85f))
        val centerY: Float = clock.toPxFor(clock.getDesignSize().div(1.15f))
        // With boundsSec 110 wide and 40 high, the plate reaches 100 (110 / 1.1) left and right of
        // the centre, 54 (40 × 1.35) above it and 20 below, so most of it lies above the text
        // baseline.
        val ovalRect = RectF(
            centerX - boundsSec.width().div(1.1f),
            centerY - boundsSec.height().times(1.35f),
            centerX + boundsSec.width().div(1.1f),
            centerY + boundsSec.height().div(2f)
        )
        // The corner radius is a fixed 60 passed through toPxFor, not scaled from the bounds, so a
        // short plate gets corners as round as its height allows.
        val ovalRadius: Float = clock.toPxFor(60f)
        // The plate is drawn before the gradient shader is set below, so this draw uses whatever
        // shader the paint already carries; the new vertical gradient stays on the caller's paint
        // for later draws with it.
        canvas.drawRoundRect(ovalRect, ovalRadius, ovalRadius, secondPlatePaint)
        // bubble gradient
        secondPlatePaint.shader = LinearGradient(
            centerX - boundsSec.width().div(1.1f),
            centerY - boundsSec.height().times(1.35f),
            centerX - boundsSec.width().div(1.1f),
            centerY + boundsSec.height().div(2f),
            android.graphics.Color.parseColor("#00FEFB"),
            android.graphics.Color.parseColor("#00B7F2"),
            Shader.TileMode.MIRROR
        )
        // Draw the text
        val upperText: String = text.uppercase()
        // Same expressions as centerX and centerY, so the text's left origin and baseline sit at
        // the plate's anchor point.
        val leftMargin: Float = clock.toPxFor(clock.getDesignSize().div(1.85f))
        val upperY: Float = clock.toPxFor(clock.getDesignSize().div(1.15f))
        canvas.drawText(upperText, leftMargin, upperY, paint)
    }
}
