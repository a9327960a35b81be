package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.internal.Lambda

/**
 * A label that is just text, and does not have a
 * background or other drawing behind it.
 */
class NeonClockOneLabel5(
    private val canvas: Canvas,
    private val clockCanvas: NeonClockCanvas
) : Lambda<Unit>(2), Function2<String, Paint, Unit> {

    fun drawUpperCaseLabel(text: String, paint: Paint) {
        val displayText = text.uppercase()
        // Both positions are inline: x = baseSize / 1.3 (276.9 for baseSize 360) and baseline y =
        // baseSize / 2 (180), both through toPixels.
        canvas.drawText(displayText, clockCanvas.toPixels(clockCanvas.baseSize / 1.3f), clockCanvas.toPixels(clockCanvas.baseSize / 2f), paint)
    }

    override fun invoke(p1: String, p2: Paint) {
        drawUpperCaseLabel(p1, p2)
    }
}
