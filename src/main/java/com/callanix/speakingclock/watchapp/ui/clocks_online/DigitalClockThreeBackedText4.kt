/*
 * Draws an upper-cased label over a white rounded rectangle on the captured canvas, as a
 * four-argument callback. The passed Rect sizes the backdrop, while clock.referenceSize, converted
 * with clock.toPixels, fixes where the backdrop and the text sit.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class DigitalClockThreeBackedText4(
    private val canvas: Canvas,
    private val clock: DigitalClock
) : Lambda<Unit>(4), (String, Paint, Rect, Paint) -> Unit {
    /**
     * The background goes down first and the text is drawn over it at the same x and baseline.
     */
    override fun invoke(text: String, paint: Paint, bounds: Rect, backPaint: Paint) {

        // This recolours the caller's Paint object itself, not a copy.
        backPaint.apply { color = Color.WHITE }
        // The half-width is bounds.width()/1.5, and the box spans 1.5 text heights above the
        // baseline and 0.5 below it. For example, bounds of 150×20 give x±100, from baseline−30 to
        // baseline+10. The corner radii are toPixels(25f).
        canvas.drawRoundRect(
            RectF(
                clock.toPixels(clock.referenceSize / 1.8f) - (bounds.width() / 1.5f),
                clock.toPixels(clock.referenceSize / 2.0f) - bounds.height() - (bounds.height() / 2f),
                clock.toPixels(clock.referenceSize / 1.8f) + (bounds.width() / 1.5f),
                clock.toPixels(clock.referenceSize / 2.0f) + (bounds.height() / 2f)
            ), clock.toPixels(25f), clock.toPixels(25f), backPaint
        )

        val upperDate = text.uppercase(Locale.ROOT)
        canvas.drawText(
            upperDate,
            clock.toPixels(clock.referenceSize / 1.8f),
            clock.toPixels(clock.referenceSize / 2.0f),
            paint
        )

    }

}
