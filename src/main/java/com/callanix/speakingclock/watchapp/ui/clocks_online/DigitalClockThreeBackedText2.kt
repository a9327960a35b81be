/*
 * Draws an upper-cased label over a white rounded rectangle on the captured canvas, as a
 * four-argument callback. The caller supplies the text paint, a background paint and a Rect whose
 * width and height set the size of the backdrop. Position comes from clock.referenceSize through
 * clock.toPixels.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class DigitalClockThreeBackedText2(
    private val canvas: Canvas,
    private val clock: DigitalClock
) : Lambda<Unit>(4), (String, Paint, Rect, Paint) -> Unit {
    /**
     * The rectangle is drawn before the text so the text ends up on top.
     */
    override fun invoke(text: String, paint: Paint, bounds: Rect, backPaint: Paint) {

        // This sets the colour on the caller's own Paint object, so the change remains after the
        // call.
        backPaint.apply { color = Color.WHITE }
        // The box is centred on the text's x, with a half-width of bounds.width()/1.4. Vertically
        // it runs from the baseline minus 1.5 × height to the baseline plus 0.5 × height. For
        // example, with bounds of 140×20 the box spans x±100, from baseline−30 to baseline+10.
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
