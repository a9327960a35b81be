/*
 * Draws an upper-cased label on top of a coloured rounded rectangle on the captured canvas, as a
 * four-argument callback. The supplied Rect sets the backdrop's size, and clock.referenceSize
 * passed through clock.toPixels sets where the backdrop and the text sit.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class DigitalClockTwoBackedText4(
    private val canvas: Canvas,
    private val clock: DigitalClock
) : Lambda<Unit>(4), (String, Paint, Rect, Paint) -> Unit {
    /**
     * The backdrop is drawn first, then the text at the same x and baseline, so the text is
     * painted over it.
     */
    override fun invoke(text: String, paint: Paint, bounds: Rect, backPaint: Paint) {

        // This mutates the caller's Paint: its colour, parsed from a hex string, stays set after
        // the call returns.
        backPaint.apply { color = Color.parseColor("#D824F7") }
        // The half-width is bounds.width()/1.7, narrower than a 1.4 divisor gives, and the box
        // spans baseline−1.5h to baseline+0.5h. For example, bounds of 170×20 give x±100, from
        // baseline−30 to baseline+10.
        canvas.drawRoundRect(
            RectF(
                clock.toPixels(clock.referenceSize / 1.8f) - (bounds.width() / 1.7f),
                clock.toPixels(clock.referenceSize / 2.1f) - bounds.height() - (bounds.height() / 2f),
                clock.toPixels(clock.referenceSize / 1.8f) + (bounds.width() / 1.7f),
                clock.toPixels(clock.referenceSize / 2.1f) + (bounds.height() / 2f)
            ), clock.toPixels(25f), clock.toPixels(25f), backPaint
        )

        val upperDate = text.uppercase(Locale.ROOT)
        canvas.drawText(
            upperDate,
            clock.toPixels(clock.referenceSize / 1.8f),
            clock.toPixels(clock.referenceSize / 2.1f),
            paint
        )

    }

}
