/*
 * Draws the text, upper-cased, at a point scaled from the canvas base size, as a (String, Paint)
 * callback.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class NeonClockSevenLabel1(val canvas: Canvas, val clockCanvas: NeonClockCanvas) :
    Lambda<Unit>(2), Function2<String, Paint, Unit> {
    override fun invoke(s: String, paint: Paint) {
        // The y divisor of 4 puts this line highest; base 360 gives x 200 and y 90 before
        // toPixels.
        canvas.drawText(s.uppercase(), clockCanvas.toPixels(clockCanvas.getBaseSize() / 1.8F), clockCanvas.toPixels(clockCanvas.getBaseSize() / 4f), paint)
    }

}
