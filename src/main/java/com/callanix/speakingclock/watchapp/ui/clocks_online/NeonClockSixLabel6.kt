/*
 * Draws the text, upper-cased, at a point scaled from the canvas base size, as a (String, Paint)
 * callback.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class NeonClockSixLabel6 (val canvas: Canvas, val clockCanvas: NeonClockCanvas) :
    Lambda<Unit>(2), Function2<String, Paint, Unit> {
    override fun invoke(s: String, paint: Paint) {
        // A base of 360 gives x about 164 and y 240 before toPixels.
        canvas.drawText(s.uppercase(), clockCanvas.toPixels(clockCanvas.getBaseSize() / 2.2F), clockCanvas.toPixels(clockCanvas.getBaseSize() / 1.5f), paint)
    }

}
