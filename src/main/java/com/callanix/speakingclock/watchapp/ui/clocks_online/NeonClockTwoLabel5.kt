/*
 * Two-argument label drawer: it uppercases the text and draws it with the given paint on the
 * shared canvas at x = toPixels(base/1.8) and baseline y = toPixels(base/1.35), without a
 * background.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint

internal class NeonClockTwoLabel5(
    private val canvas: Canvas,
    private val neonCanvas: NeonClockCanvas
) : Function2<String, Paint, Unit> {

    override fun invoke(p1: String, p2: Paint) = drawLabel(p1, p2)

    private fun drawLabel(label: String, labelPaint: Paint) {
        canvas.drawText(label.uppercase(),
            NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.8f),
            NeonClockCanvas.toPixels(neonCanvas, NeonClockCanvas.getBaseSize(neonCanvas) / 1.35f),
            labelPaint)
    }
}
