/*
 * Draws three hand drawables on a caller's canvas, each rotated about the clock centre by an angle
 * worked out from a Calendar. draw is the only entry point. It stores the inset, recomputes all
 * three angles, then paints the hour, minute and second hands in that order. Each hand is drawn
 * inside its own save/restore, so one hand's rotation never carries into the next. The 24-hour
 * choice is not held here: it is read from CustomAnalogClock's companion flag on every hour-angle
 * calculation.
 */
package com.callanix.speakingclock.watchapp.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import java.util.Calendar

internal class ClockHands(
    private val context: Context,
    private var hourHand: Drawable?,
    private var minuteHand: Drawable?,
    private var secondHand: Drawable?
) {
    private var hourAngle = 0f
    private var minuteAngle = 0f
    private var secondAngle = 0f
    private var smoothSweep = false
    private var borderInset = 0
    /**
     * Multiplies only the drawable's intrinsic height, while the width is taken unscaled, so any
     * value other than 1 changes the hand's proportions. CustomAnalogClock passes 1.
     */
    private var scaleFactor= 0.7f
    private var enabled = true

    private fun drawHourHand(canvas: Canvas, centerX: Int, centerY: Int) {
        try {
            val angle = hourAngle
            canvas.rotate(angle, centerX.toFloat(), centerY.toFloat())
            val width = hourHand?.intrinsicWidth ?: (0.8.times(scaleFactor)).toInt()
            val height =
                (hourHand?.intrinsicHeight?.times(scaleFactor)?.toInt()
                    ?: (0.8.times(scaleFactor)).toInt())
            // The box is the drawable's size centred on (centerX, centerY) and grown by
            // borderInset on every side, so an inset of 5 adds 10 pixels to each dimension. The
            // rotation already applied to the canvas turns the box about the same centre. A null
            // drawable makes this call and the draw call do nothing.
            hourHand?.setBounds(
                centerX - (width / 2) - borderInset,
                (centerY - (height / 2)) - borderInset,
                (centerX + (width / 2)) + borderInset,
                (centerY + (height / 2)) + borderInset
            )
            hourHand?.draw(canvas)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    private fun drawMinuteHand(canvas: Canvas, centerX: Int, centerY: Int) {
        try {
            val width = minuteHand?.intrinsicWidth ?: (0.8.times(scaleFactor)).toInt()
            val height =
                (minuteHand?.intrinsicHeight?.times(scaleFactor)?.toInt()
                    ?: (0.8.times(scaleFactor)).toInt())
            canvas.rotate(minuteAngle, centerX.toFloat(), centerY.toFloat())
            minuteHand?.setBounds(
                (centerX - (width / 2)) - borderInset,
                (centerY - (height / 2)) - borderInset,
                (centerX + (width / 2)) + borderInset,
                (centerY + (height / 2)) + borderInset
            )
            minuteHand?.draw(canvas)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    private fun drawSecondHand(canvas: Canvas, centerX: Int, centerY: Int) {
        try {
            val width = secondHand?.intrinsicWidth ?: (0.8.times(scaleFactor)).toInt()
            val height = (secondHand?.intrinsicHeight?.times(scaleFactor)?.toInt()
                ?: (0.8.times(scaleFactor))).toInt()
            canvas.rotate(secondAngle, centerX.toFloat(), centerY.toFloat())
            secondHand?.setBounds(
                (centerX - (width / 2)) - borderInset,
                (centerY - (height / 2)) - borderInset,
                (centerX + (width / 2)) + borderInset,
                (centerY + (height / 2)) + borderInset
            )
            secondHand?.draw(canvas)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    private fun updateAngles(calendar: Calendar) {
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        hourAngle = computeHourAngle(hour, minute)
        // Six degrees per minute plus, with smoothSweep, a tenth of a degree per second: minute
        // 20, second 30 gives 120 + 3 = 123 degrees instead of 120.
        minuteAngle =
            60.0f * minute / 3600.0f * 360.0f + if (smoothSweep) second / 60.0f * 360.0f / 60.0f else 0.0f
        secondAngle = second * 360.0f / 60.0f
    }

    fun computeHourAngle(hour: Int, minute: Int): Float {
        val isTwentyFourHour = CustomAnalogClock.isTwentyFourHour()
        // On a 12-hour dial the added 12 is a full turn and vanishes under % 360. On a 24-hour
        // dial it is half a turn, which puts hour 0 at 180 degrees.
        val base = (((hour + 12).toFloat()) / (if (isTwentyFourHour) 24.0f else 12.0f)) * 360.0f % 360.0f
        val offset = ((minute / 60.0f) * 360.0f)
        // Minutes move the hand within its hour: 15:30 gives 90 + 180/12 = 105 degrees on a
        // 12-hour dial and 45 + 180/24 = 52.5 on a 24-hour dial.
        return base + if (isTwentyFourHour) offset / 24.0f else offset / 12.0f
    }

    fun draw(
        canvas: Canvas,
        centerX: Int,
        centerY: Int,
        viewWidth: Int,
        viewHeight: Int,
        inset: Int,
        enabled: Boolean,
        calendar: Calendar,
        boundsChanged: Boolean
    ) {
        this.enabled = enabled
        borderInset = inset
        updateAngles(calendar)
        canvas.save()
        drawHourHand(canvas, centerX, centerY)
        canvas.restore()
        canvas.save()
        drawMinuteHand(canvas, centerX, centerY)
        canvas.restore()
        canvas.save()
        drawSecondHand(canvas, centerX, centerY)
        canvas.restore()
    }

    fun setSmoothSweep(smoothSweep: Boolean) {
        this.smoothSweep = smoothSweep
    }

    fun setScaleFactor(scaleFactor: Float): ClockHands {
        this.scaleFactor = scaleFactor
        return this
    }

}
