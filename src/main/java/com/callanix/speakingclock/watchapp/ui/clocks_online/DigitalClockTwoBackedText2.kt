/*
 * Draws an upper-cased label over a coloured rounded rectangle on the captured canvas, as a
 * four-argument callback. The caller passes the text paint, a background paint and a Rect whose
 * width and height set the backdrop's size. The placement of both shapes comes from
 * clock.referenceSize converted with clock.toPixels.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class DigitalClockTwoBackedText2(
    private val canvas: Canvas,
    private val clock: DigitalClock
) : Lambda<Unit>(4), (String, Paint, Rect, Paint) -> Unit {
    /**
     * The order is fixed: the rectangle is filled first so the text drawn afterwards is not
     * covered.
     */
    override fun invoke(text: String, paint: Paint, bounds: Rect, backPaint: Paint) {

        // The colour is parsed from a hex string and written into the caller's Paint, so the
        // caller's object keeps that colour.
        backPaint.apply { color = Color.parseColor("#1D17FF") }
        // The box is centred on the text's x with a half-width of bounds.width()/1.4, and it
        // reaches 1.5 heights above the baseline and 0.5 below. For example, bounds of 140×20 give
        // x±100, from baseline−30 to baseline+10.
        canvas.drawRoundRect(
            RectF(
                clock.toPixels(clock.referenceSize / 1.8f) - (bounds.width() / 1.4f),
                clock.toPixels(clock.referenceSize / 5.2f) - bounds.height() - (bounds.height() / 2f),
                clock.toPixels(clock.referenceSize / 1.8f) + (bounds.width() / 1.4f),
                clock.toPixels(clock.referenceSize / 5.2f) + (bounds.height() / 2f)
            ), clock.toPixels(25f), clock.toPixels(25f), backPaint
        )

        val upperDate = text.uppercase(Locale.ROOT)
        canvas.drawText(
            upperDate,
            clock.toPixels(clock.referenceSize / 1.8f),
            clock.toPixels(clock.referenceSize / 5.2f),
            paint
        )

    }

}
