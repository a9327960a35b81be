/*
 * Draws an upper-cased label at a point derived from baseSize; invoke forwards the text and paint
 * so the object serves as a two-argument function.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.internal.Lambda

class NeonClockOneLabel4(
    private val canvas: Canvas,
    private val clockCanvas: NeonClockCanvas
) : Lambda<Unit>(2), Function2<String, Paint, Unit> {

    fun drawUpperCaseLabel(text: String, paint: Paint) {
        val displayText = text.uppercase()
        val xPos = clockCanvas.toPixels(clockCanvas.baseSize / 2.0f)
        // The x value is baseSize / 2 and the y value is baseSize / 1.9, so a baseSize of 380
        // gives (190, 200) before toPixels.
        canvas.drawText(displayText, xPos, clockCanvas.toPixels(clockCanvas.baseSize / 1.9f), paint)
    }

    override fun invoke(p1: String, p2: Paint) {
        drawUpperCaseLabel(p1, p2)
    }
}
