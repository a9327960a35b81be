/*
 * Draws the given text, upper-cased, with the given paint at a point scaled from baseSize; invoke
 * is the entry point callers use.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.internal.Lambda

class NeonClockFiveLabel4(
    private val canvas: Canvas,
    private val clockCanvas: NeonClockCanvas
) : Lambda<Unit>(2), Function2<String, Paint, Unit> {

    fun drawUpperCaseLabel(text: String, paint: Paint) {
        val displayText = text.uppercase()
        // Dividing by 1.4 gives a larger value before toPixels than the 1.8 used by several other
        // labels; a baseSize of 280 gives 200.
        val xPos = clockCanvas.toPixels(clockCanvas.baseSize / 1.4f)
        canvas.drawText(displayText, xPos, clockCanvas.toPixels(clockCanvas.baseSize / 3.0f), paint)
    }

    override fun invoke(p1: String, p2: Paint) {
        drawUpperCaseLabel(p1, p2)
    }
}
