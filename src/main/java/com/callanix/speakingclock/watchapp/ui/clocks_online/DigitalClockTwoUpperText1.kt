/*
 * Upper-cases a string and draws it on the captured canvas at one fixed point derived from
 * clock.referenceSize via clock.toPixels; it serves as a two-argument (String, Paint) callback.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class DigitalClockTwoUpperText1(
    private val canvas: Canvas,
    private val clock: DigitalClock
) : Lambda<Unit>(2), (String, Paint) -> Unit {
    /**
     * Dividing by 10 places the baseline near the top. With a referenceSize of 360, toPixels
     * receives 200 for x and 36 for y.
     */
    override fun invoke(text: String, paint: Paint) {
        // Draw all-caps text
        val upperDate = text.uppercase(Locale.ROOT)
        canvas.drawText(
            upperDate,
            clock.toPixels(clock.referenceSize / 1.8f),
            clock.toPixels(clock.referenceSize / 10f),
            paint
        )
    }

}
