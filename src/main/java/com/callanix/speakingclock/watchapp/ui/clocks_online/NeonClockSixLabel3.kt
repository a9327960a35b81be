/*
 * Draws the text, upper-cased, with the first Paint at a point scaled from the canvas base size,
 * and fits the four-argument (String, Paint, Rect, Paint) callback shape.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class NeonClockSixLabel3(val canvas: Canvas, val clockCanvas: NeonClockCanvas) :
    Lambda<Unit>(4), Function4<String, Paint, Rect, Paint, Unit> {
    override fun invoke(s: String, paint: Paint, rect: Rect, paint2: Paint) {

        // A base of 360 gives x 200 and y 180 before toPixels.
        canvas.drawText(s.uppercase(), clockCanvas.toPixels(clockCanvas.getBaseSize() / 1.8F), clockCanvas.toPixels(clockCanvas.getBaseSize() / 2F), paint)
    }

}
