/*
 * Paints a rounded dark box and then the caller's upper-cased string with " SEC" appended. Both
 * are anchored at one point derived from the clock's reference size.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import java.util.Locale

internal class DigitalClockFive5 (private val canvas: Canvas, private val clock: DigitalClock) : Function4<String, Paint, Rect, Paint, Unit> {

    private fun drawRoundBoxedSecondsText(upperText: String, paint: Paint, rect: Rect, backPaint:Paint) {
        // The padding is two thirds of the rect's width and is applied on both sides of x. A width
        // of 30 gives a box from x-20 to x+20.
        val padding = rect.width() / 1.5f
        backPaint.color = Color.parseColor( "#313131")
        // Vertically, the box runs from y minus 1.5 rect heights to y plus half a height. Both
        // corner radii are toPixels(10).
        canvas.drawRoundRect(RectF(clock.toPixels(clock.getReferenceSize() / 1.8f) - (padding), clock.toPixels(clock.getReferenceSize() / 2.35f) - rect.height() - (rect.height() / 2f), clock.toPixels(clock.getReferenceSize() / 1.8f)+(padding), clock.toPixels(clock.getReferenceSize() / 2.35f)+ rect.height() / 2f), clock.toPixels(10f), clock.toPixels(10f), backPaint  )
        val text = upperText.uppercase(Locale.ROOT)
        canvas.drawText(text + " SEC", clock.toPixels(clock.getReferenceSize() / 1.8f), clock.toPixels(clock.getReferenceSize() / 2.35f),paint)
    }

    override fun invoke(p1: String, p2: Paint, p3: Rect, p4: Paint) {
        return drawRoundBoxedSecondsText(p1, p2, p3, p4)
    }

}
