/*
 * Draws an upper-cased label at a fixed fraction of baseSize, so callers can pass the object
 * wherever a function of text and paint is expected.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.internal.Lambda

class NeonClockFiveLabel2(
    private val canvas: Canvas,
    private val clockCanvas: NeonClockCanvas
) : Lambda<Unit>(2), Function2<String, Paint, Unit> {

    fun drawUpperCaseLabel(text: String, paint: Paint) {
        val displayText = text.uppercase()
        val xPos = clockCanvas.toPixels(clockCanvas.baseSize / 1.8f)
        // The y value is baseSize / 4, so a baseSize of 400 gives 100, which toPixels then
        // converts.
        canvas.drawText(displayText, xPos, clockCanvas.toPixels(clockCanvas.baseSize / 4.0f), paint)
    }

    override fun invoke(p1: String, p2: Paint) {
        drawUpperCaseLabel(p1, p2)
    }
}
