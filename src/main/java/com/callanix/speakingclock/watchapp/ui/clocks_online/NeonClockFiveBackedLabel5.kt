/*
 * Receives text, a paint, a rectangle and a second paint through invoke, and draws only the
 * upper-cased text with the first paint, at a point scaled from baseSize.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.jvm.internal.Lambda

class NeonClockFiveBackedLabel5(
    private val canvas: Canvas,
    private val clockCanvas: NeonClockCanvas
) : Lambda<Unit>(4), Function4<String, Paint, Rect, Paint, Unit> {

    fun drawBackedLabel(text: String, paint: Paint, boundingBox: Rect, paint2: Paint) {
        val displayText = text.uppercase()
        val xPos = clockCanvas.toPixels(clockCanvas.baseSize / 1.8f)
        // The x value is baseSize / 1.8 and the y value is baseSize / 1.95, so a baseSize of 390
        // gives about (216.7, 200) before toPixels.
        canvas.drawText(displayText, xPos, clockCanvas.toPixels(clockCanvas.baseSize / 1.95f), paint)
    }

    override fun invoke(p1: String, p2: Paint, p3: Rect, p4: Paint) {
        drawBackedLabel(p1, p2, p3, p4)
    }
}
