/*
 * Same drawing as the other three-label variant, with its own color and anchor: an uppercased
 * label on a filled rounded rectangle, placed at toPixels(base/1.8) across and toPixels(base/1.4)
 * down.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

internal class NeonClockThreeLabel5(
    private val canvas: Canvas,
    private val neonCanvas: NeonClockCanvas
) : Function4<String, Paint, Rect, Paint, Unit> {

    override fun invoke(p1: String, p2: Paint, p3: Rect, p4: Paint) = drawLabelWithBackground(p1, p2, p3, p4)

    private fun drawLabelWithBackground(label: String, labelPaint: Paint, labelBounds: Rect, bgPaint: Paint) {
        // This changes the passed background paint, so later draws with that paint use this color.
        bgPaint.color = Color.parseColor("#7707E9")
        // The half-width is text width/1.30, so a 65-wide label gets a 100-wide box. Vertically
        // the box runs from 1.5 text heights above the baseline to half a height below, which
        // covers glyphs drawn above the baseline.
        canvas.drawRoundRect(
            RectF(NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.8f) - labelBounds.width() / 1.30f,
                NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.4f)          - labelBounds.height() - labelBounds.height() / 2f,
                NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.8f) + labelBounds.width() / 1.30f,
                NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.4f) + labelBounds.height() / 2f),
            NeonClockCanvas.toPixels(neonCanvas, 10f),
            NeonClockCanvas.toPixels(neonCanvas, 10f),
            bgPaint)

        canvas.drawText(label.uppercase(),
            NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.8f),
            NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.4f),
            labelPaint)
    }
}
