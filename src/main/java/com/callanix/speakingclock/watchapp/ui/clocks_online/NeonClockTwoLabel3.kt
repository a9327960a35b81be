/*
 * Draws an uppercased label with the given paint at x = toPixels(base/1.40) and baseline y =
 * toPixels(base/1.95), with no background. Only the text and text paint of the four-argument call
 * reach the drawing code.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

internal class NeonClockTwoLabel3(
    private val canvas: Canvas,
    private val neonCanvas: NeonClockCanvas
) : Function4<String, Paint, Rect, Paint, Unit> {

    override fun invoke(p1: String, p2: Paint, p3: Rect, p4: Paint) = drawLabel(p1, p2)

    private fun drawLabel(label: String, labelPaint: Paint) {
        canvas.drawText(label.uppercase(),
            NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.40f),
            NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.95f),
            labelPaint)
    }
}
