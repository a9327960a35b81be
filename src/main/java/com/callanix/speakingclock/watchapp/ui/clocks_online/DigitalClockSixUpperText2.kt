/*
 * Upper-cases a string and draws it on the captured canvas at one fixed point, computed from
 * clock.referenceSize through clock.toPixels; it is used as a two-argument (String, Paint)
 * callback.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class DigitalClockSixUpperText2(
    private val canvas: Canvas,
    private val clock: DigitalClock
) : Lambda<Unit>(2), (String, Paint) -> Unit {
    /**
     * Upper-cases with Locale.ROOT so the result does not depend on the device locale. With a
     * referenceSize of 350, toPixels receives 194.4 for x and 100 for y.
     */
    override fun invoke(text: String, paint: Paint) {
        // Draw all-caps text
        val upperDate = text.uppercase(Locale.ROOT)
        canvas.drawText(
            upperDate,
            clock.toPixels(clock.referenceSize / 1.8f),
            clock.toPixels(clock.referenceSize / 3.5f),
            paint
        )
    }

}
