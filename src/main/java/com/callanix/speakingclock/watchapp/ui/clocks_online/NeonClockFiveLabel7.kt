/*
 * Draws a label at one point derived from baseSize; invoke forwards the text and paint, and the
 * text is upper-cased before drawing.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.internal.Lambda

class NeonClockFiveLabel7(
    private val canvas: Canvas,
    private val clockCanvas: NeonClockCanvas
) : Lambda<Unit>(2), Function2<String, Paint, Unit> {

    fun drawUpperCaseLabel(text: String, paint: Paint) {
        val displayText = text.uppercase()
        val xPos = clockCanvas.toPixels(clockCanvas.baseSize / 2.4f)
        // The x value is baseSize / 2.4 and the y value is baseSize / 1.65, so a baseSize of 330
        // gives (137.5, 200) before toPixels.
        canvas.drawText(displayText, xPos, clockCanvas.toPixels(clockCanvas.baseSize / 1.65f), paint)
    }

    override fun invoke(p1: String, p2: Paint) {
        drawUpperCaseLabel(p1, p2)
    }
}
