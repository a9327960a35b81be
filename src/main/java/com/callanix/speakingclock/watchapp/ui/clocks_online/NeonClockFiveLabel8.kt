/*
 * Draws an upper-cased label at a point derived from baseSize each time it is invoked; the paint's
 * settings decide the size, colour and alignment around that point.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.internal.Lambda

class NeonClockFiveLabel8(
    private val canvas: Canvas,
    private val clockCanvas: NeonClockCanvas
) : Lambda<Unit>(2), Function2<String, Paint, Unit> {

    fun drawUpperCaseLabel(text: String, paint: Paint) {
        val displayText = text.uppercase()
        val xPos = clockCanvas.toPixels(clockCanvas.baseSize / 1.8f)
        // The y value is baseSize / 1.45, so a baseSize of 290 gives 200 before toPixels.
        canvas.drawText(displayText, xPos, clockCanvas.toPixels(clockCanvas.baseSize / 1.45f), paint)
    }

    override fun invoke(p1: String, p2: Paint) {
        drawUpperCaseLabel(p1, p2)
    }
}
