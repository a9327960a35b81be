/*
 * Draws a draggable, pinch-scalable analog clock made of four stacked drawables (dial, hour,
 * minute and second hands), redrawn once a second by a main-thread Handler loop. The secondary
 * constructors load the drawables, font and screen size, and open preferences only when the device
 * is unlocked. Each onDraw paints the background black, clamps and applies the shared position and
 * scale, then draws the dial, an optional text overlay and the three rotated hands. Touch events
 * move the position or, through ScaleListener, change the scale. Position, scale and touch anchors
 * live in the companion object, so every instance in the process shares them.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.content.ContextCompat
import clock.ClockConfig
import clock.ClockDrawUtils
import app.R
import com.callanix.speakingclock.watchapp.utils.debug
import com.callanix.speakingclock.watchapp.utils.deviceIsLocked
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import java.time.LocalDateTime
import java.time.temporal.ChronoField
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@SuppressLint("UseCompatLoadingForDrawables", "CustomViewStyleable")
class AnalogClockView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    /**
     * Stays null when the view was built while the device was locked; onDraw then skips the text
     * overlay, and applyCanvasTransform stores nothing.
     */
    var appPreference: AppPreference? = null


    /**
     * Called from onTouchEvent only while ClockConfig reports disabled, just before it gets
     * enabled.
     */
    var loadAdOnTouch: (() -> Unit)? = null

    private var hour = 0
    private var minute = 0
    private var second = 0
    private var millisecond = 0
    /**
     * Replaced in loadResources by the screen width divided by 1.1; this side length is used for
     * the dial, the hands and the hand pivot.
     */
    private var dialSize = 500 // Set your desired width

    private var centerY = 500 // Set your desired height
    private var typeface: Typeface? = null
    private val paint = Paint()

    private var dialDrawable: Drawable? = null
    private var secondDrawable: Drawable? = null
    private var minuteDrawable: Drawable? = null
    private var hourDrawable: Drawable? = null
    private var dateTime: LocalDateTime? = null
    private var calendar: Calendar? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Invalidates and then posts itself again, so once started it keeps firing every second until
     * handler.removeCallbacks stops it.
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            postInvalidate()
            handler.postDelayed(this, 1000) // 1000ms delay for 1 second
        }
    }
    /**
     * Holds the pointer id that drives dragging; -1 means no pointer is tracked.
     */
    private var activePointerId = -1
    private var secNeedleIndex: Int? = 0

    private val scaleDetector: ScaleGestureDetector
    /**
     * Returns the same Paint instance that onDraw reconfigures on each frame.
     */
    val newPaint: Paint
        get() = paint

    constructor(context: Context?) : this(context, null) {
        try {
            // Preferences are created only while unlocked; loadResources runs in either case.
            if (!deviceIsLocked(context!!)) {
                appPreference = AppPreferenceImpl(context)
            }
            loadResources()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {
        try {
            if (!deviceIsLocked(context!!)) {
                appPreference = AppPreferenceImpl(context)
            }
            loadResources()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    init {

        Log.d("calling", " 9999")
        // Runs before the secondary constructor bodies; the !! throws when context is null, so a
        // non-null context is required.
        scaleDetector = context?.let {
            ScaleGestureDetector(
                it,
                ScaleListener()
            )
        }!!
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        )
    }

    // Keeps the dial on screen, stores its position while unlocked, then moves and scales the canvas
    private fun applyCanvasTransform(canvas: Canvas) {
        try {
            val dropRect = Paint()
            dropRect.style = Paint.Style.FILL
            dropRect.color = Color.TRANSPARENT
            canvas.drawPaint(dropRect)
            Log.d("calling", "DW $DW  DH $DH ")
            // dialSize / 2 is integer division before scaling; for a 1080 px wide screen, dialSize
            // 982 gives 491 * 0.3 * 2 = 294.6 px at the default scale.
            dialOffset = (dialSize / 2) * scale * 2
            // Negative coordinates are clamped before the right-edge clamp, so with a dialOffset
            // of 294.6 on a 1080 px display posX ends up between 0 and 785.4.
            if (posX < 0f) {
                posX = 0f
            }
            if (posY < 0f) {
                posY = 0f
            }

            if (posX + dialOffset >= DW) {
                posX = DW - dialOffset
            }

            // This keeps the dial's bottom edge at or inside the canvas height, using the same
            // scaled dial size as the right-edge clamp.
            if (posY + dialOffset >= canvas.height) {
                posY = canvas.height - dialOffset
            }

            if (!deviceIsLocked(context)) {
                debug("is unLock")

                // The clamped position is written under "mPox"/"mPoy" and then read back, with the
                // current value as the fallback.
                appPreference?.setFloat("mPox", posX)
                appPreference?.setFloat("mPoy", posY)

                posX = appPreference?.getFloat("mPox", posX) ?: posX
                posY = appPreference?.getFloat("mPoy", posY) ?: posY
            } else {
                debug("isLocked")

            }
            // Translate comes before scale, so posX/posY are in screen pixels, and everything
            // drawn later is in unscaled dial coordinates from 0 to dialSize.
            canvas.translate(posX, posY)
            canvas.scale(scale, scale)
        } catch (ex: OutOfMemoryError) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    private fun loadResources() {
        try {
            // onDraw reads this same key from preferences again on every frame rather than using
            // this field.
            secNeedleIndex = appPreference?.getInt("setSecNeedleIndex1", 1)
            typeface = Typeface.createFromAsset(context.assets, "fonts/antonregular.ttf")

            dialDrawable = ContextCompat.getDrawable(context!!, R.drawable.clock_1_part_3)
            secondDrawable = ContextCompat.getDrawable(context, R.drawable.clock_1_part_4)
            minuteDrawable = ContextCompat.getDrawable(context, R.drawable.clock_1_part_2)
            hourDrawable = ContextCompat.getDrawable(context, R.drawable.clock_1_part_1)

            // DW and DH sit in the companion object, so the last view to load overwrites them for
            // all instances.
            DW = resources.displayMetrics.widthPixels
            DH = resources.displayMetrics.heightPixels
            // For example, 1080 / 1.1 = 981.8, which rounds to 982.
            dialSize = (DW / 1.1).roundToInt()

            centerY = DH / 2 // Set your desired height

            // The setter runs only when all four drawables loaded; otherwise whichever ones did
            // load stay in place and missing ones are skipped in onDraw by the safe calls.
            if (dialDrawable != null && minuteDrawable != null && hourDrawable != null && secondDrawable != null) {
                setDrawables(hourDrawable!!, minuteDrawable!!, secondDrawable!!, dialDrawable!!)
            }
        } catch (ex: OutOfMemoryError) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()

        }

    }

    private fun startTicking() {
        try {
            // Removing first keeps repeated calls from onSizeChanged and onAttachedToWindow from
            // stacking several tick loops.
            handler.removeCallbacks(tickRunnable)
            handler.postDelayed(tickRunnable, 1000)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setDrawables(
        hourDrawable: Drawable, minuteDrawable: Drawable,
        secondDrawable: Drawable, dialDrawable: Drawable
    ) {
        try {
            this.dialDrawable = dialDrawable
            this.secondDrawable = secondDrawable
            this.minuteDrawable = minuteDrawable
            this.hourDrawable = hourDrawable
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onDraw(canvas: Canvas) {


        try {


            paint.color = Color.BLACK

            // Fills the whole untransformed canvas before applyCanvasTransform moves the origin.
            canvas.drawRect(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                paint
            )

            applyCanvasTransform(canvas)
            dialDrawable?.setBounds(0, 0, dialSize, dialSize)
            dialDrawable?.draw(canvas)
            canvas.save()
            canvas.translate(0f, 0f)
            canvas.scale(1.0f, 1.0f)
            canvas.restore()
            // Draw hour, minute, and second hands

            canvas.save()
            // A fresh Calendar is taken every frame; it also feeds the text overlay below.
            calendar = Calendar.getInstance()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dateTime = LocalDateTime.now();
                hour = dateTime!!.hour
                minute = dateTime!!.minute
                second = dateTime!!.second
                millisecond = dateTime!!.get(ChronoField.MILLI_OF_SECOND)
            } else {

                // Below API 26 the time fields come from the deprecated java.util.Date getters.
                var date = calendar!!.time;
                hour = date.hours
                minute = date.minutes
                second = date.seconds
                millisecond = calendar!!.timeInMillis.toInt()
            }


            // 12-hour dial
            if (hour > 12) hour -= 12;

            // Preference value 1 draws the time as text; 6 draws the day and month abbreviation;
            // any other value, or no preferences, draws no text.
            if (appPreference?.getInt("setSecNeedleIndex1", 1) == 1) {

                var size = 30f;

                var color = Color.parseColor("#F8BE1D")
                var shh = "";
                // Follows the system 12/24-hour setting, for example 14:05 versus 02:05 PM.
                if (DateFormat.is24HourFormat(context)) {
                    shh = "HH:mm";
                } else {
                    shh = "hh:mm a";
                }
                // If typeface is null, the elvis return leaves onDraw right here, so no hands are
                // drawn on that frame.
                ClockDrawUtils.drawTimeText(
                    paint,
                    color,
                    shh,
                    size,
                    Paint.Style.FILL,
                    "en",
                    context,
                    calendar ?: return,
                    typeface ?: return
                ) { dateString, displayPaint ->
                    canvas.drawText(
                        dateString.uppercase(), dialSize / 2f,
                        (dialSize / 1.40f),
                        displayPaint
                    )
                }

            } else if (appPreference?.getInt("setSecNeedleIndex1", 1) == 6) {

                // Day of month is drawn left of centre at dialSize / 3.60 and the month at
                // dialSize / 1.40, both on the baseline dialSize / 1.85.
                ClockDrawUtils.drawTimeText(
                    paint,
                    Color.WHITE,
                    "dd",
                    25.0f,
                    Paint.Style.FILL,
                    "en",
                    context,
                    calendar ?: return,
                    typeface ?: return
                ) { dateString, displayPaint ->
                    canvas.drawText(
                        dateString.uppercase(), (dialSize / 3.60f).toFloat(),
                        (dialSize / 1.85f),
                        displayPaint
                    )
                }

                ClockDrawUtils.drawTimeText(
                    paint,
                    Color.WHITE,
                    "MMM",
                    25.0f,
                    Paint.Style.FILL,
                    "en",
                    context,
                    calendar ?: return,
                    typeface ?: return
                ){dateString,displayPaint->
                    canvas.drawText(
                        dateString.uppercase(),
                        (dialSize / 1.40f).toFloat(),
                        (dialSize / 1.85f),
                        displayPaint
                    )
                }

            }


            // Six degrees per minute plus a fraction for the seconds; at 10:15:30 this is 90 + 3 =
            // 93 degrees.
            val minuteRotation: Float = minute * 6f + second / 60f * 6f
            // Every hand rotates about the centre of its dialSize square, which must match the
            // pivot point in the hand artwork.
            canvas.rotate(minuteRotation, (dialSize / 2).toFloat(), (dialSize / 2).toFloat())
            minuteDrawable?.setBounds(0, 0, dialSize, dialSize)
            minuteDrawable?.draw(canvas)
            canvas.restore()
            canvas.save()
            // Thirty degrees per hour plus the minute fraction; at 10:15 this is 300 + 7.5 = 307.5
            // degrees, and hour 12 gives 360, the same as 0.
            val hourRotation: Float = (hour * 30f) + (minute / 60f) * 30f
            canvas.rotate(hourRotation, (dialSize / 2).toFloat(), (dialSize / 2).toFloat())
            hourDrawable?.setBounds(0, 0, dialSize, dialSize)
            hourDrawable?.draw(canvas)
            canvas.restore()
            canvas.save()

            // Whole seconds only, so the second hand jumps 6 degrees per tick in step with the
            // one-second invalidate loop.
            val secondRotation: Float = second * 6f

            canvas.rotate(secondRotation, (dialSize / 2).toFloat(), (dialSize / 2).toFloat())
            secondDrawable?.setBounds(0, 0, dialSize, dialSize)
            secondDrawable?.draw(canvas)
            canvas.restore()
            canvas.save()

        } catch (ex: OutOfMemoryError) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        super.onDraw(canvas)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // True with the initial values of 500, so a size change normally restarts the tick loop.
        if (dialSize > 0 || centerY > 0) {
            startTicking()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTicking()
    }

    override fun onDetachedFromWindow() {
        // Stops the self-reposting runnable so it does not keep invalidating a detached view.
        handler.removeCallbacks(tickRunnable)
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {

        // The scale detector sees every event first; its isInProgress flag then suppresses
        // dragging while a pinch is active.
        scaleDetector.onTouchEvent(ev)
        try {
            if (!ClockConfig.isEnabled()) {
                loadAdOnTouch?.let { it() }
            }
            // After this call, later touches skip loadAdOnTouch until ClockConfig is disabled
            // again.
            ClockConfig.setEnabled(true)
            when (ev.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d("calling", "down")
                    debug("down")

                    val x = ev.x
                    val y = ev.y
                    touchX = x
                    touchY = y
                    // Dragging follows this pointer's id rather than its index, because indices
                    // shift when other fingers go down or up.
                    activePointerId = ev.getPointerId(0)

                }

                MotionEvent.ACTION_MOVE -> {

                    Log.d("calling", "move")
                    debug("move")

                    // If the tracked id is missing this yields -1, getX throws, and the catch
                    // below drops the event.
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    val x = ev.getX(pointerIndex)
                    val y = ev.getY(pointerIndex)

                    if (!scaleDetector.isInProgress) {
                        // The delta is in screen pixels and moves the position directly;
                        // applyCanvasTransform clamps it on the next draw.
                        val dx = x - touchX
                        val dy = y - touchY

                        posX += dx
                        posY += dy

                        invalidate()
                    }

                    // The anchor is updated even during a pinch, so the dial does not jump when
                    // dragging resumes.
                    touchX = x
                    touchY = y



                }

                MotionEvent.ACTION_UP -> {


                    Log.d("calling", "up")
                    debug("up")

                    activePointerId = -1

                }

                MotionEvent.ACTION_CANCEL -> {
                    activePointerId = -1
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    Log.d("calling", "pointer up")
                    debug("pointer up")

                    // Extracts the index of the pointer that went up from the action bits.
                    val pointerIndex =
                        ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    val pointerId = ev.getPointerId(pointerIndex)
                    if (pointerId == activePointerId) {
                        // When the tracked finger lifts, tracking hands over to the other of the
                        // first two pointers and re-anchors there, so the drag continues without a
                        // jump.
                        val newPointerIndex = if (pointerIndex == 0) 1 else 0
                        touchX = ev.getX(newPointerIndex)
                        touchY = ev.getY(newPointerIndex)
                        activePointerId = ev.getPointerId(newPointerIndex)
                    }
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Always consuming the event keeps the move and up events of the gesture coming to this
        // view.
        return true
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor compounds on the shared scale, which is then clamped to 0.1–0.75; for
            // example, 0.3 * 1.5 = 0.45, while 0.6 * 1.5 = 0.9 is capped at 0.75.
            scale *= detector.scaleFactor
            scale = max(
                .1f, min(
                    scale, .75f
                )
            )


            invalidate()
            return true
        }
    }


    /**
     * Being static, these values are shared by every AnalogClockView and persist while the class
     * stays loaded.
     */
    companion object {
        private var posX = 0f
        private var posY = 0f

        private var touchX = 0f
        private var touchY = 0f
        private var dialOffset = 0f
        private var DW = 0
        private var DH = 0

        private var scale: Float = .3f
    }
}
