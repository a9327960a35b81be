/*
 * Fills a rounded rectangle around the anchor (baseSize / 1.8, baseSize / 1.5) and then draws the
 * upper-cased text at that same anchor, with both coordinates scaled by toPixels.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import kotlin.jvm.internal.Lambda

/**
 * A label drawn over a rounded orange background
 * sized from the text's bounding box.
 */
class NeonClockOneBackedLabel6(
    private val canvas: Canvas,
    private val clockCanvas: NeonClockCanvas
) : Lambda<Unit>(4), Function4<String, Paint, Rect, Paint, Unit> {

    fun drawBackedLabel(text: String, paint: Paint, boundingBox: Rect, paint2: Paint) {
        // This sets the colour on the caller's own paint2 object, so the caller still sees the
        // change after the call.
        paint2.color = Color.parseColor("#FF9B00")
        canvas.drawRoundRect(
            RectF().apply {
                // The box is symmetric about the anchor x and reaches boundingBox.width() / 1.3 to
                // each side, so a width of 130 gives 100 on either side.
                left = clockCanvas.toPixels(clockCanvas.baseSize / 1.8f) - (boundingBox.width() / 1.3f)
                // The top sits height / 0.7 above the anchor and the bottom height / 2 below it,
                // so a height of 35 spans from 50 above to 17.5 below.
                top = clockCanvas.toPixels(clockCanvas.baseSize / 1.5f) - (boundingBox.height() / 0.7f)
                right = clockCanvas.toPixels(clockCanvas.baseSize / 1.8f) + (boundingBox.width() / 1.3f)
                bottom = clockCanvas.toPixels(clockCanvas.baseSize / 1.5f) + (boundingBox.height() / 2f)
            },
            clockCanvas.toPixels(60f),
            clockCanvas.toPixels(60f),
            paint2
        )

        val displayText = text.uppercase()

        // The text is drawn after the rectangle so that it lands on top of the rectangle.
        canvas.drawText(
            displayText,
            clockCanvas.toPixels(clockCanvas.baseSize / 1.8f),
            clockCanvas.toPixels(clockCanvas.baseSize / 1.5f),
            paint
        )
    }

    override fun invoke(p1: String, p2: Paint, p3: Rect, p4: Paint) {
        drawBackedLabel(p1, p2, p3, p4)
    }
}
