/*
 * Draws an uppercased label over a filled rounded rectangle at a fixed point scaled from the neon
 * canvas base size. Calling it as a four-argument function goes straight to the drawing method.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

internal class NeonClockThreeLabel4(
    private val canvas: Canvas,
    private val neonCanvas: NeonClockCanvas
) : Function4<String, Paint, Rect, Paint, Unit> {

    override fun invoke(p1: String, p2: Paint, p3: Rect, p4: Paint) = drawLabelWithBackground(p1, p2, p3, p4)

    private fun drawLabelWithBackground(label: String, labelPaint: Paint, labelBounds: Rect, bgPaint: Paint) {
        // This overwrites the color of the caller's background paint, and the paint keeps that
        // color after the call.
        bgPaint.color = Color.parseColor("#7806EB")
        // The box is centred at x = toPixels(base/1.45) with a half-width of text width/1.40. For
        // 70 by 20 text bounds it is 100 wide and runs from 30 above the text baseline to 10 below
        // it.
        canvas.drawRoundRect(
            RectF(NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.45f)- labelBounds.width() / 1.40f, NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.7f) - labelBounds.height() - labelBounds.height() / 2f, NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.45f) + labelBounds.width() / 1.40f, NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.7f)+ labelBounds.height() / 2f),
            NeonClockCanvas.toPixels(neonCanvas, 10f), NeonClockCanvas.toPixels(neonCanvas, 10f), bgPaint)
        canvas.drawText(label.uppercase(), NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.45f), NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.7f), labelPaint)
    }
}
