/*
 * Paints a dark rectangle and then a caller's upper-cased string over it. The box size comes from
 * the given Rect, and the box shares the text's anchor point, which is scaled from the clock's
 * reference size.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import java.util.Locale

internal class DigitalClockFive4 (private val canvas: Canvas, private val clock: DigitalClock) : Function4<String, Paint, Rect, Paint, Unit> {
    private fun drawBoxedUpperText(upperText: String, paint: Paint, rect: Rect, backPaint:Paint) {
        val padding = rect.width() / 4f
        // Overwrites the colour of the caller's backPaint on every call.
        backPaint.color = Color.parseColor( "#313131")

        // The box runs from x minus a quarter of the rect's width to x plus twice that width, and
        // from y minus 1.5 rect heights to y plus half a height. With width 40, height 20, x 100
        // and y 58 it spans 90 to 180 across and 28 to 68 down. It is drawn before the text, so
        // the text lands on top.
        canvas.drawRect(RectF(clock.toPixels(clock.getReferenceSize() / 1.6f) - (padding), clock.toPixels(clock.getReferenceSize() / 3.1f) - rect.height() - (rect.height() / 2f), clock.toPixels(clock.getReferenceSize() / 1.6f)+(rect.width() * 2f), clock.toPixels(clock.getReferenceSize() / 3.1f)+ rect.height() / 2f), backPaint  )

        paint.textAlign = Paint.Align.LEFT
        val text = upperText.uppercase(Locale.ROOT)
        canvas.drawText(text, clock.toPixels(clock.getReferenceSize() / 1.6f), clock.toPixels(clock.getReferenceSize() / 3.1f),paint)
    }
    override fun invoke(p1: String, p2: Paint, p3: Rect, p4: Paint) {
        return drawBoxedUpperText(p1, p2, p3, p4)
    }
}
