/*
 * Upper-cases a string and draws it on the captured canvas at one fixed point computed from
 * clock.referenceSize through clock.toPixels, acting as a two-argument (String, Paint) callback.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class DigitalClockTwoUpperText3(
    private val canvas: Canvas,
    private val clock: DigitalClock
) : Lambda<Unit>(2), (String, Paint) -> Unit {
    /**
     * Locale.ROOT keeps the casing independent of the device locale. With a referenceSize of 275,
     * toPixels receives 152.8 for x and 100 for y.
     */
    override fun invoke(text: String, paint: Paint) {
        // Draw all-caps text
        val upperDate = text.uppercase(Locale.ROOT)
        canvas.drawText(
            upperDate,
            clock.toPixels(clock.referenceSize / 1.8f),
            clock.toPixels(clock.referenceSize / 2.75f),
            paint
        )
    }

}
