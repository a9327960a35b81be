/*
 * A custom view that paints a face drawable and clock hands for the time held in a Calendar,
 * shrinking everything about the centre when it is laid out smaller than the face. On construction
 * it reads the styled attributes and, unless enabled is false, calls applyStyle, which loads the
 * drawables, creates the calendar and builds a ClockHands; without that step onDraw has nothing to
 * paint. onSizeChanged and setFace mark the face bounds dirty so the next onDraw recomputes them.
 * setAutoUpdate starts a one-second Handler chain that replaces the calendar and invalidates;
 * onDetachedFromWindow cancels it.
 */
package com.callanix.speakingclock.watchapp.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.di.ResourceIds
import app.di.StyleableIds
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min

class CustomAnalogClock(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    /**
     * Fixed at 1, so every size scaled by it equals the face's intrinsic size.
     */
    private val scale = 1f
    private var faceHeight: Int = 0
    private var layoutBottom = 0
    private var layoutTop = 0
    private var layoutLeft = 0
    private var layoutRight = 0
    private var boundsDirty = false
    var hourOnTopCustom = false
    private var hands: ClockHands? = null
    private var autoUpdate = false
    private var timeZone: TimeZone? = null
    private var calendar: Calendar? = null
    private var face: Drawable? = null
    private var faceWidth: Int = 0
    private var maxFaceSize: Int = 0

    init {
        readAttributes(context, attrs)
    }

    fun setTime(timeInMillis: Long) {
        try {
            calendar?.setTimeInMillis(timeInMillis)
            invalidate()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bound to the main looper, so every tick changes view state on the UI thread. A single shared
     * handler means clearing it cancels any pending tick.
     */
    private val tickHandler = Handler(Looper.getMainLooper())

    private fun setTime(calendar: Calendar?) {
        try {
            this.calendar = calendar
            invalidate()
            // After autoUpdate is turned off, a tick already queued still runs once, sees the flag
            // false and posts no successor, so the chain ends within one more second.
            if (autoUpdate) {
                // Re-schedules itself every second while auto update is on
                val handler2: Handler = tickHandler
                // Clearing first keeps at most one tick queued, so repeated calls never multiply
                // the chain.
                handler2.removeCallbacksAndMessages(null)
                handler2.postDelayed(Runnable {
                    // With no stored zone the tick sets the calendar to null, which hides the
                    // hands but keeps the chain running while autoUpdate is true.
                    timeZone?.also {
                        val calendar2 = Calendar.getInstance(it)
                        setTime(calendar2)
                    } ?: setTime(null)
                }, 1000)
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun readAttributes(context: Context?, attributeSet: AttributeSet?) {
        val obtainStyledAttributes = getContext().obtainStyledAttributes(
            attributeSet, StyleableIds.CustomAnalogClock, 0,
            0
        )
        // An explicit enabled=false skips applyStyle, leaving face, hands and calendar null, so
        // the view draws nothing.
        if (obtainStyledAttributes
                .hasValue(StyleableIds.CustomAnalogClock_enabled) &&
            !obtainStyledAttributes.getBoolean(
                StyleableIds.CustomAnalogClock_enabled,
                true
            )
        ) {
            obtainStyledAttributes.recycle()
            return
        }
        var faceRes = ResourceIds.clockFace
        var hourHandRes = ResourceIds.hourHand
        var minuteHandRes = ResourceIds.minuteHand
        var secondHandRes = ResourceIds.secondHand
        applyStyle(
            context,
            faceRes,
            hourHandRes,
            minuteHandRes,
            secondHandRes,
            0,
            false,
            false
        )

        obtainStyledAttributes.recycle()
    }

    fun applyStyle(
        context: Context?,
        faceResource: Int,
        hourHandResource: Int,
        minuteHandResource: Int,
        secondHandResource: Int,
        alpha: Int,
        is24Hour: Boolean,
        hourOnTopCustom: Boolean
    ) {
        try {
            // is24Hour lives in the companion object, so this call switches the hour-hand mode for
            // every clock drawn afterwards, not only this one.
            Companion.is24Hour = is24Hour
            this.hourOnTopCustom = hourOnTopCustom
            setFaceFromResource(context, faceResource)
            val hourHandDrawable: Drawable? = context?.let { ContextCompat.getDrawable(it, hourHandResource) }
            // Only the hour hand gets the alpha, and a value of 0 or less leaves its own alpha
            // unchanged.
            if (alpha > 0 && hourHandDrawable != null) {
                hourHandDrawable.alpha = alpha
            }
            val minuteHandDrawable: Drawable? =
                context?.let { ContextCompat.getDrawable(it, minuteHandResource) }
            val secondHandDrawable: Drawable? = context?.let { ContextCompat.getDrawable(it, secondHandResource) }
            // Holds the current instant, which stays frozen unless setTime or auto update replaces
            // it.
            calendar = Calendar.getInstance()

            // Null when no context is given, in which case onDraw paints the face but no hands.
            hands = context?.let { ClockHands(it, hourHandDrawable, minuteHandDrawable, secondHandDrawable) }?.setScaleFactor(
                scale
            )

            if (hourHandDrawable != null) {
                hourHandDrawable.invalidateSelf()
            }
            hands?.setSmoothSweep(true)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    fun setFaceFromResource(context: Context?, face: Int) {
        setFace(
            context?.let {
                ContextCompat.getDrawable(it,
                    face
                )
            }
        )
    }

    override fun getSuggestedMinimumHeight(): Int {
        return (faceHeight * scale).toInt()
    }

    override fun getSuggestedMinimumWidth(): Int {
        return (faceWidth * scale).toInt()
    }

    /**
     * Reattaching does not restore these, nor the stopped one-second chain. The view draws nothing
     * again until applyStyle is called.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tickHandler.removeCallbacksAndMessages(null)
        calendar = null
        face = null
        hands = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            // The flag is consumed once, so face bounds are recomputed only on the first draw
            // after a size or face change.
            val changed = boundsDirty
            if (changed) {
                boundsDirty = false
            }
            val w = layoutRight - layoutLeft
            val h = layoutBottom - layoutTop
            val cX = w / 2
            val cY = h / 2
            var restoreCount = false
            val viewWidth = (faceWidth * scale).toInt()
            val viewHeight = (faceHeight * scale).toInt()
            // Shrinks evenly about the centre to fit: a 400x300 face in a 200x200 view gives
            // min(0.5, 0.667) = 0.5.
            if (w < viewWidth || h < viewHeight) {
                val scale = min(w.toFloat() / viewWidth, h.toFloat() / viewHeight)
                canvas.save()
                canvas.scale(scale, scale, cX.toFloat(), cY.toFloat())
                restoreCount = true
            }
            if (changed) {
                // The face keeps its intrinsic size; any fitting comes from the canvas scale
                // above, not from these bounds.
                face?.setBounds(
                    cX - (viewWidth / 2), cY - (viewHeight / 2), cX + (viewWidth / 2), cY + (viewHeight / 2)
                )
            }
            face?.draw(canvas)
            val cal = calendar
            if (cal != null) {
                hands?.draw(
                    canvas, cX, cY, viewWidth, viewHeight, 0, true, cal,
                    changed,
                )
            }
            if (restoreCount) {
                canvas.restore()
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutRight = right
        layoutLeft = left
        layoutTop = top
        layoutBottom = bottom
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored and the view asks for a square of the larger face side,
        // so a 400x300 face measures 400x400.
        val viewSize = (maxFaceSize * scale).toInt()
        setMeasuredDimension(viewSize, viewSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        boundsDirty = true
    }


    fun setAutoUpdate(autoupdate: Boolean) {
        autoUpdate = autoupdate
        // The default zone is captured once here and reused by every later tick.
        timeZone = TimeZone.getDefault()
        setTime(Calendar.getInstance())
    }

    fun setFace(face: Drawable?) {
        try {
            this.face = face
            boundsDirty = true
            faceHeight = face?.intrinsicHeight?:0
            faceWidth = face?.intrinsicWidth ?: 0
            // Only invalidate follows, so the new face size reaches onMeasure on the next layout
            // pass rather than at once.
            maxFaceSize = max(faceHeight, faceWidth)
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private var is24Hour = false

        fun isTwentyFourHour(): Boolean {
            return is24Hour
        }
    }
}
