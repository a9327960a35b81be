/*
 * Draws an upper-cased label over a rounded box whose size comes from the passed text bounds Rect.
 * The first Paint draws the text, and the second Paint is recoloured and used to fill the box
 * behind it.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class NeonClockThreeLabel1(val canvas: Canvas, val clockCanvas: NeonClockCanvas) :
    Lambda<Unit>(4), Function4<String, Paint, Rect, Paint, Unit> {
    override fun invoke(s: String, paint: Paint, rect: Rect, paint2: Paint) {
        // This overwrites the caller's paint2 colour on every call, so the change stays on that
        // object after the call returns.
        paint2.color = Color.parseColor("#7806EB")


        // Rounded background sized from the text bounds, drawn behind the label
        canvas.drawRoundRect(
            RectF(
                clockCanvas.toPixels(clockCanvas.getBaseSize() / 1.8F) - rect.width() ,
                clockCanvas.toPixels(clockCanvas.getBaseSize() /3.6F) -  rect.height() - rect.height()/2F ,
                clockCanvas.toPixels(clockCanvas.getBaseSize() / 1.8F) + rect.width() ,
                clockCanvas.toPixels(clockCanvas.getBaseSize() / 3.6F) +  rect.height()/2F ,
            ),
            clockCanvas.toPixels(10f),
            clockCanvas.toPixels(10f),
            paint2
        )



        // The text is drawn after the box so it stays on top; its baseline y is the same value the
        // box is built around.
        canvas.drawText(s.uppercase(), clockCanvas.toPixels(clockCanvas.getBaseSize() / 1.8F), clockCanvas.toPixels(clockCanvas.getBaseSize() / 3.6F), paint)
    }

}
