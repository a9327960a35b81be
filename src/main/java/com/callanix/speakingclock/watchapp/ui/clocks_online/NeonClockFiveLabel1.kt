/*
 * Upper-cases a label and draws it on the shared canvas at a point computed from baseSize on every
 * call; invoke forwards its two arguments.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.internal.Lambda

class NeonClockFiveLabel1(
    private val canvas: Canvas,
    private val clockCanvas: NeonClockCanvas
) : Lambda<Unit>(2), Function2<String, Paint, Unit> {

    fun drawUpperCaseLabel(text: String, paint: Paint) {
        val displayText = text.uppercase()
        val xPos = clockCanvas.toPixels(clockCanvas.baseSize / 1.8f)
        // Kotlin's uppercase() uses the invariant locale, so the result does not follow the device
        // language; the y value is baseSize / 5.5.
        canvas.drawText(displayText, xPos, clockCanvas.toPixels(clockCanvas.baseSize / 5.5f), paint)
    }

    override fun invoke(p1: String, p2: Paint) {
        drawUpperCaseLabel(p1, p2)
    }
}
