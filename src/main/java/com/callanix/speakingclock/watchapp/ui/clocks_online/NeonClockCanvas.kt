/*
 * Draws one of eight neon clock faces, picked by an integer id that selects both a Lottie
 * animation asset and a drawing routine; ids 2 and 3 also load dial and hand drawables for analog
 * faces. Construction loads the fonts and assets and starts the animation, and both its frames and
 * a one-second main-looper tick trigger redraws. Each onDraw fills the view black, refreshes the
 * calendar and runs the routine for the id, which clamps and applies the offset and scale held in
 * ClockConfig, draws text through ClockDrawUtils and paints the Lottie frame last. Drags and
 * pinches write those ClockConfig values back.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.Animation

import androidx.appcompat.content.res.AppCompatResources

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieResult
import com.callanix.speakingclock.watchapp.utils.batteryPercent

import app.di.ResourceIds

import java.time.LocalDateTime
import java.time.temporal.ChronoField
import java.util.Calendar
import java.util.Locale
import java.text.SimpleDateFormat

import clock.ClockConfig
import clock.ClockDrawUtils

/**
 * The lint check for the standard View constructors is suppressed because only the two code-side
 * constructors below exist, and neither takes an AttributeSet, so this view is built in code
 * rather than inflated from layout XML.
 */
@SuppressLint("ViewConstructor")
class NeonClockCanvas : View {

    /**
     * Result of the synchronous asset load in loadAssets; its value is what the drawable receives,
     * and a failed load leaves that value null.
     */
    private var compositionResult: LottieResult<LottieComposition>? = null
    /**
     * A fresh instance replaces this on every loadAssets call; every face routine draws it last,
     * on top of the face.
     */
    private var lottieDrawable: LottieDrawable? = null

    /**
     * Recomputed at the top of every face routine from baseSize and ClockConfig.scale, and used
     * only to clamp the drag offsets.
     */
    private var clockSize: Float = 0F
    /**
     * Reset to Calendar.getInstance() at the start of every onDraw, before any face routine runs,
     * so the `calendar ?: return` guards and the `!!` reads in those routines always find a value
     * during a draw.
     */
    private var calendar: Calendar? = null
    /**
     * Shared by every element of every face: a shader, style, color or stroke width set on it
     * stays in effect for later draws, including the next frame, until something changes it.
     */
    private var paint = Paint()
    /**
     * Passed to ClockDrawUtils.drawTimeTextWithRect beside paint; some callbacks also measure text
     * with it directly.
     */
    private var strokePaint = Paint()
    private val matrix = Matrix()
    /**
     * Id of the pointer that drives a drag; -1 means no finger is being tracked.
     */
    private var activePointerId = -1

    /**
     * Invoked on a touch only while ClockConfig.enabled is false; onTouchEvent sets the flag
     * straight after, so within this view it fires once unless other code clears the flag.
     */
    var loadAdOnTouch: (() -> Unit)? = null
    /**
     * Picks both the Lottie asset in loadAssets and the face routine in onDraw; it is 1 while the
     * single-argument constructor runs and is changed by the two-argument one. An id outside 1 to
     * 8 loads no asset and onDraw then paints only the black background.
     */
    private var id = 1

    private var logTag = "AnimatedClockLog"

    /**
     * Built in the constructor with ScaleListener, which writes ClockConfig.scale; onTouchEvent
     * hands it every event before its own handling.
     */
    private val scaleDetector: ScaleGestureDetector

    /**
     * With no primary constructor, the property initializers in the class body run before this
     * body, so drawable1, tickHandler and the rest exist already; this body then loads fonts,
     * fixes baseSize at 720, reads the 24-hour setting once and loads the assets for id 1.
     */
    constructor(context: Context) : super(context) {

        // Both paints are rebuilt with anti-aliasing, and bitmap filtering is turned off, so
        // scaled drawables are sampled without smoothing.
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isFilterBitmap = false
        strokePaint.isFilterBitmap = false

        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        // Renders the whole view, the Lottie drawable included, in a software layer, with paint
        // passed as the layer paint.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)

        loadTypeFaces(context)
        // 720 is the reference size in dp for every position below; for example baseSize / 4.8 is
        // 150 dp, which dpToPx turns into 300 px on a density-2 screen.
        baseSize = 720
        // Read only here, so a change to the system time format shows up only in a view built
        // afterwards.
        is24Hour = DateFormat.is24HourFormat(context)
        Log.d(logTag, "n init")
        // id still holds 1 at this point, so this loads neon_clock_01.json and starts it.
        loadAssets()

        Log.d(logTag, "0")
    }

    /**
     * Builds the view for id 1 first through the other constructor, then stops that animation and
     * loads the assets for the given id, so a second LottieDrawable replaces the first.
     */
    constructor(context: Context, id: Int) : this(context) {
        Log.d(logTag, "n $id")
        this.id = id
        // Stops the drawable made for id 1 before loadAssets swaps in a new instance; otherwise
        // its animator would keep running with its update listener still invalidating this view.
        lottieDrawable?.cancelAnimation()
        loadAssets()
    }

    /**
     * Loads eight typefaces from the app's assets folder; Typeface.createFromAsset throws when a
     * file is missing, which would fail construction. Each face uses only some of them.
     */
    private fun loadTypeFaces(context: Context) {
        centuryGothic = Typeface.createFromAsset(context.assets, "fonts/century_gothic.ttf")
        antonRegular = Typeface.createFromAsset(context.assets, "fonts/antonregular.ttf")
        fontI = Typeface.createFromAsset(context.assets, "fonts/fontI.TTF")
        fontBoldI = Typeface.createFromAsset(context.assets, "fonts/fontBoldI.TTF")
        fontBold = Typeface.createFromAsset(context.assets, "fonts/fontBold.TTF")
        lomonFont = Typeface.createFromAsset(context.assets, "fonts/lomon_font.otf")
        proximaFont = Typeface.createFromAsset(context.assets, "fonts/proxima.ttf")
        font5 = Typeface.createFromAsset(context.assets, "fonts/font_5.ttf")
    }

    /**
     * Reference size in dp, set to 720 in the constructor; every position and size in the face
     * routines is a fraction of it.
     */
    internal var baseSize = 0
    /**
     * Read by the companion helper getBaseSize.
     */
    fun getBaseSize() = baseSize
    /**
     * True when the system uses 24-hour time; the faces then pick HH instead of hh patterns and
     * leave out the AM/PM marker.
     */
    private var is24Hour = false

    /**
     * Null until loadTypeFaces runs. A face routine that meets a null typeface in its `?: return`
     * guard leaves at once, skipping every later element, the Lottie overlay included.
     */
    private var lomonFont: Typeface? = null
    private var proximaFont: Typeface? = null
    private var antonRegular: Typeface? = null
    private var fontI: Typeface? = null
    private var fontBoldI: Typeface? = null
    private var fontBold: Typeface? = null
    private var centuryGothic: Typeface? = null
    private var font5: Typeface? = null

    /**
     * Creates a new LottieDrawable, chooses the asset for id and, for ids 2 and 3, also loads the
     * dial and the three hand drawables. Every load runs synchronously on the calling thread. The
     * drawable's callback is this view, and each animation frame calls invalidate, so the
     * animation alone keeps the face redrawing.
     */
    private fun loadAssets() {

        lottieDrawable = LottieDrawable().apply {
            // Turns on Lottie's merge-path support, which the library leaves off by default.
            enableMergePathsForKitKatAndAbove(true)
        }
        // Links the drawable to this view as its Drawable.Callback.
        lottieDrawable?.setCallback(this)
        // The id-to-asset pairing is not in order: id 4 loads neon_clock_2, id 6 neon_clock_3, id
        // 7 neon_clock_4, id 5 neon_clock_5, id 8 neon_clock_6, id 2 neon_clock_7 and id 3
        // neon_clock_8. onDraw pairs ids with routines the same way, so drawClockN always draws
        // over neon_clock_N.
        when (id) {

            1 -> {
                compositionResult = LottieCompositionFactory.fromAssetSync(context, "neon_clock_01.json")
            }
            4 -> {
                compositionResult = LottieCompositionFactory.fromAssetSync(context, "neon_clock_2.json")
            }
            6 -> {
                compositionResult = LottieCompositionFactory.fromAssetSync(context, "neon_clock_3.json")
            }
            7 -> {
                compositionResult = LottieCompositionFactory.fromAssetSync(context, "neon_clock_4.json")
            }
            5 -> {
                compositionResult = LottieCompositionFactory.fromAssetSync(context, "neon_clock_5.json")
            }
            8 -> {
                compositionResult = LottieCompositionFactory.fromAssetSync(context, "neon_clock_6.json")
            }
            // Only this id and id 3 assign drawable1 to drawable4. For other ids they keep what an
            // earlier call left, which is null, because the id 1 load done first in every
            // constructor assigns none.
            2 -> {
                compositionResult = LottieCompositionFactory.fromAssetSync(context, "neon_clock_7.json")

                // drawClockSeven draws drawable1 unrotated and turns drawable2, drawable3 and
                // drawable4 by the hour, minute and second angles.
                drawable1 = AppCompatResources.getDrawable(context, ResourceIds.neonSevenDial)
                drawable2 = AppCompatResources.getDrawable(context, ResourceIds.neonSevenHourHand)
                drawable3 = AppCompatResources.getDrawable(context, ResourceIds.neonSevenMinuteHand)
                drawable4 = AppCompatResources.getDrawable(context, ResourceIds.neonSevenSecondHand)
            }
            3 -> {
                compositionResult = LottieCompositionFactory.fromAssetSync(context, "neon_clock_8.json")
                drawable1 = AppCompatResources.getDrawable(context, ResourceIds.neonEightDial)
                drawable2 = AppCompatResources.getDrawable(context, ResourceIds.neonEightHourHand)
                drawable3 = AppCompatResources.getDrawable(context, ResourceIds.neonEightMinuteHand)
                drawable4 = AppCompatResources.getDrawable(context, ResourceIds.neonEightSecondHand)
            }
        }
        // Hands over the loaded composition, null when the load failed or no asset matched the id.
        lottieDrawable?.setComposition(compositionResult?.value)
        lottieDrawable?.setRepeatCount(Animation.INFINITE)
        // On API 24 and below the drawable gets its intrinsic size as bounds, with the bottom
        // centre at the canvas origin; a 200 by 100 composition gets (-100, -100, 100, 0). Newer
        // versions get no bounds here.
        if (Build.VERSION.SDK_INT <= 24) {
            lottieDrawable?.apply {
                val width = intrinsicWidth
                val height = intrinsicHeight
                setBounds(-width / 2, -height, width / 2, 0)
            }
        }
        // The animator runs from construction on; onDetachedFromWindow pauses it and
        // onAttachedToWindow resumes it.
        lottieDrawable?.start()


        lottieDrawable?.setSafeMode(true)
        // Each animation frame invalidates the whole view, so the face is redrawn at the
        // animation's frame rate on top of the one-second tick.
        lottieDrawable?.addAnimatorUpdateListener {
            invalidate()
        }

    }

    /**
     * Dial and hand drawables, loaded only for ids 2 and 3; their bounds are set again on every
     * draw.
     */
    var drawable1: Drawable? = null
    var drawable2: Drawable? = null
    var drawable3: Drawable? = null
    var drawable4: Drawable? = null
    /**
     * Written each frame by the analog routines, with the hour folded to 0 to 12, and read back
     * for the hand angles.
     */
    var hour: Int = 0
    var minute: Int = 0
    var second: Int = 0
    var millis: Int = 0

    /**
     * Exposed for the companion helper; same conversion as dpToPx.
     */
    internal fun toPixels(dp: Float) = dpToPx(dp)
    /**
     * Multiplies dp by the display density; 20 dp becomes 60 px at density 3.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        )
    }

    /**
     * Bound to the main looper, so the tick runnable runs on the UI thread.
     */
    private val tickHandler = Handler(Looper.getMainLooper())

    /**
     * The loop posts to the main looper and reposts itself every 1000 ms. Each call replaces the
     * loop already running, and detaching the view stops it.
     */
    private fun startTicking() {
        val handler = tickHandler
        // Clearing first leaves at most one loop alive, even though both onSizeChanged and
        // onAttachedToWindow call this.
        handler.removeCallbacksAndMessages(null)

        handler.postDelayed(object : Runnable {
            override fun run() {
                // Queues a redraw, which keeps seconds-based text such as drawClockSix's HH:mm:ss
                // current whether or not the animation is producing frames.
                postInvalidate()
                // Reposts the same runnable object; each delay counts from when this run happens,
                // so the ticks are not aligned to wall-clock second boundaries.
                handler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    /**
     * Re-entering a window resumes the paused animation and restarts the tick loop, but only once
     * the view has a width; a view attached before layout waits for onSizeChanged to start
     * ticking.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null drawable makes `isAnimating == false` evaluate to false, so nothing is called
        // then.
        if (lottieDrawable?.isAnimating == false) lottieDrawable?.resumeAnimation()
        if (width > 0) startTicking()
    }

    /**
     * clearAnimation affects only a View Animation set on this view. lottieDrawable is a separate
     * Drawable and is paused here, with the ticking loop.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops focus on detach, as onFinishTemporaryDetach also does.
        clearFocus()
        clearAnimation()
        lottieDrawable?.pauseAnimation()
        // Removes the tick runnable; the loop starts again only on the next attach with a width or
        // the next size change.
        tickHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Objects are created on each frame (RectF, Calendar, gradients, formatters), so the
     * allocation lint check is suppressed.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Paints the full canvas black first so nothing from the previous frame shows through; the
        // style and color set here are where the shared paint starts for this frame's face
        // routine.
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        canvas.drawRect(RectF(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat()), paint)
        // One fresh instance per frame supplies the current time in the default time zone for the
        // routines that read the field.
        calendar = Calendar.getInstance()

        // Same pairing as loadAssets: id 2 runs drawClockSeven, id 4 drawClockTwo, and so on, so
        // each routine matches its neon_clock asset. Any other id leaves only the black
        // background.
        when (id) {
            1 -> {
                drawClockOne(canvas)
            }
            2 -> {
                drawClockSeven(canvas)
            }
            3 -> {
                drawClockEight(canvas)
            }
            4 -> {
                drawClockTwo(canvas)
            }
            5 -> {
                drawClockFive(canvas)
            }
            6 -> {
                drawClockThree(canvas)
            }
            7 -> {
                drawClockFour(canvas)
            }
            8 -> {
                drawClockSix(canvas)
            }
        }
        super.onDraw(canvas)

    }

    /**
     * Analog face for id 3: draws the dial drawable, turns the three hand drawables about a common
     * pivot by the current time, writes NEON, CLOCK and the year in Proxima, then adds the Lottie
     * frame.
     */
    private fun drawClockEight(canvas: Canvas) {
        // At baseSize 720 and scale 0.5: 720 / 5.5 / 2 = 65.45, times 0.5 × 9.2 = 4.6, gives 301.1
        // dp, about 602 px at density 2.
        clockSize = dpToPx((baseSize / 5.5F / 2) * (ClockConfig.scale * 9.2f))

        // Keeps the shared offset within limits: x from -clockSize/7 up to width - clockSize/0.85,
        // y from 0 up to height - clockSize/0.9. With clockSize 602 px, x runs from about -86 to
        // width - 708. The upper limits are checked last, so on a canvas too small for both they
        // win; a 500 px width gives x = -208.
        if (ClockConfig.clockWidth < -clockSize / 7) {
            ClockConfig.clockWidth = -clockSize / 7
        }
        if (ClockConfig.clockHeight < -0F) {
            ClockConfig.clockHeight = -0F
        }
        if (ClockConfig.clockWidth > canvas.width - clockSize / 0.85f) {
            ClockConfig.clockWidth = canvas.width - clockSize / 0.85f
        }
        if (ClockConfig.clockHeight > canvas.height - clockSize / 0.9f) {
            ClockConfig.clockHeight = canvas.height - clockSize / 0.9f
        }


        // The offset and scale apply to everything drawn after, the Lottie overlay included, so a
        // position p in dp-derived pixels lands on screen at clockWidth + p × scale.
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()

        // At baseSize 720 the dial bounds are 150, 72, 654.5 and 576 dp for left, top, right and
        // bottom, each turned into pixels and truncated to Int.
        drawable1?.setBounds(
            dpToPx(baseSize / 4.8f).toInt(),
            dpToPx(baseSize.toFloat() / 10).toInt(),
            dpToPx(baseSize / 1.1f).toInt(),
            dpToPx(baseSize / 1.25f).toInt()
        )

        drawable1?.draw(canvas)
        canvas.save()

        // java.time supplies the time on API 26 and newer; below that the deprecated Date getters
        // of calendar are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val time = LocalDateTime.now()
            hour = time.hour
            minute = time.minute
            second = time.second
            millis = time[ChronoField.MILLI_OF_SECOND]
            // Folds 13 to 23 down to 1 to 11; 0 and 12 stay as they are, and both put the hand at
            // the top because 12 × 30 = 360°.
            hour = if (hour > 12) {
                hour - 12
            } else {
                hour
            }
        } else {
            // calendar was set by onDraw before this routine ran, so the `!!` has a value to read
            // here.
            hour = calendar?.time!!.hours
            minute = calendar?.time!!.minutes
            second = calendar?.time!!.seconds
            millis = calendar?.timeInMillis!!.toInt()
            hour = if (hour > 12) {
                hour - 12
            } else {
                hour
            }
        }

        // Hour angle in degrees clockwise from 12: 30° per hour plus up to 30° spread across the
        // hour; 3:30 gives 90 + 15 = 105°.
        var tempDeg = hour * 30f + (minute / 60f * 30f)
        // Pivot at 720/1.81 ≈ 397.8 dp across and 720/2.25 = 320 dp down, shared by all three
        // hands; the hands also share one set of bounds, so they turn about the same point.
        canvas.rotate(tempDeg, dpToPx(baseSize / 1.81f), dpToPx(baseSize / 2.25f))
        // Hand bounds at 720: about 156.5, 68.6, 642.9 and 576 dp, slightly different from the
        // dial's.
        drawable2?.setBounds(
            dpToPx(baseSize / 4.6f).toInt(),
            dpToPx(baseSize / 10.5f).toInt(),
            dpToPx(baseSize / 1.12f).toInt(),
            dpToPx(baseSize / 1.25f).toInt()
        )
        drawable2?.draw(canvas)
        // Undoes the hour rotation so the minute hand starts from an unrotated canvas.
        canvas.restore()

        canvas.save()
        // Minute angle is 6° per minute plus a tenth of a degree per second; 30 min 30 s gives 180
        // + 3 = 183°.
        canvas.rotate(minute * 6f + ((second / 60.0f) * 6f), dpToPx(baseSize / 1.81f), dpToPx(baseSize / 2.25f))
        drawable3?.setBounds(
            dpToPx(baseSize / 4.6f).toInt(),
            dpToPx(baseSize / 10.5f).toInt(),
            dpToPx(baseSize / 1.12f).toInt(),
            dpToPx(baseSize / 1.25f).toInt()
        )
        drawable3?.draw(canvas)
        canvas.restore()

        canvas.save()
        // Uses whole seconds only, so the hand steps in 6° jumps; 45 s gives 270°.
        canvas.rotate(second * 6f, dpToPx(baseSize / 1.81f), dpToPx(baseSize / 2.25f))
        drawable4?.setBounds(
            dpToPx(baseSize / 4.6f).toInt(),
            dpToPx(baseSize / 10.5f).toInt(),
            dpToPx(baseSize / 1.12f).toInt(),
            dpToPx(baseSize / 1.25f).toInt()
        )
        drawable4?.draw(canvas)
        canvas.restore()
        canvas.save()

        (proximaFont ?: return).let {
            // NEON sits 40 px above the pivot height and CLOCK 20 px below it, both at x = 720/2.8
            // ≈ 257 dp; those 40 and 20 offsets are added as raw pixels, not converted from dp.
            ClockDrawUtils.drawDemoText(
                paint, Color.WHITE, "NEON", 30F, Paint.Style.FILL, "en", context, it
            ) { text: String, paint: Paint, bound: Rect ->
                canvas.drawText(
                    text,
                    dpToPx((baseSize / 2.8).toFloat()),
                    dpToPx((baseSize / 2.25).toFloat()) - 40,
                    paint
                )
            }
        }


        (proximaFont ?: return).let {
            ClockDrawUtils.drawDemoText(
                paint, Color.parseColor("#FF50FF"), "CLOCK", 35F, Paint.Style.FILL, "en", context, it
            ) { text: String, paint: Paint, bound: Rect ->
                canvas.drawText(
                    text,
                    dpToPx((baseSize / 2.8).toFloat()),
                    dpToPx((baseSize / 2.25).toFloat()) + 20,
                    paint
                )
            }
        }

        (proximaFont ?: return).let {
            // Year text from calendar; a null calendar would end the routine here through the
            // guard, before the Lottie overlay.
            ClockDrawUtils.drawTimeText(
                paint,
                Color.parseColor("#1CFAFA"),
                "yyyy",
                35F,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, bound: Rect ->
                canvas.drawText(
                    text,
                    dpToPx((baseSize / 2.8).toFloat()),
                    dpToPx((baseSize / 1.9).toFloat()),
                    paint
                )
            }
        }


        // Shifts 96 dp right (720/7.5) and 20 dp down, then scales by 1.2 on top of the
        // ClockConfig transform, so the Lottie frame is drawn at 1.2 times ClockConfig.scale.
        canvas.translate(dpToPx(baseSize / 7.5f), dpToPx(20f))
        canvas.scale(1.2f, 1.2f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()

    }

    /**
     * Analog face for id 2, built the same way as drawClockEight, with font5 for the text, a green
     * CLOCK label and a white year.
     */
    private fun drawClockSeven(canvas: Canvas) {
        // The clamps write the limited value back into ClockConfig, so a drag past the edge is
        // undone for good and the next drag starts from the edge rather than from the overshoot.
        clockSize = dpToPx((baseSize / 5.5F / 2) * (ClockConfig.scale * 9.2f))

        if (ClockConfig.clockWidth < -clockSize / 7) {
            ClockConfig.clockWidth = -clockSize / 7
        }
        if (ClockConfig.clockHeight < -0F) {
            ClockConfig.clockHeight = -0F
        }
        if (ClockConfig.clockWidth > canvas.width - clockSize / 0.85f) {
            ClockConfig.clockWidth = canvas.width - clockSize / 0.85f
        }
        if (ClockConfig.clockHeight > canvas.height - clockSize / 0.9f) {
            ClockConfig.clockHeight = canvas.height - clockSize / 0.9f
        }


        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()

        drawable1?.setBounds(
            dpToPx(baseSize / 4.8f).toInt(),
            dpToPx(baseSize.toFloat() / 10).toInt(),
            dpToPx(baseSize / 1.1f).toInt(),
            dpToPx(baseSize / 1.25f).toInt()
        )

        drawable1?.draw(canvas)
        canvas.save()

        // Same time source split as the id 3 face: java.time on API 26 and up, Date getters below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val time = LocalDateTime.now()
            hour = time.hour
            minute = time.minute
            second = time.second
            millis = time[ChronoField.MILLI_OF_SECOND]
            hour = if (hour > 12) {
                hour - 12
            } else {
                hour
            }
        } else {
            hour = calendar?.time!!.hours
            minute = calendar?.time!!.minutes
            second = calendar?.time!!.seconds
            millis = calendar?.timeInMillis!!.toInt()
            hour = if (hour > 12) {
                hour - 12
            } else {
                hour
            }
        }

        // At 12:00 hour stays 12, giving 360°, the same position as 0°.
        var tempDeg = hour * 30f + (minute / 60f * 30f)
        canvas.rotate(tempDeg, dpToPx(baseSize / 1.81f), dpToPx(baseSize / 2.25f))
        drawable2?.setBounds(
            dpToPx(baseSize / 4.6f).toInt(),
            dpToPx(baseSize / 10.5f).toInt(),
            dpToPx(baseSize / 1.12f).toInt(),
            dpToPx(baseSize / 1.25f).toInt()
        )
        drawable2?.draw(canvas)
        canvas.restore()

        canvas.save()
        // At 59 min 59 s this gives 354 + 5.9 = 359.9°, so the hand approaches 12 without
        // wrapping.
        canvas.rotate(minute * 6f + ((second / 60.0f) * 6f), dpToPx(baseSize / 1.81f), dpToPx(baseSize / 2.25f))
        drawable3?.setBounds(
            dpToPx(baseSize / 4.6f).toInt(),
            dpToPx(baseSize / 10.5f).toInt(),
            dpToPx(baseSize / 1.12f).toInt(),
            dpToPx(baseSize / 1.25f).toInt()
        )
        drawable3?.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.rotate(second * 6f, dpToPx(baseSize / 1.81f), dpToPx(baseSize / 2.25f))
        drawable4?.setBounds(
            dpToPx(baseSize / 4.6f).toInt(),
            dpToPx(baseSize / 10.5f).toInt(),
            dpToPx(baseSize / 1.12f).toInt(),
            dpToPx(baseSize / 1.25f).toInt()
        )
        drawable4?.draw(canvas)
        canvas.restore()
        canvas.save()

        (font5 ?: return).let {
            // The hands are already drawn by now, so a null font5 would drop only the text and the
            // Lottie overlay.
            ClockDrawUtils.drawDemoText(
                paint, Color.WHITE, "NEON", 30F, Paint.Style.FILL, "en", context, it
            ) { text: String, paint: Paint, bound: Rect ->
                canvas.drawText(
                    text,
                    dpToPx((baseSize / 2.8).toFloat()),
                    dpToPx((baseSize / 2.25).toFloat()) - 40,
                    paint
                )
            }
        }


        (font5 ?: return).let {
            ClockDrawUtils.drawDemoText(
                paint, Color.parseColor("#68D93F"), "CLOCK", 35F, Paint.Style.FILL, "en", context, it
            ) { text: String, paint: Paint, bound: Rect ->
                canvas.drawText(
                    text,
                    dpToPx((baseSize / 2.8).toFloat()),
                    dpToPx((baseSize / 2.25).toFloat()) + 20,
                    paint
                )
            }
        }

        (font5 ?: return).let {
            // Year drawn white in font5, at the same spot as on the id 3 face.
            ClockDrawUtils.drawTimeText(
                paint,
                Color.WHITE,
                "yyyy",
                35F,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, bound: Rect ->
                canvas.drawText(
                    text,
                    dpToPx((baseSize / 2.8).toFloat()),
                    dpToPx((baseSize / 1.9).toFloat()),
                    paint
                )
            }
        }


        // Same overlay placement as every face: 96 dp right, 20 dp down, then 1.2 times larger.
        canvas.translate(dpToPx(baseSize / 7.5f), dpToPx(20f))
        canvas.scale(1.2f, 1.2f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()

    }

    /**
     * Digital face for id 5: a radial-gradient disc, NEON and CLOCK labels, weekday and month
     * inside gradient pills, hours and minutes in large type, the day and year and, in 12-hour
     * mode, AM/PM, then the Lottie frame.
     */
    private fun drawClockFive(canvas: Canvas) {
        // clockSize grows linearly with scale: at the lower bound of 0.2 it is 120.4 dp, at the
        // upper bound of 0.5 it is 301.1 dp.
        clockSize = dpToPx((baseSize / 5.5F / 2) * (ClockConfig.scale * 9.2f))


        if (ClockConfig.clockWidth < -clockSize / 7) {
            ClockConfig.clockWidth = -clockSize / 7
        }
        if (ClockConfig.clockHeight < -0F) {
            ClockConfig.clockHeight = -0F
        }
        if (ClockConfig.clockWidth > canvas.width - clockSize / 0.85f) {
            ClockConfig.clockWidth = canvas.width - clockSize / 0.85f
        }
        if (ClockConfig.clockHeight > canvas.height - clockSize / 0.9f) {
            ClockConfig.clockHeight = canvas.height - clockSize / 0.9f
        }


        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()

        // Gradient centred 400 dp across and down (720/1.8), fading from dark grey to black over a
        // 288 dp radius (720/2.5); the disc drawn next has a 240 dp radius, so its edge is about
        // 83% of the way along the gradient.
        paint.setShader(
            RadialGradient(
                dpToPx(baseSize.toFloat()) / 1.8f,
                dpToPx(baseSize.toFloat()) / 1.8f,
                dpToPx(baseSize.toFloat()) / 2.5f,
                Color.parseColor("#363636"),
                Color.parseColor("#000000"),
                Shader.TileMode.CLAMP
            )
        )

        // paint's style is still FILL from onDraw, so this draws a solid disc.
        canvas.drawCircle(
            dpToPx(baseSize.toFloat()) / 1.8f,
            dpToPx(baseSize.toFloat()) / 1.8f,
            dpToPx(baseSize.toFloat()) / 3.0f,
            paint
        )


        (fontBoldI ?: return).let {
            // NEON sits at about 277 dp across (720/2.6) and 240 dp down (720/3).
            ClockDrawUtils.drawDemoText(
                paint, Color.parseColor("#9C64EA"), "NEON", 30F, Paint.Style.FILL, "en", context, it
            ) { text: String, paint, bound: Rect ->
                val width = strokePaint.measureText(text)
                canvas.drawText(
                    text,
                    dpToPx(baseSize / 2.6f),
                    dpToPx(baseSize / 3.0f),
                    paint
                )
            }
        }

        (fontI ?: return).let {
            // CLOCK goes straight under NEON, 40 dp lower, at the same x.
            ClockDrawUtils.drawDemoText(
                paint, Color.WHITE, "CLOCK", 35F, Paint.Style.FILL, "en", context, it
            ) { text: String, paint: Paint, bound: Rect ->
                val width = strokePaint.measureText(text)
                canvas.drawText(
                    text,
                    dpToPx(baseSize / 2.6f),
                    dpToPx(baseSize / 3.0f) + dpToPx(40f),
                    paint
                )
            }
        }

        (fontI ?: return).let {
            // The weekday is drawn uppercase over a rounded pill sized from rect, the bound passed
            // into the callback. The pill spans rect.width/1.2 either side of x ≈ 327 dp (720/2.2)
            // and runs from 1.5 bound heights above the baseline to half a height below, with 60
            // dp corners. The gradient's start and end share one x, so it runs from top to bottom.
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "00",
                true,
                Color.WHITE,
                "EEE",
                35F,
                10F,
                Paint.Style.FILL,
                Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 2.2f) - (rect.width() / 1.2f),
                        dpToPx(baseSize / 3.0f) - (rect.height()) - (rect.height() / 3f),
                        dpToPx(baseSize / 2.2f) - (rect.width() / 1.2f),
                        dpToPx(baseSize / 3.0f) + (rect.height() / 2f),
                        Color.parseColor("#9C6BE1"),
                        Color.parseColor("#905FD8"),
                        Shader.TileMode.CLAMP
                    )
                )

                canvas.drawRoundRect(
                    RectF(
                        dpToPx(baseSize / 2.2f) - (rect.width() / 1.2f),
                        dpToPx(baseSize / 3.0f) - (rect.height()) - (rect.height() / 2f),
                        dpToPx(baseSize / 2.2f) + (rect.width() / 1.2f),
                        dpToPx(baseSize / 3.0f) + (rect.height() / 2f)
                    ),
                    dpToPx(60f),
                    dpToPx(60f),
                    paint2
                )
                canvas.drawText(
                    text.uppercase(),
                    dpToPx(baseSize / 2.2f),
                    dpToPx(baseSize / 3.0f),
                    paint
                )
            }
        }


        // Only in 12-hour mode: the AM/PM marker at x = 450 dp (720/1.6), on the same 240 dp
        // baseline as the weekday.
        if (!is24Hour) {
            (fontI ?: return).let {
                ClockDrawUtils.drawTimeText(
                    paint,
                    Color.WHITE,
                    "a",
                    35F,
                    Paint.Style.FILL,
                    "en",
                    context,
                    calendar ?: return,
                    it
                ) { text: String, paint: Paint, bound: Rect ->

                    val width = paint.measureText(text)

                    canvas.drawText(
                        text,
                        dpToPx(baseSize / 1.6f),
                        dpToPx(baseSize / 3.0f),
                        paint
                    )
                }
            }
        }

        // A space rather than a colon separates hours from minutes, so the time reads like 09 05.
        val drawFormat = (if (is24Hour) {
            "HH mm"
        } else {
            "hh mm"
        })

        (fontBoldI ?: return).let {
            // Large time at size 120, placed at 160 dp across (720/4.5) and about 277 dp down
            // (720/2.6).
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "00",
                false,
                Color.WHITE,
                drawFormat,
                120F,
                10F,
                Paint.Style.FILL,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                val width = paint2.measureText(text)
                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 4.5f) - rect.width() / 1.2f,
                        dpToPx(baseSize / 2.6f) - rect.height() - rect.height() / 2,
                        dpToPx(baseSize / 4.5f) - rect.width() / 1.2f,
                        dpToPx(baseSize / 2.6f) + rect.height() / 2,
                        Color.parseColor("#9C6BE1"),
                        Color.parseColor("#905FD8"),
                        Shader.TileMode.CLAMP
                    )
                )
                // Sets white on the shared paint right before the time text is drawn.
                paint.color = Color.WHITE

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 4.5f),
                    dpToPx(baseSize / 2.6f),
                    paint
                )
            }
        }



        (fontI ?: return).let {
            // Month pill centred on x ≈ 514 dp (720/1.4) with baseline ≈ 436 dp (720/1.65); its
            // half-width is rect.width/0.9, about 1.11 bound widths, and its height offsets divide
            // by 2.2 instead of 2.
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "00",
                true,
                Color.WHITE,
                "MMM",
                35F,
                10F,
                Paint.Style.FILL,
                Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 1.4f) - (rect.width() / 0.9f),
                        dpToPx(baseSize / 1.65f) - (rect.height()) - (rect.height() / 2.2f),
                        dpToPx(baseSize / 1.4f) - (rect.width() / 0.9f),
                        dpToPx(baseSize / 1.65f) + (rect.height() / 2.2f),
                        Color.parseColor("#9C6BE1"),
                        Color.parseColor("#905FD8"),
                        Shader.TileMode.CLAMP
                    )
                )

                canvas.drawRoundRect(
                    RectF(
                        dpToPx(baseSize / 1.4f) - (rect.width() / 0.9f),
                        dpToPx(baseSize / 1.65f) - (rect.height()) - (rect.height() / 2.2f),
                        dpToPx(baseSize / 1.4f) + (rect.width() / 0.9f),
                        dpToPx(baseSize / 1.65f) + (rect.height() / 2.2f)
                    ),
                    dpToPx(60f),
                    dpToPx(60f),
                    paint2
                )
                canvas.drawText(
                    text.uppercase(),
                    dpToPx(baseSize / 1.4f),
                    dpToPx(baseSize / 1.65f),
                    paint
                )
            }
        }


        (fontI ?: return).let {
            // Two-digit day of month at 120 dp across (720/6) and about 514 dp down (720/1.4).
            ClockDrawUtils.drawTimeText(
                paint,
                Color.WHITE,
                "dd",
                35F,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, bound: Rect ->

                val width = paint.measureText(text)

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 6.0f),
                    dpToPx(baseSize / 1.4f),
                    paint
                )
            }
        }

        (fontI ?: return).let {
            // Year at about 379 dp across (720/1.9); its y sums three conversions, 257 + 20 + 30 =
            // 307 dp, which equals one conversion of the total because dpToPx is linear.
            ClockDrawUtils.drawTimeText(
                paint,
                Color.WHITE,
                "yyyy",
                35F,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, bound: Rect ->

                val width = paint.measureText(text)

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 1.9f),
                    dpToPx(baseSize / 2.8f) + dpToPx(20f) + dpToPx(30f),
                    paint
                )
            }
        }


        canvas.translate(dpToPx(baseSize / 7.5f), dpToPx(20f))
        canvas.scale(1.2f, 1.2f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()

    }

    /**
     * Digital face for id 7: hours and minutes stacked in Anton at size 120, two gradient bars,
     * AM/PM in 12-hour mode, and weekday, day and month each on a gradient circle, then the Lottie
     * frame.
     */
    private fun drawClockFour(canvas: Canvas) {
        // ClockConfig is read by every face, so switching the id keeps the same position and
        // scale.
        clockSize = dpToPx((baseSize / 5.5F / 2) * (ClockConfig.scale * 9.2f))


        if (ClockConfig.clockWidth < -clockSize / 7) {
            ClockConfig.clockWidth = -clockSize / 7
        }
        if (ClockConfig.clockHeight < -0F) {
            ClockConfig.clockHeight = -0F
        }
        if (ClockConfig.clockWidth > canvas.width - clockSize / 0.85f) {
            ClockConfig.clockWidth = canvas.width - clockSize / 0.85f
        }
        if (ClockConfig.clockHeight > canvas.height - clockSize / 0.9f) {
            ClockConfig.clockHeight = canvas.height - clockSize / 0.9f
        }


        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()

        (antonRegular ?: return).let {
            ClockDrawUtils.drawTimeText(
                paint,
                Color.WHITE,
                (if (is24Hour) "HH" else "hh"),
                120F,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect ->

                val width = paint.measureText(text)

                // These coordinates skip dpToPx, unlike most of the file, so at 720 the hour sits
                // at pixel 211.8, 240, a spot that does not grow with screen density.
                canvas.drawText(
                    text,
                    (baseSize / 3.4f),
                    (baseSize / 3.0f),
                    paint
                )
            }
        }

        // Also given raw pixel values from baseSize: 411.4, 360, 553.8 and 356.4 at 720.
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.parseColor("#136AB2"),
            Color.parseColor("#27C932"),
            (baseSize / 1.75f),
            (baseSize / 2f),
            (baseSize / 1.3f),
            (baseSize / 2.02f)
        )

        // The brace-less if covers the whole let expression, so in 24-hour mode neither the marker
        // nor the fontBold check runs; in 12-hour mode AM/PM goes at raw pixels 385, 360 in the
        // green accent colour.
        if (!is24Hour) (fontBold ?: return).let {
            ClockDrawUtils.drawTimeText(
                paint,
                Color.parseColor("#2CFE39"),
                "a",
                30F,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect ->

                val width = paint.measureText(text)

                canvas.drawText(
                    text,
                    (baseSize / 1.87f),
                    (baseSize / 2f),
                    paint
                )
            }
        }

        // Second bar, also in raw pixels: 378.9, 189.5, 375 and 514.3 at 720.
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.parseColor("#136AB2"),
            Color.parseColor("#27C932"),
            (baseSize / 1.9f),
            (baseSize / 3.8f),
            (baseSize / 1.92f),
            (baseSize / 1.40f)
        )

        (antonRegular ?: return).let {
            // Minutes directly under the hours, at raw pixels 211.8, 514.3.
            ClockDrawUtils.drawTimeText(
                paint,
                Color.WHITE,
                "mm",
                120F,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect ->

                val width = paint.measureText(text)

                canvas.drawText(
                    text,
                    (baseSize / 3.4f),
                    (baseSize / 1.4f),
                    paint
                )
            }
        }


        (fontBold ?: return).let {
            // Circle centred on the weekday at x = 300 dp (720/2.4), half a bound height above the
            // 257 dp baseline (720/2.8), with a radius of 2.2 bound heights; its vertical gradient
            // spans from 4/3 of a height above the baseline to half a height below.
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "WWW",
                false,
                Color.WHITE,
                "EEE",
                30F,
                10F,
                Paint.Style.FILL,
                Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 2.4f) - rect.width() / 1.0f,
                        dpToPx(baseSize / 2.8f) - rect.height() - rect.height() / 3f,
                        dpToPx(baseSize / 2.4f) - rect.width() / 1.0f,
                        dpToPx(baseSize / 2.8f) + rect.height() / 2f,
                        Color.parseColor("#2969D8"),
                        Color.parseColor("#56E62F"),
                        Shader.TileMode.CLAMP
                    )
                )

                canvas.drawCircle(
                    dpToPx(baseSize / 2.4f),
                    dpToPx(baseSize / 2.8f) - rect.height() * 0.5f,
                    rect.height() * 2.2f,
                    paint2
                )

                canvas.drawText(
                    text.uppercase(),
                    dpToPx(baseSize / 2.4f),
                    dpToPx(baseSize / 2.8f),
                    paint
                )
            }
        }


        (fontBold ?: return).let {
            // Same circle layout for the day of month, on a 360 dp baseline (720/2).
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "WWW",
                false,
                Color.WHITE,
                "dd",
                30F,
                10F,
                Paint.Style.FILL,
                Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 2.4f) - rect.width() / 1.0f,
                        dpToPx(baseSize / 2.0f) - rect.height() - rect.height() / 3f,
                        dpToPx(baseSize / 2.4f) - rect.width() / 1.0f,
                        dpToPx(baseSize / 2.0f) + rect.height() / 2f,
                        Color.parseColor("#2969D8"),
                        Color.parseColor("#56E62F"),
                        Shader.TileMode.CLAMP
                    )
                )

                canvas.drawCircle(
                    dpToPx(baseSize / 2.4f),
                    dpToPx(baseSize / 2.0f) - rect.height() * 0.5f,
                    rect.height() * 2.2f,
                    paint2
                )

                canvas.drawText(
                    text.uppercase(),
                    dpToPx(baseSize / 2.4f),
                    dpToPx(baseSize / 2.0f),
                    paint
                )
            }
        }


        (fontBold ?: return).let {
            // Same circle layout for the month, on a baseline of about 464.5 dp (720/1.55).
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "WWW",
                false,
                Color.WHITE,
                "MMM",
                30F,
                10F,
                Paint.Style.FILL,
                Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 2.4f) - rect.width() / 1.0f,
                        dpToPx(baseSize / 1.55f) - rect.height() - rect.height() / 3f,
                        dpToPx(baseSize / 2.4f) - rect.width() / 1.0f,
                        dpToPx(baseSize / 1.55f) + rect.height() / 2f,
                        Color.parseColor("#2969D8"),
                        Color.parseColor("#56E62F"),
                        Shader.TileMode.CLAMP
                    )
                )

                canvas.drawCircle(
                    dpToPx(baseSize / 2.4f),
                    dpToPx(baseSize / 1.55f) - rect.height() * 0.5f,
                    rect.height() * 2.2f,
                    paint2
                )

                canvas.drawText(
                    text.uppercase(),
                    dpToPx(baseSize / 2.4f),
                    dpToPx(baseSize / 1.55f),
                    paint
                )
            }
        }


        canvas.translate(dpToPx(baseSize / 7.5f), dpToPx(20f))
        canvas.scale(1.2f, 1.2f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()

    }

    /**
     * Face for id 1: a warm radial disc inside a white ring, three day-of-month entries for
     * yesterday, today and tomorrow, each with a polygon outline, the time at size 120, AM/PM, a
     * date pill and a battery line, then the Lottie frame.
     */
    private fun drawClockOne(canvas: Canvas) {
        // This local shadows the field, so the `calendar ?: return` below checks the local, which
        // is never null.
        val calendar = Calendar.getInstance()
        // Uses the device's default locale, unlike the "en" handed to ClockDrawUtils elsewhere, so
        // the day digits follow the device locale.
        val format = SimpleDateFormat("dd", Locale.getDefault())
        // One day back; Calendar.add carries into month and year, so on the first of a month this
        // gives the last day of the previous month.
        val calendarT1 = Calendar.getInstance().apply {
            this.add(Calendar.DAY_OF_YEAR, -1)
        }
        val calendarT2 = Calendar.getInstance()
        val calendarT3 = Calendar.getInstance().apply {
            this.add(Calendar.DAY_OF_YEAR, 1)
        }

        // The ClockConfig.clockHeight floor is written as -0F, which compares equal to 0F, so it
        // is a plain floor at zero.
        clockSize = dpToPx((baseSize / 5.5F / 2) * (ClockConfig.scale * 9.2f))


        if (ClockConfig.clockWidth < -clockSize / 7) {
            ClockConfig.clockWidth = -clockSize / 7
        }
        if (ClockConfig.clockHeight < -0F) {
            ClockConfig.clockHeight = -0F
        }
        if (ClockConfig.clockWidth > canvas.width - clockSize / 0.85f) {
            ClockConfig.clockWidth = canvas.width - clockSize / 0.85f
        }
        if (ClockConfig.clockHeight > canvas.height - clockSize / 0.9f) {
            ClockConfig.clockHeight = canvas.height - clockSize / 0.9f
        }

        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()

        // Gradient radius 240 dp matches the disc, so the fade reaches black exactly at the edge,
        // unlike the 288 dp fade on the id 5 face.
        paint.setShader(
            RadialGradient(
                dpToPx(baseSize.toFloat()) / 1.8f,
                dpToPx(baseSize.toFloat()) / 1.8f,
                dpToPx(baseSize.toFloat()) / 3.0f,
                Color.parseColor("#422000"),
                Color.parseColor("#000000"),
                Shader.TileMode.CLAMP
            )
        )

        canvas.drawCircle(
            dpToPx(baseSize.toFloat()) / 1.8f,
            dpToPx(baseSize.toFloat()) / 1.8f,
            dpToPx(baseSize.toFloat()) / 3.0f,
            paint
        )

        // Clears the shader so the ring and later elements draw in plain colours; the stroke style
        // set next stays on paint until a later call changes it.
        paint.setShader(null)
        paint.color = Color.WHITE

        paint.strokeWidth = dpToPx(5F)
        paint.style = Paint.Style.STROKE

        // Ring centred at about 402 by 327 dp (720/1.79, 720/2.2), radius about 257 dp, 5 dp wide;
        // its centre is not the disc's 400 by 400.
        canvas.drawCircle(
            dpToPx(baseSize.toFloat()) / 1.79f,
            dpToPx(baseSize.toFloat()) / 2.2f,
            dpToPx(baseSize / 2.8f),
            paint
        )

        // Yesterday's day of month, for example 14 when today is the 15th.
        var text = format.format(calendarT1.time)

        // Yesterday's text goes in with calendarT2. The callback draws whatever text the utility
        // passes back, uppercase in Century Gothic, centred at x = 400 dp, then calls drawPolygon
        // with 6f, centred half a bound height above the baseline, at a size of bound.width/0.6,
        // about 1.67 times the text width.
        ClockDrawUtils.drawTimeTextWithBounds(
            paint, text, Color.WHITE, "EEE", 35F, 15F, Paint.Style.FILL, "en", context, calendarT2
        ) { text: String, paint: Paint, bound: Rect ->

            paint.typeface = centuryGothic
            canvas.drawText(
                text.uppercase(),
                dpToPx(baseSize / 1.8f),
                dpToPx(baseSize / 3.5f),
                paint
            )

            ClockDrawUtils.drawPolygon(
                canvas,
                dpToPx(baseSize / 1.8f),
                dpToPx(baseSize / 3.5f) - (bound.height() / 2.0f),
                (bound.width() / 0.6f).toFloat(),
                6f,
                0f,
                true,
                paint,
                Paint.Style.STROKE,
                Color.parseColor("#FF9B00")
            )
        }

        // Today's day of month, passed with calendarT1 and drawn at x = 288 dp (720/2.5), left of
        // the centre entry.
        text = format.format(calendarT2.time)

        ClockDrawUtils.drawTimeTextWithBounds(
            paint,
            text,
            Color.WHITE,
            "EEE",
            30F,
            15F,
            Paint.Style.FILL,
            "en",
            context,
            calendarT1
        ) { text: String, paint: Paint, bound: Rect ->

            paint.typeface = centuryGothic
            canvas.drawText(
                text.uppercase(),
                dpToPx(baseSize / 2.5f),
                dpToPx(baseSize / 3.5f),
                paint
            )

            // The outer paint is passed explicitly here, since the lambda's paint parameter
            // shadows it.
            ClockDrawUtils.drawPolygon(
                canvas,
                dpToPx(baseSize / 2.5f),
                dpToPx(baseSize / 3.5f) - (bound.height() / 2.0f),
                (bound.width() / 0.6f).toFloat(),
                6f,
                0f,
                true,
                this@NeonClockCanvas.paint,
                Paint.Style.STROKE,
                Color.parseColor("#FF9B00")
            )
        }


        // Tomorrow's day of month, passed with calendarT3 and drawn at about 514 dp across
        // (720/1.4).
        text = format.format(calendarT3.time)

        ClockDrawUtils.drawTimeTextWithBounds(
            paint, text, Color.WHITE, "EEE", 30F, 15F, Paint.Style.FILL, "en", context, calendarT3
        ) { text: String, paint: Paint, bound: Rect ->

            paint.typeface = centuryGothic
            canvas.drawText(
                text.uppercase(),
                dpToPx(baseSize / 1.4f),
                dpToPx(baseSize / 3.5f),
                paint
            )

            ClockDrawUtils.drawPolygon(
                canvas,
                dpToPx(baseSize / 1.4f),
                dpToPx(baseSize / 3.5f) - (bound.height() / 2.0f),
                (bound.width() / 0.6f).toFloat(),
                6f,
                0f,
                true,
                this@NeonClockCanvas.paint,
                Paint.Style.STROKE,
                Color.parseColor("#FF9B00")
            )
        }


        // Colon-separated hours and minutes, 24- or 12-hour according to is24Hour.
        val drawFormat = (if (is24Hour) {
            "HH:mm"
        } else {
            "hh:mm"
        })


        (centuryGothic ?: return).let {
            // Time in orange at 160 dp across (720/4.5) and about 257 dp down (720/2.8).
            ClockDrawUtils.drawTimeText(
                paint,
                Color.parseColor("#FF9B00"),
                drawFormat,
                120F,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect ->

                val width = paint.measureText(text)

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 4.5f),
                    dpToPx(baseSize / 2.8f),
                    paint
                )
            }
        }

        // Empty pattern in 24-hour mode; unlike the other faces, this one makes the marker call in
        // both modes and leaves it to the empty pattern to show nothing.
        val ddformat = (if (is24Hour) {
            ""
        } else {
            "a"
        })


        (centuryGothic ?: return).let {
            ClockDrawUtils.drawTimeText(
                paint,
                Color.WHITE,
                ddformat,
                40F,
                Paint.Style.FILL,
                "en",
                context,
                calendar,
                it
            ) { text: String, paint: Paint, rect: Rect ->

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 1.4f),
                    dpToPx(baseSize / 2.8f),
                    paint
                )


            }
        }





        (centuryGothic ?: return).let {
            // Date pill centred at about 75.8 dp across (720/9.5) on a ≈436 dp baseline. The pill
            // is wider (width/0.9) than the gradient (width/1.5), and the gradient's start and end
            // x differ, so here it runs diagonally.
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,
                "demo",
                true,
                Color.WHITE,
                "dd MMM",
                50F,
                10F,
                Paint.Style.FILL,
                Paint.Style.STROKE,
                "en",
                context,
                calendar,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 9.5f) - (rect.width() / 1.5f),
                        dpToPx(baseSize / 1.65f) - (rect.height()) - (rect.height() / 2),
                        dpToPx(baseSize / 9.5f) + (rect.width() / 1.5f),
                        dpToPx(baseSize / 1.65f) + (rect.height() / 2),
                        Color.parseColor("#A02AF4"),
                        Color.parseColor("#91249C"),
                        Shader.TileMode.CLAMP
                    )
                )


                canvas.drawRoundRect(
                    RectF(
                        dpToPx(baseSize / 9.5f) - (rect.width() / 0.9f),
                        dpToPx(baseSize / 1.65f) - (rect.height()) - (rect.height() / 2.2f),
                        dpToPx(baseSize / 9.5f) + (rect.width() / 0.9f),
                        dpToPx(baseSize / 1.65f) + (rect.height() / 2.2f)
                    ),
                    dpToPx(60f),
                    dpToPx(60f),
                    paint2
                )


                canvas.drawText(
                    text.uppercase(),
                    dpToPx(baseSize / 9.5f),
                    dpToPx(baseSize / 1.65f),
                    paint
                )


            }
        }

        // batteryPercent is a Context extension from the utils package; the string is rebuilt on
        // every frame, so it follows the level at each redraw.
        text = "BATTERY ${context.batteryPercent()}%"
        (fontBold ?: return).let {
            ClockDrawUtils.drawDemoText(
                paint,
                Color.WHITE,
                text,
                35F,
                Paint.Style.FILL,
                "en",
                context,
                it
            ) { text: String, paint: Paint, bound: Rect ->

                val width = paint.measureText(text)
                canvas.drawText(
                    text,
                    dpToPx(baseSize / 5.0f),
                    dpToPx(baseSize / 1.4f),
                    paint
                )
            }

        }


        canvas.translate(dpToPx(baseSize / 7.5f), dpToPx(20f))
        canvas.scale(1.2f, 1.2f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()
    }

    /**
     * Face for id 8 in Anton: weekday, battery percent, time with seconds in Century Gothic,
     * AM/PM, year and month, joined by blue rectangles and rounded rectangles, then the Lottie
     * frame.
     */
    private fun drawClockSix(canvas: Canvas) {
        clockSize = dpToPx((baseSize / 5.5F / 2) * (ClockConfig.scale * 9.2f))


        // The limits compare screen pixels because the translate is applied before the scale, so
        // the offset itself is never scaled.
        if (ClockConfig.clockWidth < -clockSize / 7) {
            ClockConfig.clockWidth = -clockSize / 7
        }
        if (ClockConfig.clockHeight < -0F) {
            ClockConfig.clockHeight = -0F
        }
        if (ClockConfig.clockWidth > canvas.width - clockSize / 0.85f) {
            ClockConfig.clockWidth = canvas.width - clockSize / 0.85f
        }
        if (ClockConfig.clockHeight > canvas.height - clockSize / 0.9f) {
            ClockConfig.clockHeight = canvas.height - clockSize / 0.9f
        }


        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()


        // Both branches give EEE, so the weekday looks the same in either mode.
        val dayOfWeek = if (is24Hour) {
            "EEE"
        } else {
            "EEE"
        }

        (antonRegular ?: return).let {
            ClockDrawUtils.drawTimeText(
                paint,
                Color.WHITE,
                dayOfWeek,
                35F,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect ->

                val width = paint.measureText(text)

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 1.6f),
                    dpToPx(baseSize / 4.5f),
                    paint
                )
            }
        }

        // Coordinates here go through dpToPx, unlike the raw pixels passed to drawGradientRect on
        // the id 7 face.
        ClockDrawUtils.drawFillRect(
            context,
            paint,
            canvas,
            Color.parseColor("#01B8EC"),
            dpToPx(baseSize / 1.79f),
            dpToPx(baseSize / 4.5f),
            dpToPx(baseSize / 1.81f),
            dpToPx(baseSize / 3.2f)
        )

        (antonRegular ?: return).let {
            // Battery percent alone, without a label, at about 404.5 dp across (720/1.78) and
            // 221.5 dp down (720/3.25).
            ClockDrawUtils.drawDemoText(
                paint,
                Color.WHITE,
                "${context.batteryPercent()}%",
                35F,
                Paint.Style.FILL,
                "en",
                context,
                it
            ) { text: String, paint: Paint, bound: Rect ->

                val width = paint.measureText(text)

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 1.78f),
                    dpToPx(baseSize / 3.25f),
                    paint
                )
            }
        }

        // At 720 its four position values come to 240, 240, 450 and about 248.3 dp.
        ClockDrawUtils.drawRoundedRect(
            context,
            paint,
            canvas,
            Color.parseColor("#01B8EC"),
            dpToPx(baseSize / 3f),
            dpToPx(baseSize / 3f),
            dpToPx(baseSize / 1.6f),
            dpToPx(baseSize / 2.9f),
            20F
        )


        ClockDrawUtils.drawFillRect(
            context,
            paint,
            canvas,
            Color.parseColor("#01B8EC"),
            dpToPx(baseSize / 1.65f),
            dpToPx(baseSize / 2.96f),
            dpToPx(baseSize / 1.25f),
            dpToPx(baseSize / 2.94f)
        )


        // Includes seconds, for example 09:05:07; the one-second tick keeps the last field
        // current.
        val includeSeconds = (if (is24Hour) {
            "HH:mm:ss"
        } else {
            "hh:mm:ss"
        })

        (antonRegular ?: return).let {
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "00",
                false,
                Color.WHITE,
                includeSeconds,
                90F,
                10F,
                Paint.Style.FILL,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                val width = paint2.measureText(text)
                // Inside the callback any shader is dropped and the typeface switches to Century
                // Gothic, overriding the Anton typeface passed in, before the text is drawn at 160
                // dp by about 402 dp.
                paint.setShader(null)
                paint.setTypeface(centuryGothic)
                canvas.drawText(
                    text,
                    dpToPx(baseSize / 4.5f),
                    dpToPx(baseSize / 1.79f),
                    paint
                )
            }
        }


        // AM/PM only in 12-hour mode, at 450 dp across and about 306.4 dp down (720/2.35).
        if (!is24Hour) {
            (antonRegular ?: return).let {
                ClockDrawUtils.drawTimeText(
                    paint,
                    Color.WHITE,
                    "a",
                    35F,
                    Paint.Style.FILL,
                    "en",
                    context,
                    calendar ?: return,
                    it
                ) { text: String, paint: Paint, rect: Rect ->

                    val width = paint.measureText(text)

                    canvas.drawText(
                        text,
                        dpToPx(baseSize / 1.6f),
                        dpToPx(baseSize / 2.35f),
                        paint
                    )
                }
            }
        }






        ClockDrawUtils.drawRoundedRect(
            context,
            paint,
            canvas,
            Color.parseColor("#01B8EC"),
            dpToPx(baseSize / 3f),
            dpToPx(baseSize / 1.79f),
            dpToPx(baseSize / 2.2f),
            dpToPx(baseSize / 1.75f),
            20F
        )


        ClockDrawUtils.drawFillRect(
            context,
            paint,
            canvas,
            Color.parseColor("#01B8EC"),
            dpToPx(baseSize / 2.2f),
            dpToPx(baseSize / 1.77f),
            dpToPx(baseSize / 1.25f),
            dpToPx(baseSize / 1.76f)
        )


        (antonRegular ?: return).let {
            // Year at 385 dp across (720/1.87) and about 411.4 dp down (720/1.75).
            ClockDrawUtils.drawTimeText(
                paint,
                Color.WHITE,
                "yyyy",
                35F,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, bound: Rect ->

                val width = paint.measureText(text)

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 1.87f),
                    dpToPx(baseSize / 1.75f),
                    paint
                )
            }
        }



        ClockDrawUtils.drawFillRect(
            context,
            paint,
            canvas,
            Color.parseColor("#01B8EC"),
            dpToPx(baseSize / 1.79f),
            dpToPx(baseSize / 1.65f),
            dpToPx(baseSize / 1.81f),
            dpToPx(baseSize / 1.45f)
        )


        (antonRegular ?: return).let {
            // Month at about 409 dp across (720/1.76) and 483.2 dp down (720/1.49).
            ClockDrawUtils.drawTimeText(
                paint,
                Color.WHITE,
                "MMM",
                35F,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, bound: Rect ->

                val width = paint.measureText(text)

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 1.76f),
                    dpToPx(baseSize / 1.49f),
                    paint
                )
            }
        }





        // The Lottie frame goes on top of all the shapes and text drawn above.
        canvas.translate(dpToPx(baseSize / 7.5f), dpToPx(20f))
        canvas.scale(1.2f, 1.2f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()

    }

    /**
     * Face for id 6, all text in the Lomon font: AM/PM in 12-hour mode, the time at size 120,
     * weekday, month and year, then the Lottie frame.
     */
    private fun drawClockThree(canvas: Canvas) {
        // The right limit is width - clockSize/0.85, so about 1.18 clockSizes of room stay to the
        // right of the offset; the bottom keeps about 1.11 clockSizes.
        clockSize = dpToPx((baseSize / 5.5F / 2) * (ClockConfig.scale * 9.2f))

        if (ClockConfig.clockWidth < -clockSize / 7) {
            ClockConfig.clockWidth = -clockSize / 7
        }
        if (ClockConfig.clockHeight < -0F) {
            ClockConfig.clockHeight = -0F
        }
        if (ClockConfig.clockWidth > canvas.width - clockSize / 0.85f) {
            ClockConfig.clockWidth = canvas.width - clockSize / 0.85f
        }
        if (ClockConfig.clockHeight > canvas.height - clockSize / 0.9f) {
            ClockConfig.clockHeight = canvas.height - clockSize / 0.9f
        }


        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()

        // The brace-less if covers the whole let expression, so in 24-hour mode neither the marker
        // nor the null check on lomonFont runs.
        if (!is24Hour) (lomonFont ?: return).let {
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "00",
                true,
                Color.WHITE,
                "a",
                40F,
                10F,
                Paint.Style.FILL,
                Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                val width = paint2.measureText(text)
                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 2.6f) - (rect.width() / 1.2f),
                        dpToPx(baseSize / 3.5f) - (rect.height()) - (rect.height() / 3),
                        dpToPx(baseSize / 2.6f) + (rect.width() / 1.2f),
                        dpToPx(baseSize / 3.5f) + (rect.height() / 3),
                        Color.parseColor("#F66ED0"),
                        Color.parseColor("#A615DE"),
                        Shader.TileMode.CLAMP
                    )
                )

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 2.6f),
                    dpToPx(baseSize / 3.5f),
                    paint
                )
            }
        }


        // Colon-separated hours and minutes, 24- or 12-hour according to is24Hour.
        val drawFormat = (if (is24Hour) {
            "HH:mm"
        } else {
            "hh:mm"
        })

        (lomonFont ?: return).let {
            // Time at about 277 dp across (720/2.6) and 343 dp down (720/2.1).
            ClockDrawUtils.drawTimeText(
                paint,
                Color.WHITE,
                drawFormat,
                120F,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect ->

                val width = paint.measureText(text)

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 2.6f),
                    dpToPx(baseSize / 2.1f),
                    paint
                )
            }
        }




        (lomonFont ?: return).let {
            // Weekday at 75 dp across (720/9.6) and about 205.7 dp down (720/3.5), level with the
            // AM/PM marker.
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "WWW",
                false,
                Color.WHITE,
                "EEE",
                40F,
                10F,
                Paint.Style.FILL,
                Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                val width = paint2.measureText(text)
                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 9.6f) - (rect.width() / 1.2f),
                        dpToPx(baseSize / 3.5f) - (rect.height()) - (rect.height() / 3),
                        dpToPx(baseSize / 9.6f) + (rect.width() / 1.2f),
                        dpToPx(baseSize / 3.5f) + (rect.height() / 3),
                        Color.parseColor("#7F06C8"),
                        Color.parseColor("#6781F3"),
                        Shader.TileMode.CLAMP
                    )
                )

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 9.6f),
                    dpToPx(baseSize / 3.5f),
                    paint
                )
            }
        }


        (lomonFont ?: return).let {
            // Month at about 130.9 dp across (720/5.5) and 514.3 dp down (720/1.4).
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "WWW",
                false,
                Color.WHITE,
                "MMM",
                40F,
                10F,
                Paint.Style.FILL,
                Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                val width = paint2.measureText(text)
                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 5.5f) - (rect.width() / 1.1f),
                        dpToPx(baseSize / 1.4f) - (rect.height()) - (rect.height() / 3),
                        dpToPx(baseSize / 5.5f) + (rect.width() / 1.1f),
                        dpToPx(baseSize / 1.4f) + (rect.height() / 3),
                        Color.parseColor("#BF3CE8"),
                        Color.parseColor("#0FBD22"),
                        Shader.TileMode.CLAMP
                    )
                )

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 5.5f),
                    dpToPx(baseSize / 1.4f),
                    paint
                )
            }
        }

        (lomonFont ?: return).let {
            // Year at about 257 dp across (720/2.8) and 576 dp down (720/1.25); its gradient uses
            // the same colour at both ends.
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,
                "00",
                true,
                Color.WHITE,
                "yyyy",
                40F,
                10F,
                Paint.Style.FILL,
                Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                val width = paint2.measureText(text)
                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 2.8f) - (rect.width() / 1.1f),
                        dpToPx(baseSize / 1.25f) - (rect.height()) - (rect.height() / 2.6f),
                        dpToPx(baseSize / 2.8f) - (rect.width() / 1.1f),
                        dpToPx(baseSize / 1.25f) + (rect.height() / 2.6f),
                        Color.parseColor("#6785DB"),
                        Color.parseColor("#6785DB"),
                        Shader.TileMode.CLAMP
                    )
                )

                canvas.drawText(
                    text,
                    dpToPx(baseSize / 2.8f),
                    dpToPx(baseSize / 1.25f),
                    paint
                )
            }
        }


        canvas.translate(dpToPx(baseSize / 7.5f), dpToPx(20f))
        canvas.scale(1.2f, 1.2f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()

    }

    /**
     * Face for id 4: grey radial disc and white ring, the full weekday name in a pink pill, hours
     * and minutes stacked at size 140, the full date in a pill and a battery line, then the Lottie
     * frame.
     */
    private fun drawClockTwo(canvas: Canvas) {

        clockSize = dpToPx((baseSize / 5.5F / 2) * (ClockConfig.scale * 9.2f))


        // With a 602 px clockSize the offset x may go 86 px past the left edge, which leaves room
        // for the disc's margin inside the drawing.
        if (ClockConfig.clockWidth < -clockSize / 7) {
            ClockConfig.clockWidth = -clockSize / 7
        }
        if (ClockConfig.clockHeight < -0F) {
            ClockConfig.clockHeight = -0F
        }
        if (ClockConfig.clockWidth > canvas.width - clockSize / 0.85f) {
            ClockConfig.clockWidth = canvas.width - clockSize / 0.85f
        }
        if (ClockConfig.clockHeight > canvas.height - clockSize / 0.9f) {
            ClockConfig.clockHeight = canvas.height - clockSize / 0.9f
        }


        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()

        // Same disc as the id 5 face: a 288 dp fade over a 240 dp disc, both centred at 400 dp.
        paint.setShader(
            RadialGradient(
                dpToPx(baseSize.toFloat()) / 1.8f,
                dpToPx(baseSize.toFloat()) / 1.8f,
                dpToPx(baseSize.toFloat()) / 2.5f,
                Color.parseColor("#363636"),
                Color.parseColor("#000000"),
                Shader.TileMode.CLAMP
            )
        )

        canvas.drawCircle(
            dpToPx(baseSize.toFloat()) / 1.8f,
            dpToPx(baseSize.toFloat()) / 1.8f,
            dpToPx(baseSize.toFloat()) / 3.0f,
            paint
        )

        paint.setShader(null)
        paint.color = Color.WHITE

        paint.strokeWidth = dpToPx(5F)
        paint.style = Paint.Style.STROKE

        // Same ring geometry as the id 1 face, so it is centred 73 dp above the disc's centre.
        canvas.drawCircle(
            dpToPx(baseSize.toFloat()) / 1.79f,
            dpToPx(baseSize.toFloat()) / 2.2f,
            dpToPx(baseSize / 2.8f),
            paint
        )

        (fontI ?: return).let {
            // EEEE gives the full weekday name, uppercase inside a pill that reaches
            // rect.width/1.5 either side of 400 dp (720/1.8), on a baseline of about 211.8 dp
            // (720/3.4).
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,
                "00",
                true,
                Color.WHITE,
                "EEEE",
                40F,
                10F,
                Paint.Style.FILL,
                Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->


                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 1.8f) - (rect.width() / 1.5f),
                        dpToPx(baseSize / 3.4f) - (rect.height()) - (rect.height() / 3f),
                        dpToPx(baseSize / 1.8f) - (rect.width() / 1.5f),
                        dpToPx(baseSize / 3.4f) + (rect.height() / 2f),
                        Color.parseColor("#FF8CDE"),
                        Color.parseColor("#CE0093"),
                        Shader.TileMode.CLAMP
                    )
                )

                canvas.drawRoundRect(
                    RectF(
                        dpToPx(baseSize / 1.8f) - (rect.width() / 1.5f),
                        dpToPx(baseSize / 3.4f) - (rect.height()) - (rect.height() / 2f),
                        dpToPx(baseSize / 1.8f) + (rect.width() / 1.5f),
                        dpToPx(baseSize / 3.4f) + (rect.height() / 2f)
                    ),
                    dpToPx(60f),
                    dpToPx(60f),
                    paint2
                )
                canvas.drawText(
                    text.uppercase(),
                    dpToPx(baseSize / 1.8f),
                    dpToPx(baseSize / 3.4f),
                    paint
                )
            }
        }


        // Hours only; the minutes are drawn separately underneath.
        val drawFormat = (if (is24Hour) {
            "HH"
        } else {
            "hh"
        })

        (fontBoldI ?: return).let {
            // Here the gradient goes on paint, the text paint, so the hour digits themselves are
            // drawn with the pink gradient, at 288 dp across (720/2.5) and about 369 dp down
            // (720/1.95).
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "00",
                false,
                Color.WHITE,
                drawFormat,
                140F,
                10F,
                Paint.Style.FILL,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                paint.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 2.5f) - (rect.width() / 1.1f),
                        dpToPx(baseSize / 1.95f) - (rect.height()) - (rect.height() / 2f),
                        dpToPx(baseSize / 2.5f) - (rect.width() / 1.2f),
                        dpToPx(baseSize / 1.95f) + (rect.height() / 2f),
                        Color.parseColor("#FF8CDE"),
                        Color.parseColor("#CE0093"),
                        Shader.TileMode.CLAMP
                    )
                )
                canvas.drawText(
                    text.uppercase(),
                    dpToPx(baseSize / 2.5f),
                    dpToPx(baseSize / 1.95f),
                    paint
                )
            }
        }

        (fontBoldI ?: return).let {
            // Minutes at about 257 dp across (720/2.8) and 576 dp down (720/1.25), under the
            // hours.
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "00",
                false,
                Color.WHITE,
                "mm",
                140F,
                10F,
                Paint.Style.FILL,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                val width = paint2.measureText(text)
                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 2.8f) - (rect.width() / 1.1f),
                        dpToPx(baseSize / 1.25f) - (rect.height()) - (rect.height() / 2),
                        dpToPx(baseSize / 2.8f) - (rect.width() / 1.1f),
                        dpToPx(baseSize / 1.25f) + (rect.height() / 2),
                        Color.parseColor("#FF8CDE"),
                        Color.parseColor("#CE0093"),
                        Shader.TileMode.CLAMP
                    )
                )
                // Sets white on the shared paint right before the minutes are drawn.
                paint.color = Color.WHITE
                canvas.drawText(
                    text.uppercase(),
                    dpToPx(baseSize / 2.8f),
                    dpToPx(baseSize / 1.25f),
                    paint
                )
            }
        }


        (fontI ?: return).let {
            // Full date with day, short month and four-digit year, uppercase in a pill centred at
            // 400 dp across on a 450 dp baseline (720/1.6).
            ClockDrawUtils.drawTimeTextWithRect(
                paint,
                strokePaint,

                "00",
                true,
                Color.WHITE,
                "dd MMM yyyy",
                40F,
                10F,
                Paint.Style.FILL,
                Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                it
            ) { text: String, paint: Paint, rect: Rect, paint2: Paint ->

                paint2.setShader(
                    LinearGradient(
                        dpToPx(baseSize / 1.8f) - (rect.width() / 1.5f),
                        dpToPx(baseSize / 1.6f) - (rect.height()) - (rect.height() / 2f),
                        dpToPx(baseSize / 1.8f) - (rect.width() / 1.5f),
                        dpToPx(baseSize / 1.6f) + (rect.height() / 2f),
                        Color.parseColor("#FF8CDE"),
                        Color.parseColor("#CE0093"),
                        Shader.TileMode.CLAMP
                    )
                )

                canvas.drawRoundRect(
                    RectF(
                        dpToPx(baseSize / 1.8f) - (rect.width() / 1.5f),
                        dpToPx(baseSize / 1.6f) - (rect.height()) - (rect.height() / 2f),
                        dpToPx(baseSize / 1.8f) + (rect.width() / 1.5f),
                        dpToPx(baseSize / 1.6f) + (rect.height() / 2f)
                    ),
                    dpToPx(60f),
                    dpToPx(60f),
                    paint2
                )
                canvas.drawText(
                    text.uppercase(),
                    dpToPx(baseSize / 1.8f),
                    dpToPx(baseSize / 1.6f),
                    paint
                )
            }
        }

        // Battery line at about 257 dp across and 654.5 dp down (720/1.1), under the date pill.
        val text = "BATTERY ${context.batteryPercent()}%"
        (fontI ?: return).let {
            ClockDrawUtils.drawDemoText(
                paint,
                Color.WHITE,
                text,
                35F,
                Paint.Style.FILL,
                "en",
                context,
                it
            ) { text: String, paint: Paint, bound: Rect ->

                val width = paint.measureText(text)
                canvas.drawText(
                    text,
                    dpToPx(baseSize / 2.8f),
                    dpToPx(baseSize / 1.1f),
                    paint
                )
            }
        }


        canvas.translate(dpToPx(baseSize / 7.5f), dpToPx(20f))
        canvas.scale(1.2f, 1.2f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()

    }

    /**
     * Runs when a temporary detach ends; it drops focus and any View animation but leaves the
     * Lottie drawable and the tick loop as they were.
     */
    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        clearFocus()
        clearAnimation()
    }


    /**
     * Starts the tick loop once the view has a positive width; each later size change restarts it
     * through startTicking, which clears the old loop first.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        try {
            if (width > 0 || width > 0) {
                startTicking()
            }
        } catch (e: OutOfMemoryError) {
            // The error is printed and not rethrown, so a size change never crashes the view from
            // this path.
            e.printStackTrace()
        }

    }


    /**
     * Returns true on every path, so parents never receive these touches; one-finger drags move
     * the clock and pinches resize it through scaleDetector.
     */
    @SuppressLint("Recycle")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // let the ScaleGestureDetector inspect all events.

        scaleDetector.onTouchEvent(event)
        val action = event.action
        // The first touch while ClockConfig.enabled is false invokes loadAdOnTouch; setting the
        // flag right after makes later touches skip it.
        if (!ClockConfig.enabled) {
            loadAdOnTouch?.invoke()
        }
        ClockConfig.enabled = true

        when (action and MotionEvent.ACTION_MASK) {

            // Records the starting point and tracks the first pointer; returning true for DOWN is
            // what lets the view receive the later MOVE and UP events.
            MotionEvent.ACTION_DOWN -> {
                val x: Float = event.x
                val y: Float = event.y

                ClockConfig.posX = x
                ClockConfig.posY = y
                activePointerId = event.getPointerId(0)
                return true
            }

            MotionEvent.ACTION_MOVE -> {

                // Looks up the tracked pointer's index in this event, since indices shift as
                // fingers come and go.
                val pointerIndex = event.findPointerIndex(activePointerId)

                val x = event.getX(pointerIndex)
                val y = event.getY(pointerIndex)

                // Drags only while no pinch is active; a move from 100, 200 to 130, 190 adds 30 to
                // clockWidth and -10 to clockHeight, and the next draw clamps the result.
                if (!scaleDetector.isInProgress) {
                    val dX = x - ClockConfig.posX
                    val dY = y - ClockConfig.posY

                    ClockConfig.clockWidth += dX
                    ClockConfig.clockHeight += dY

                    invalidate()
                }

                // Updated even during a pinch, so the clock does not jump by the whole pinch
                // movement when dragging resumes.
                ClockConfig.posX = x
                ClockConfig.posY = y
                return true
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = -1
                return true
            }

            MotionEvent.ACTION_POINTER_UP -> {

                // Kotlin infix calls group left to right, so this is (action and mask) shr shift,
                // the index of the pointer that went up.
                val pointerIndex = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                // When the tracked finger lifts, tracking moves to the other pointer, index 0
                // passing to 1 and any other index to 0, and the saved point moves to that finger
                // so the next MOVE does not jump.
                if (pointerId == activePointerId) {
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    ClockConfig.posX = event.getX(newPointerIndex)
                    ClockConfig.posY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                activePointerId = -1
                return true
            }
        }

        return true
    }


    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Multiplies by the gesture's frame-to-frame factor, then clamps to 0.2 to 0.5; 0.45 ×
            // 1.2 = 0.54 becomes 0.5, and 0.25 × 0.7 = 0.175 becomes 0.2.
            ClockConfig.scale *= detector.scaleFactor

            // Don't let the object get too small or too large.
            ClockConfig.scale = 0.2f.coerceAtLeast(ClockConfig.scale.coerceAtMost(0.5f))
            matrix.setScale(ClockConfig.scale, ClockConfig.scale)
            // The redraw makes the face routines compute clockSize and the limits again from the
            // new scale.
            invalidate()
            return true
        }
    }

    /**
     * Static-style forwarders to the instance's toPixels and getBaseSize, for callers that hold a
     * NeonClockCanvas reference.
     */
    companion object {
        fun toPixels(canvas: NeonClockCanvas, dp: Float) = canvas.toPixels(dp)
        fun getBaseSize(canvas: NeonClockCanvas) = canvas.getBaseSize()
    }
}
