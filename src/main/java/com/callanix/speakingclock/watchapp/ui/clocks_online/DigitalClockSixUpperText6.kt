/*
 * Upper-cases a string and draws it on the captured canvas at one fixed point derived from
 * clock.referenceSize via clock.toPixels; it serves as a two-argument (String, Paint) callback.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class DigitalClockSixUpperText6(
    private val canvas: Canvas,
    private val clock: DigitalClock
) : Lambda<Unit>(2), (String, Paint) -> Unit {
    /**
     * The y divisor 1.9 puts the text lower than a 3.5 divisor would. With a referenceSize of 380,
     * toPixels receives 211.1 for x and 200 for y.
     */
    override fun invoke(text: String, paint: Paint) {
        // Draw all-caps text
        val upperDate = text.uppercase(Locale.ROOT)
        canvas.drawText(
            upperDate,
            clock.toPixels(clock.referenceSize / 1.8f),
            clock.toPixels(clock.referenceSize / 1.9f),
            paint
        )
    }

}
