/*
 * Draws the given text in capitals on the held canvas at x = design size / 1.85 and baseline y =
 * design size / 2.2, each passed through clock.toPxFor. It is called as a four-argument function
 * taking the text, its paint, a Rect and a second Paint.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class ScreenSaverClockThree2(
    private val canvas: Canvas,
    private val clock: ScreenSaverClock
) : Lambda<Unit>(4),
    Function4<String, Paint, Rect, Paint, Unit> {
    override fun invoke(text: String, textPaint: Paint, boundsCLK: Rect, platePaint: Paint) {
        drawUpperTextWithRect(text, textPaint, boundsCLK, platePaint)
    }

    private fun drawUpperTextWithRect(
        text: String,
        textPaint: Paint,
        boundsCLK: Rect,
        platePaint: Paint
    ) {
        val upperText: String = text.uppercase()
        val textX: Float = clock.toPxFor(clock.getDesignSize().div(1.85f))
        // With design size 440: x = toPxFor(about 237.8) from 440 / 1.85, and the baseline y =
        // toPxFor(200) from 440 / 2.2.
        val textY: Float = clock.toPxFor(clock.getDesignSize().div(2.2f))
        canvas.drawText(upperText, textX, textY, textPaint)
    }
}
