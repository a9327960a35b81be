/*
 * Upper-cases a label and draws it at one point scaled from clockCanvas.baseSize; invoke forwards
 * the text and paint, so the object can serve as a two-argument function.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.internal.Lambda

class NeonClockEightLabel1(
    private val canvas: Canvas,
    private val clockCanvas: NeonClockCanvas
) : Lambda<Unit>(2), Function2<String, Paint, Unit> {

    fun drawUpperCaseLabel(text: String, paint: Paint) {
        val displayText = text.uppercase()
        val xPos = clockCanvas.toPixels(clockCanvas.baseSize / 1.8f)
        // The baseline y is baseSize / 3.5, so a baseSize of 350 gives 100 before toPixels.
        canvas.drawText(displayText, xPos, clockCanvas.toPixels(clockCanvas.baseSize / 3.5f), paint)
    }

    override fun invoke(p1: String, p2: Paint) {
        drawUpperCaseLabel(p1, p2)
    }
}
