/*
 * Draws an upper-cased label over a rounded box sized from the text bounds Rect, with the box
 * centred on the text's x and built around its baseline. The box is filled with the second Paint
 * after recolouring it.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class NeonClockThreeLabel3(val canvas: Canvas, val clockCanvas: NeonClockCanvas) :
    Lambda<Unit>(4), Function4<String, Paint, Rect, Paint, Unit> {
    override fun invoke(s: String, paint: Paint, rect: Rect, painst2: Paint) {
        // Setting the colour here changes the caller's painst2 object, not a copy.
        painst2.color = Color.parseColor("#7806EB")

        // Rounded background sized from the text bounds, drawn behind the label
        canvas.drawRoundRect(
            RectF(
                clockCanvas.toPixels(clockCanvas.getBaseSize() / 2.4F) - (rect.width() / 1.4F),
                clockCanvas.toPixels(clockCanvas.getBaseSize() /1.7F) -  rect.height() - rect.height()/2F ,
                clockCanvas.toPixels(clockCanvas.getBaseSize() / 2.4F) + (rect.width() / 1.4F),
                clockCanvas.toPixels(clockCanvas.getBaseSize() / 1.7F) +  rect.height()/2F ,
            ),
            clockCanvas.toPixels(10f),
            clockCanvas.toPixels(10f),
            painst2
        )



        // The text is drawn last so it sits above the box; base 360 gives x 150 and y about 212
        // before toPixels.
        canvas.drawText(s.uppercase(), clockCanvas.toPixels(clockCanvas.getBaseSize() / 2.4F), clockCanvas.toPixels(clockCanvas.getBaseSize() / 1.7F), paint)
    }

}
