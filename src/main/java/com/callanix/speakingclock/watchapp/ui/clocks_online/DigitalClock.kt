/*
 * Draws one of six animated digital watch faces on a full-view black background and lets the user
 * drag and pinch-resize it. The clock style comes from the constructor argument `n`, held in
 * clockType. onDraw uses it to pick a drawClockX method, and setupLottie uses it to pick the
 * matching Lottie asset. Each drawClockX method clamps the shared ClockConfig offsets to the
 * canvas, then translates and scales by them, draws formatted time text through the ClockDrawUtils
 * helpers, and finishes with the Lottie drawable. onTouchEvent and ScaleListener write the offsets
 * and scale into ClockConfig, and the next frame reads them back. A main-looper handler posts
 * invalidations every millisecond while the view is attached and laid out, and Lottie frame
 * updates also invalidate.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import clock.ClockConfig
import clock.ClockDrawUtils.createRoundedPath
import clock.ClockDrawUtils.drawFillRect
import clock.ClockDrawUtils.drawTimeText
import clock.ClockDrawUtils.drawTimeTextWithRect
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.util.Calendar
import java.util.Locale

/**
 * Custom View with no XML-inflation constructor, so it can only be created in code with a Context
 * and, optionally, a clock type.
 */
class DigitalClock :View {
    /**
     * Base length in dp. Every text position, line, arc and the Lottie offset is a fraction of
     * this, for example referenceSize / 1.8f = 400 dp.
     */
    internal var referenceSize:Int = 0
    fun getReferenceSize() = referenceSize
    /**
     * Holds the animation that each drawClockX method paints last, after its final translate and
     * scale. It is rebuilt by every setupLottie call.
     */
    private var lottieDrawable: LottieDrawable?=null
    /**
     * Result of the synchronous asset load. It stays null when clockType matches none of the asset
     * branches in setupLottie.
     */
    private var lottieComposition: LottieResult<LottieComposition>?=null
    /**
     * Overwritten at the start of each drawClockX call from ClockConfig.scale, then used only to
     * derive that frame's drag limits.
     */
    private var size: Float=0f
    /**
     * Replaced with a fresh Calendar at the start of every onDraw, so each frame shows the time at
     * which it was drawn.
     */
    private var calendar: Calendar? = null
    /**
     * Shared by every draw helper and mutated in place (shader, color, style, stroke width, cap).
     * Each helper therefore sets the properties it needs before drawing.
     */
    private var paint: Paint = Paint()
    private var shadowPaint: Paint = Paint()
    private val matrix = Matrix()
    /**
     * Pointer id whose movement drives dragging; -1 means no pointer is being tracked.
     */
    private var activePointerId = -1
    private val scaleDetector: ScaleGestureDetector

    private var adcaFont: Typeface?=null
    private var algerianFont: Typeface?=null
    private var copperFont: Typeface?=null
    private var regularFont: Typeface?=null
    private var boldFont: Typeface?=null
    private var monoFont: Typeface?=null

    /**
     * Read once from the system setting in the primary constructor. Switching the phone's
     * 12/24-hour setting later does not change an existing view.
     */
    private var is24Hour:Boolean=false
    private var logTag="AnimatedClockLog"
    /**
     * Invoked from onTouchEvent on a touch that arrives while ClockConfig.enabled is false.
     */
    var loadAdOnTouch: (() -> Unit)? = null

    /**
     * Builds anti-aliased paints with bitmap filtering off and centered text, so every drawText x
     * coordinate is the horizontal middle of the string. It also loads all six asset fonts and
     * sets referenceSize before the first draw. Property initializers such as clockType = 0 have
     * already run, so the setupLottie call here finds no matching asset.
     */
    @SuppressLint("InlinedApi")
    constructor(context: Context) : super(context) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isFilterBitmap=false
        shadowPaint.isFilterBitmap=false
        paint.textAlign = Paint.Align.CENTER
        scaleDetector = ScaleGestureDetector(context, ScaleListener())

        // A software layer makes this view render through the CPU instead of the
        // hardware-accelerated pipeline.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)

        adcaFont = Typeface.createFromAsset(context.assets, "fonts/adca_font.ttf")
        algerianFont = Typeface.createFromAsset(context.assets, "fonts/algerian_regular.ttf")
        copperFont = Typeface.createFromAsset(context.assets, "fonts/copper_font.ttf")
        regularFont = Typeface.createFromAsset(context.assets, "fonts/fontI.TTF")
        boldFont = Typeface.createFromAsset(context.assets, "fonts/fontBoldI.TTF")
        monoFont = Typeface.createFromAsset(context.assets, "fonts/monotonregular.ttf")

        referenceSize = 720 // reference size in dp that all layout positions are derived from

        is24Hour = DateFormat.is24HourFormat(context)
        setupLottie()
        Log.d(logTag, "0")

    }
    private var clockType:Int=0
    /**
     * Runs the primary constructor first, which already built a Lottie drawable while clockType
     * was still 0. It then stores the chosen type and calls setupLottie again, replacing that
     * drawable with one loaded for this type.
     */
    @SuppressLint("SuspiciousIndentation", "ClickableViewAccessibility")
    constructor(context: Context, n: Int):this(context) {
        Log.d(logTag, "n $n")
        clockType=n
        setupLottie()

    }
    /**
     * Draws the face for clockType 2: weekday, a filled bar, a large hour, smaller minutes, an
     * AM/PM label in 12-hour mode, seconds, day and month, and year. All coordinates are dp
     * fractions of referenceSize inside the space that ClockConfig has translated and scaled.
     */
    private fun drawClockFive(canvas: Canvas) {

        // Example: scale 0.5 gives 720 / 5.5 / 2 × (0.5 × 9.2) ≈ 301.1 dp, which is about 602 px
        // at density 2. The four clamps below use this value.
        size = dpToPx(referenceSize / 5.5f / 2 * (ClockConfig.scale * 9.2f))
        // Clamps the drag offset before it is used, and writes the clamped value back into
        // ClockConfig so later touches continue from the limit. With size 602 px, x stays between
        // about -86 px and width - 708 px. y stays between 80 px and height - 502 px.
        if (ClockConfig.clockWidth < -size / 7f) {
            ClockConfig.clockWidth = -size / 7f
        }
        if (ClockConfig.clockHeight < 80f) {
            ClockConfig.clockHeight = 80f
        }
        if (ClockConfig.clockWidth > canvas.width - size / .85f) {
            ClockConfig.clockWidth = canvas.width - size / .85f
        }
        if (ClockConfig.clockHeight > canvas.height - size / 1.2f) {
            ClockConfig.clockHeight = canvas.height - size / 1.2f
        }
        // Every position below is multiplied by ClockConfig.scale, so at scale 0.5 a 400 dp x
        // position lands 200 dp to the right of the offset.
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()

        // If calendar or the font is null, the elvis `return` exits drawClockFive itself, so the
        // rest of the face and the Lottie overlay are skipped for this frame. The text is
        // uppercased with Locale.ROOT so the result does not depend on the device language.
        paint.drawTimeText(-1, "EEEE", 45f, Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 9f), textPaint)
        }
        drawFillRect(context,paint,canvas, Color.parseColor("#A9FF00"),dpToPx(referenceSize / 3f),dpToPx(referenceSize / 7.5f),dpToPx(referenceSize / 1.28f),dpToPx(referenceSize / 7f))

        // Draw the time text
        paint.drawTimeText(Color.parseColor("#A9FF00"), if (is24Hour) "HH" else "hh", 160f, Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 2.2f), dpToPx(referenceSize / 3.2f), textPaint)
        }
        paint.drawTimeText(-1, "mm", 80f, Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.45f), dpToPx(referenceSize / 4.2f), textPaint)
        }
        // The AM/PM marker ("a") is only drawn in 12-hour mode, because 24-hour text needs none.
        if (!is24Hour)
            drawTimeTextWithRect(paint,shadowPaint, "AM", false, -1, "a", 25f, 10f, Paint.Style.FILL,Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, t, _, _ ->
                canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.45f), dpToPx(referenceSize / 5.6f), t)
            }
        drawTimeTextWithRect(paint,shadowPaint, "00 SEC", false, -1, "ss", 40f, 10f, Paint.Style.FILL,Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, t, _, _ ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.45f), dpToPx(referenceSize / 3.2f), t)
        }
        paint.drawTimeText(-1, "dd MMMM", 40f, Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 2.6f), textPaint)
        }
        paint.drawTimeText(-1, "yyyy", 40f, Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 2.2f), textPaint)
        }

        // Moves the origin for the Lottie overlay by 116.1 dp right and 72 dp up, measured in the
        // already scaled space, then enlarges it by 12 %.
        canvas.translate(dpToPx(referenceSize / 6.2f), dpToPx(-referenceSize / 10f))
        canvas.scale(1.12f, 1.12f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()


    }

    /**
     * Draws the face for clockType 5 in the Algerian font: weekday, hours and minutes, year and
     * short month. It uses the same clamp, translate and scale sequence as the other faces, with
     * limits derived from a 9.5 multiplier.
     */
    @SuppressLint("DrawAllocation")
    private fun drawClockFour(canvas: Canvas) {

        // Example: scale 0.5 gives 720 / 5.5 / 2 × 4.75 ≈ 310.9 dp. The lower x limit is then
        // -size / 5 and the upper one is width - size / 0.88.
        size = dpToPx(referenceSize / 5.5f / 2 * (ClockConfig.scale * 9.5f))
        if (ClockConfig.clockWidth < -size / 5f) {
            ClockConfig.clockWidth = -size / 5f
        }
        if (ClockConfig.clockHeight < size / 9.5f) {
            ClockConfig.clockHeight = size / 9.5f
        }
        if (ClockConfig.clockWidth > canvas.width - size / .88f) {
            ClockConfig.clockWidth = canvas.width - size / .88f
        }
        if (ClockConfig.clockHeight > canvas.height - size / 1.24f) {
            ClockConfig.clockHeight = canvas.height - size / 1.24f
        }
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()

        paint.drawTimeText(-1, "EEEE", 45f, Paint.Style.FILL, "en",  context, calendar ?: return, algerianFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 8f), textPaint)
        }
        // "HH:mm" or "hh:mm" keeps hours and minutes in one string centered at 400 dp.
        paint.drawTimeText(Color.parseColor("#00EEFE"), if (is24Hour) "HH:mm" else "hh:mm", 90f, Paint.Style.FILL, "en",  context, calendar ?: return, algerianFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 4f), textPaint)
        }
        paint.drawTimeText(Color.parseColor("#00EEFE"), "yyyy", 45f, Paint.Style.FILL, "en",  context, calendar ?: return, algerianFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.5f), dpToPx(referenceSize / 3f), textPaint)
        }
        paint.drawTimeText(-1, "MMM", 45f, Paint.Style.FILL, "en",  context, calendar ?: return, algerianFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 2.4f), dpToPx(referenceSize / 3f), textPaint)
        }

        // Same Lottie placement as the other faces except drawClockTwo: 116.1 dp right, 72 dp up,
        // then ×1.12.
        canvas.translate(dpToPx(referenceSize / 6.2f), dpToPx(-referenceSize / 10f))
        canvas.scale(1.12f, 1.12f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()

    }

    /**
     * Draws the face for clockType 1: weekday, a divider line, hours through seconds, an AM/PM
     * label in 12-hour mode, month and year, a second divider, and the two ring arcs.
     */
    @SuppressLint("ResourceType")
    private fun drawClockOne(canvas: Canvas) {

        // Example: scale 0.5 gives size ≈ 310.9 dp, about 622 px at density 2. x is then clamped
        // to between about -138 px and width - 691 px.
        size = dpToPx(referenceSize / 5.5f / 2 * (ClockConfig.scale * 9.5f))
        if (ClockConfig.clockWidth < -size / 4.5f) {
            ClockConfig.clockWidth = -size / 4.5f
        }
        if (ClockConfig.clockHeight < size / 9.5f) {
            ClockConfig.clockHeight = size / 9.5f
        }
        if (ClockConfig.clockWidth > canvas.width - size / .9f) {
            ClockConfig.clockWidth = canvas.width - size / .9f
        }
        if (ClockConfig.clockHeight > canvas.height - size / 1.25f) {
            ClockConfig.clockHeight = canvas.height - size / 1.25f
        }
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()
        // Draw the weekday text
        paint.drawTimeText(Color.parseColor("#1EF89B"), "EEEE", 45f, Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 4.6f), textPaint)
        }
        // The shader is cleared so the solid color below takes effect. drawLine strokes with
        // strokeWidth, here 5 px, from 240 dp to 562.5 dp at y = 180 dp.
        paint.shader = null
        paint.color = Color.parseColor("#1EF89B")
        paint.strokeWidth = 5f
        canvas.drawLine(dpToPx(referenceSize / 3f), dpToPx(referenceSize / 4f), dpToPx(referenceSize / 1.28f), dpToPx(referenceSize / 4f), paint)
        // Draw the time text
        paint.drawTimeText(-1, if (is24Hour) "HH:mm:ss" else "hh:mm:ss", 70f, Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, paint ->
            val x = if (is24Hour) (dpToPx(
                referenceSize.toFloat() / 1.8f)) else (dpToPx(referenceSize.toFloat() / 2f))
            val y = dpToPx(referenceSize / 2.75f)
            canvas.drawText(if (is24Hour) text.uppercase(Locale.ROOT) else text.uppercase(Locale.ROOT), x, y, paint)
        }


        if (!is24Hour)
        paint.drawTimeText(Color.parseColor("#F3941F"), "a", 35f, Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.3f), dpToPx(referenceSize / 2.75f), textPaint)
        }
        paint.drawTimeText(Color.parseColor("#F3951E"), "MMM yyyy", 45f, Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 2.1f), textPaint)
        }


        paint.shader = null
        paint.color = Color.parseColor("#1EF89B")
        paint.strokeWidth = 5f
        canvas.drawLine(dpToPx(referenceSize / 3f), dpToPx(referenceSize / 2.5f), dpToPx(referenceSize / 1.28f), dpToPx(referenceSize / 2.5f), paint)
        // The track ring runs on the oval from (194.6, 10) to (610.2, 423.5) dp. The progress ring
        // uses that oval grown by 25 dp on each side, so the two arcs form concentric rings 20 dp
        // thick.
        drawTrackRing(canvas, dpToPx(20f))
        drawProgressRing(canvas, dpToPx(20f))

        canvas.translate(dpToPx(referenceSize / 6.2f), dpToPx(-referenceSize / 10f))
        canvas.scale(1.12f, 1.12f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()

    }

    /**
     * Draws the face for clockType 6: an AM/PM label in 12-hour mode, a large hours-and-minutes
     * string, three gradient-filled boxes each holding text, and the year below them.
     */
    @SuppressLint("DrawAllocation")
    private fun drawClockSix(canvas: Canvas) {

        size = dpToPx(referenceSize / 5.5f / 2 * (ClockConfig.scale * 9.2f))
        if (ClockConfig.clockWidth < -size / 7f) {
            ClockConfig.clockWidth = -size / 7f
        }
        if (ClockConfig.clockHeight < 80f) {
            ClockConfig.clockHeight = 80f
        }
        if (ClockConfig.clockWidth > canvas.width - size / .85f) {
            ClockConfig.clockWidth = canvas.width - size / .85f
        }
        if (ClockConfig.clockHeight > canvas.height - size / 1.2f) {
            ClockConfig.clockHeight = canvas.height - size / 1.2f
        }
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()

        if (!is24Hour)
        paint.drawTimeText(-1, "a", 45f, Paint.Style.FILL, "en",  context, calendar ?: return, regularFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 7f), textPaint)
        }
        paint.drawTimeText(-1, if (is24Hour) "HH:mm" else "hh:mm", 120f, Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 3.6f), textPaint)
        }
        // The box is sized from the text measure passed as r: it extends r.width() / 1.2 on each
        // side of x and runs from r.height() × 5/3 above the baseline to r.height() / 1.5 below
        // it. Example: r 60 × 30 gives a 100-wide box from y - 50 to y + 20. The gradient's start
        // and end share the same x, so its colors change only from top to bottom.
        drawTimeTextWithRect(paint,shadowPaint, "000", false, -1, "MMM", 40f, 10f, Paint.Style.FILL,Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return,){     text, t,r,p->
            p.shader = LinearGradient(dpToPx(referenceSize / 2.54f) - r.width() / 1.2f, dpToPx(referenceSize / 2.5f) - r.height() - r.height() / 1.5f, dpToPx(referenceSize / 2.54f) - r.width() / 1.2f, dpToPx(referenceSize / 2.5f) + r.height() / 1.5f, Color.parseColor("#FACF00"), Color.parseColor("#F08400"), Shader.TileMode.CLAMP)
            // Only the top-left and bottom-right corners are rounded, with 40 dp radii. The middle
            // box keeps every corner square, and the right box mirrors this one with top-right and
            // bottom-left rounded.
            val path =
                createRoundedPath(
                    dpToPx(referenceSize / 2.54f) - r.width() / 1.2f,
                    dpToPx(referenceSize / 2.5f) - r.height() - r.height() / 1.5f,  // top (height of the path cut)
                    dpToPx(referenceSize / 2.54f) + r.width() / 1.2f,
                    dpToPx(referenceSize / 2.5f) + r.height() / 1.5f,  // bottom
                    dpToPx(40f), dpToPx(40f),
                    isTopLeftRounded = true,
                    isTopRightRounded = false,
                    isBottomLeftRounded = false,
                    isBottomRightRounded = true
                )
            // The box is filled before its text is drawn, so the text appears on top of the
            // gradient.
            path?.let { canvas.drawPath(it, p) }
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 2.54f), dpToPx(referenceSize / 2.5f), t)
        }
        drawTimeTextWithRect(paint,shadowPaint, "000", false, -1, "dd", 40f, 10f, Paint.Style.FILL,Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return,){     text, t,r,p->
            p.shader = LinearGradient(dpToPx(referenceSize / 1.8f) - r.width() / 1.2f, dpToPx(referenceSize / 2.5f) - r.height() - r.height() / 1.5f, dpToPx(referenceSize / 1.8f) - r.width() / 1.2f, dpToPx(referenceSize / 2.5f) + r.height() / 1.5f, Color.parseColor("#F16E4F"), Color.parseColor("#F40262"), Shader.TileMode.CLAMP)
            val path =
                createRoundedPath(
                    dpToPx(referenceSize / 1.8f) - r.width() / 1.2f,
                    dpToPx(referenceSize / 2.5f) - r.height() - r.height() / 1.5f,  // top (height of the path cut)
                    dpToPx(referenceSize / 1.8f )+ r.width() / 1.2f,
                    dpToPx(referenceSize / 2.5f) + r.height() / 1.5f,  // bottom
                    dpToPx(40f), dpToPx(40f),
                    isTopLeftRounded = false,
                    isTopRightRounded = false,
                    isBottomLeftRounded = false,
                    isBottomRightRounded = false
                )
            path?.let { canvas.drawPath(it, p) }
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 2.5f), t)
        }
        // Third box, centered at 514.3 dp; it uses the same "MMM" pattern as the first box at
        // 283.5 dp.
        drawTimeTextWithRect(paint,shadowPaint, "000", false, -1, "MMM", 40f, 10f, Paint.Style.FILL,Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return,){     text, t,r,p->
            p.shader = LinearGradient(dpToPx(referenceSize / 1.4f) - r.width() / 1.2f, dpToPx(referenceSize / 2.5f) - r.height() - r.height() / 1.5f, dpToPx(referenceSize / 1.4f) - r.width() / 1.2f, dpToPx(referenceSize / 2.5f) + r.height() / 1.5f, Color.parseColor("#51ECFF"), Color.parseColor("#3DA9FF"), Shader.TileMode.CLAMP)
            val path =
                createRoundedPath(
                    dpToPx(referenceSize / 1.4f) - r.width() / 1.2f,
                    dpToPx(referenceSize / 2.5f) - r.height() - r.height() / 1.5f,  // top (height of the path cut)
                    dpToPx(referenceSize / 1.4f) + r.width() / 1.2f,
                    dpToPx(referenceSize / 2.5f) + r.height() / 1.5f,  // bottom
                    dpToPx(40f), dpToPx(40f),
                    isTopLeftRounded = false,
                    isTopRightRounded = true,
                    isBottomLeftRounded = true,
                    isBottomRightRounded = false
                )
            path?.let { canvas.drawPath(it, p) }
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.4f), dpToPx(referenceSize / 2.5f), t)
        }
        paint.drawTimeText(-1,"yyyy", 40f, Paint.Style.FILL, "en",  context, calendar ?: return, adcaFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 2f), textPaint)
        }

        canvas.translate(dpToPx(referenceSize / 6.2f), dpToPx(-referenceSize / 10f))
        canvas.scale(1.12f, 1.12f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()

    }

    /**
     * Draws the face for clockType 4: a gradient-filled oval behind an AM/PM label in 12-hour
     * mode, the weekday in the Copper font, a large monospace hours-and-minutes string, and month
     * and year.
     */
    @SuppressLint("DrawAllocation")
    private fun drawClockThree(canvas: Canvas) {

        size = dpToPx(referenceSize / 5.5f / 2 * (ClockConfig.scale * 9.5f))
        if (ClockConfig.clockWidth < -size / 5f) {
            ClockConfig.clockWidth = -size / 5f
        }
        if (ClockConfig.clockHeight < size / 9.5f) {
            ClockConfig.clockHeight = size / 9.5f
        }
        if (ClockConfig.clockWidth > canvas.width - size / .88f) {
            ClockConfig.clockWidth = canvas.width - size / .88f
        }
        if (ClockConfig.clockHeight > canvas.height - size / 1.24f) {
            ClockConfig.clockHeight = canvas.height - size / 1.24f
        }
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()

        // The gradient runs diagonally from the oval's top-left corner toward its lower right. Its
        // end x is 25 dp inside the oval's right edge.
        paint.shader = LinearGradient(
            dpToPx(referenceSize / 3.7f) - dpToPx(25f),
            dpToPx(10f) - dpToPx(25f),
            dpToPx(referenceSize / 1.18f) - dpToPx(25f),
            dpToPx(referenceSize / 1.7f) + dpToPx(25f),
            Color.parseColor("#2AA4AB"),
            Color.parseColor("#0DD215"),
            Shader.TileMode.CLAMP
        )
        paint.style = Paint.Style.FILL

        // With FILL style and a 360° sweep, drawArc paints the whole oval whatever the start
        // angle, and useCenter has no visible effect.
        canvas.drawArc(
            RectF(
                dpToPx(referenceSize / 3.7f) - dpToPx(25f),  // Expanded x-coordinate
                dpToPx(10f) - dpToPx(25f),  // Expanded y-coordinate
                dpToPx(referenceSize / 1.18f) + dpToPx(25f),  // Expanded x-coordinate
                dpToPx(referenceSize / 1.7f) + dpToPx(25f)  // Expanded y-coordinate
            ),
            90f, 360f, false, paint
        )
        // The shader is cleared after the oval so that the text helpers start from a paint without
        // the gradient.
        paint.shader = null
        if (!is24Hour)
        paint.drawTimeText(-1, "a", 45f, Paint.Style.FILL, "en",  context, calendar ?: return, monoFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 7f), textPaint)
        }
        // Weekday and month-year go through drawTimeTextWithRect with true and a STROKE second
        // style; the other faces pass false or FILL here.
        drawTimeTextWithRect(paint,shadowPaint, "EEEE", true, -1, "EEEE", 35f, 10f, Paint.Style.FILL,Paint.Style.STROKE, "en",  context, calendar ?: return,  copperFont ?: return) { text, t, _, _ ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 5f), t)
        }
        paint.drawTimeText(-1, if (is24Hour) "HH:mm" else "hh:mm", 120f, Paint.Style.FILL, "en",  context, calendar ?: return, monoFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 3.2f), textPaint)
        }
        drawTimeTextWithRect(paint,shadowPaint, "MMM yyyy", true, -1, "MMM yyyy", 35f, 10f,Paint.Style.FILL, Paint.Style.STROKE, "en",  context, calendar ?: return, copperFont ?: return) { text, t, _, _ ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 2.4f), t)
        }

        canvas.translate(dpToPx(referenceSize / 6.2f), dpToPx(-referenceSize / 10f))
        canvas.scale(1.12f, 1.12f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()

    }


    /**
     * Draws the face for clockType 3: an AM/PM label in 12-hour mode, the weekday, two thick
     * orange divider lines around hours through seconds, full month and year, and a gradient outer
     * ring.
     */
    @SuppressLint("DrawAllocation")
    private fun drawClockTwo(canvas: Canvas) {

        size = dpToPx(referenceSize / 5.5f / 2 * (ClockConfig.scale * 9.5f))
        if (ClockConfig.clockWidth < -size / 5f) {
            ClockConfig.clockWidth = -size / 5f
        }
        if (ClockConfig.clockHeight < size / 9.5f) {
            ClockConfig.clockHeight = size / 9.5f
        }
        if (ClockConfig.clockWidth > canvas.width - size / .88f) {
            ClockConfig.clockWidth = canvas.width - size / .88f
        }
        if (ClockConfig.clockHeight > canvas.height - size / 1.24f) {
            ClockConfig.clockHeight = canvas.height - size / 1.24f
        }
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()


        if (!is24Hour)
        paint.drawTimeText(-1, "a", 35f, Paint.Style.FILL, "en",  context, calendar ?: return, copperFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 7f), textPaint)
        }
        drawTimeTextWithRect(paint,shadowPaint, "EEEE", true, -1, "EEEE", 35f, 10f, Paint.Style.FILL,Paint.Style.FILL, "en",  context, calendar ?: return,  copperFont ?: return) { text, t, _, _ ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 5f), t)
        }

        // The divider width is set in dp (8 dp) rather than raw pixels, and the round cap extends
        // each end by half that width.
        paint.shader = null
        paint.color = Color.parseColor("#F85E16")
        paint.strokeWidth = dpToPx(8f)
        paint.strokeCap = Paint.Cap.ROUND
        canvas.drawLine(dpToPx(referenceSize / 3f), dpToPx(referenceSize / 4f), dpToPx(referenceSize / 1.28f), dpToPx(referenceSize / 4f), paint)

        paint.drawTimeText(-1, if (is24Hour) "HH:mm:ss" else "hh:mm:ss", 75f, Paint.Style.FILL, "en",  context, calendar ?: return,  copperFont ?: return) { text, textPaint ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 3.1f), textPaint)
        }
        drawTimeTextWithRect(paint,shadowPaint, "MMMM yyyy", true, -1, "MMMM yyyy", 30f, 10f, Paint.Style.FILL,Paint.Style.FILL, "en",  context, calendar ?: return,copperFont ?: return) { text, t, _, _ ->
            canvas.drawText(text.uppercase(Locale.ROOT), dpToPx(referenceSize / 1.8f), dpToPx(referenceSize / 2.2f), t)
        }
        // These stroke properties are set again because the text helpers called in between share
        // the same paint.
        paint.shader = null
        paint.color = Color.parseColor("#F85E16")
        paint.strokeWidth = dpToPx(8f)
        paint.strokeCap = Paint.Cap.ROUND

        canvas.drawLine(dpToPx(referenceSize / 3f), dpToPx(referenceSize / 2.5f), dpToPx(referenceSize / 1.28f), dpToPx(referenceSize / 2.5f), paint)

        // Unlike drawClockOne, this face draws a single full 360° ring on the unexpanded oval, 10
        // dp thick.
        drawOuterArc(canvas, dpToPx(10f))

        // This face places Lottie 107.5 dp right and 92.3 dp up and scales it by 1.15. The other
        // faces use 116.1 dp, 72 dp and 1.12.
        canvas.translate(dpToPx(referenceSize / 6.7f), dpToPx(-referenceSize / 7.8f))
        canvas.scale(1.15f, 1.15f)
        lottieDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()

    }

    /**
     * Creates a new LottieDrawable and loads the asset for clockType synchronously on the calling
     * thread. Each clock type maps to the asset with the same number as its draw method: type 2
     * draws drawClockFive and loads digital_clock_5. Any other type leaves lottieComposition
     * unchanged.
     */
    private fun setupLottie() {
        lottieDrawable = LottieDrawable().apply { enableMergePathsForKitKatAndAbove(true) }
        // The view is the drawable's callback, so the drawable can ask this view to redraw it.
        lottieDrawable?.callback = this
        when (clockType) {
            1 -> lottieComposition = LottieCompositionFactory.fromAssetSync(context, "digital_clock_1.json")
            5 -> lottieComposition = LottieCompositionFactory.fromAssetSync(context, "digital_clock_4.json")
            3 -> lottieComposition = LottieCompositionFactory.fromAssetSync(context, "digital_clock_2.json")
            2 -> lottieComposition = LottieCompositionFactory.fromAssetSync(context, "digital_clock_5.json")
            4 -> lottieComposition = LottieCompositionFactory.fromAssetSync(context, "digital_clock_3.json")
            6 -> lottieComposition = LottieCompositionFactory.fromAssetSync(context, "digital_clock_6.json")
        }

        // With no matching asset, `lottieComposition` is null and a null composition is passed
        // here.
        lottieDrawable?.setComposition(lottieComposition?.value)
        // -1 is the repeat count for endless looping.
        lottieDrawable?.setRepeatCount(-1)
        // On API 24 and below the bounds are set from the intrinsic size
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // On API 24 and lower the bounds center the animation horizontally on the current
            // origin and place it entirely above it. Example: 200 × 100 gives (-100, -100, 100,
            // 0). The `!!` throws if lottieDrawable were null, but it was assigned two lines
            // above.
            val width = lottieDrawable?.intrinsicWidth!!
            val height = lottieDrawable?.intrinsicHeight!!
            lottieDrawable?.setBounds(-width / 2, -height, width / 2, 0)
        }
        lottieDrawable?.setSafeMode(true)
        // Every animation frame invalidates the view, which triggers onDraw independently of the
        // redraw handler.
        lottieDrawable?.addAnimatorUpdateListener { invalidate() }
        lottieDrawable?.start()


    }

    /**
     * Exposes the dp-to-pixel conversion to other code in the module.
     */
    internal fun toPixels(dp: Float) = dpToPx(dp)
    /**
     * Multiplies by the display density; for example, 20 dp at density 2.0 is 40 px. It is called
     * many times per frame for the same values.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    }

    /**
     * Strokes a full ring on the oval from (194.6, 10) to (610.2, 423.5) dp with a diagonal
     * two-color gradient. MIRROR tiling reflects the gradient beyond its end points instead of
     * holding the end colors.
     */
    private fun drawOuterArc(canvas: Canvas, thickness: Float) {
        paint.style = Paint.Style.STROKE
        // Define the gradient
        paint.shader = LinearGradient(
            dpToPx(referenceSize / 3.7f),
            dpToPx(10f),  // Top of the arc (same as top of the oval in the arc)
            dpToPx(referenceSize / 1.18f),
            dpToPx(referenceSize / 1.7f),  // Bottom of the arc
            Color.parseColor("#1916FF"),
            Color.parseColor("#FF5A0C"),
            Shader.TileMode.MIRROR
        )

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = thickness
        // A 0° start with a 360° sweep closes the ring, so the round cap set earlier by
        // drawClockTwo does not show.
        canvas.drawArc(
            RectF(
                dpToPx(referenceSize / 3.7f),
                dpToPx(10f),
                dpToPx(referenceSize / 1.18f),
                dpToPx(referenceSize / 1.7f)
            ),
            0f, 360f, false, paint
        )
        paint.shader = null


    }


    /**
     * Draws two arcs on the oval grown by 25 dp on each side. First it draws a solid half ring
     * from 90° (bottom) clockwise through the left side to the top. Then it draws a 300° arc from
     * -90° (top) clockwise, ending at 210°. The first arc uses paint.color because the caller
     * leaves the shader null; the second arc's gradient has identical start and end colors, so it
     * appears as one flat color.
     */
    private fun drawProgressRing(canvas: Canvas, thickness: Float) {
        paint.color = Color.parseColor("#794C12")
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = thickness
        canvas.drawArc(
            RectF(
                dpToPx(referenceSize / 3.7f) - dpToPx(25f),  // Expanded x-coordinate
                dpToPx(10f) - dpToPx(25f),  // Expanded y-coordinate
                dpToPx(referenceSize / 1.18f) + dpToPx(25f),  // Expanded x-coordinate
                dpToPx(referenceSize / 1.7f) + dpToPx(25f)
            ),
            90f, 180f, false, paint
        )
        // Overlap check: the second arc covers 270° to 210°, going clockwise through 0° and 180°.
        // It is drawn after the half ring, so it paints over all of it except the 210° to 270°
        // stretch.
        paint.style = Paint.Style.STROKE
        // Define the gradient with expanded coordinates
        paint.shader = LinearGradient(
            dpToPx(referenceSize / 3.7f) - dpToPx(25f),  // Expanded x-coordinate
            dpToPx(10f) - dpToPx(25f),  // Expanded y-coordinate
            dpToPx(referenceSize / 1.18f) + dpToPx(25f),  // Expanded x-coordinate
            dpToPx(referenceSize / 1.7f) + dpToPx(25f),  // Expanded y-coordinate
            Color.parseColor("#F3941E"),
            Color.parseColor("#F3941E"),
            Shader.TileMode.CLAMP
        )

        // Set the paint properties
        paint.style = Paint.Style.STROKE
        // The round cap rounds both ends of the 300° arc; these are visible because the arc is not
        // closed.
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = thickness

        // Draw the arc
        canvas.drawArc(
            RectF(
                dpToPx(referenceSize / 3.7f) - dpToPx(25f),  // Expanded x-coordinate
                dpToPx(10f) - dpToPx(25f),  // Expanded y-coordinate
                dpToPx(referenceSize / 1.18f) + dpToPx(25f),  // Expanded x-coordinate
                dpToPx(referenceSize / 1.7f) + dpToPx(25f)  // Expanded y-coordinate
            ),
            -90f, 300f, false, paint
        )
        // The shader is cleared so that later solid-color drawing with this paint is not tinted by
        // the gradient.
        paint.shader = null
    }

    /**
     * Draws two arcs on the unexpanded oval: a half ring in a dark color from 90° clockwise to
     * 270°, then a 220° arc from the top (-90°) clockwise to 130°. The second arc overlays the
     * first from 90° to 130°; the dark half stays visible from 130° to 270°.
     */
    private fun drawTrackRing(canvas: Canvas, thickness: Float) {
        paint.color = Color.parseColor("#0D3E29")
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = thickness
        // Angles follow Canvas convention: 0° is at three o'clock and positive sweeps run
        // clockwise.
        canvas.drawArc(
            RectF(
                dpToPx(referenceSize / 3.7f),
                dpToPx(10f),
                dpToPx(referenceSize / 1.18f),
                dpToPx(referenceSize / 1.7f)
            ),
            90f, 180f, false, paint
        )
        // Both gradient stops share one color, so this shader paints the arc uniformly.
        paint.style = Paint.Style.STROKE

        // Define the gradient
        paint.shader = LinearGradient(
            dpToPx(referenceSize / 3.7f),
            dpToPx(10f),  // Top of the arc (same as top of the oval in the arc)
            dpToPx(referenceSize / 1.18f),
            dpToPx(referenceSize / 1.7f),  // Bottom of the arc
            Color.parseColor("#1EF89A"),
            Color.parseColor("#1EF89A"),
            Shader.TileMode.CLAMP  // Tile mode (determines how the gradient repeats outside the shape's bounds)
        )

        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = thickness
        canvas.drawArc(
            RectF(
                dpToPx(referenceSize / 3.7f),
                dpToPx(10f),
                dpToPx(referenceSize / 1.18f),
                dpToPx(referenceSize / 1.7f)
            ),
            -90f, 220f, false, paint
        )
        // Leaves the shader null for drawProgressRing, whose first arc relies on paint.color.
        paint.shader = null
    }


   /**
    * Removing any pending runnable first keeps exactly one redraw chain queued, however many times
    * this is called.
    */
   private fun startRedrawLoop() {
        redrawHandler.removeCallbacks(redrawRunnable)
        redrawHandler.postDelayed(redrawRunnable, 1L)
    }

    /**
     * Bound to the main looper, so redrawRunnable always runs on the UI thread.
     */
    private val redrawHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after each run, so the chain continues until onDetachedFromWindow removes it.
     */
    private val redrawRunnable: Runnable = object : Runnable {
        override fun run() {
            // Trigger onDraw on the main thread
            postInvalidate()
            // Schedule next redraw after 1 ms
            redrawHandler.postDelayed(this, 1L)
        }
    }

    /**
     * Before the first layout the width is 0, so the loop is started from onSizeChanged instead. A
     * re-attached view that keeps its size restarts it here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (width > 0) startRedrawLoop()
        lottieDrawable?.resumeAnimation()
    }

    /**
     * Stops the redraw chain and the animation before the superclass detaches, so no callbacks
     * keep the detached view drawing.
     */
    override fun onDetachedFromWindow() {
        redrawHandler.removeCallbacks(redrawRunnable)
        lottieDrawable?.pauseAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Fills the whole canvas with black, then draws the selected face on top. A clockType without
     * a branch, such as 0, shows only black.
     */
    override fun onDraw(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        canvas.drawRect(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), paint)
        // Captured before any drawClockX call, which is why those methods never see calendar as
        // null during onDraw.
        calendar = Calendar.getInstance()
        // Type numbers do not match method names: 2 draws Five, 3 draws Two, 4 draws Three and 5
        // draws Four. Only 1 and 6 match.
        when (clockType) {
            1 -> {                drawClockOne(canvas)
            }
            2 -> {                drawClockFive(canvas)
            }
            3 -> {                drawClockTwo(canvas)
            }
            4 -> {                drawClockThree(canvas)
            }
            5 -> {                drawClockFour(canvas)
            }
            6 -> {               drawClockSix(canvas)
            }
        }

        super.onDraw(canvas)
    }

    /**
     * Pinch handling: changes ClockConfig.scale, which every drawClockX reads for its canvas scale
     * and its drag limits.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Multiplies so repeated pinch steps compound. Example: 0.4 × 1.5 = 0.6, which the
            // next line clamps to 0.5.
            ClockConfig.scale *= detector.scaleFactor
            // Keeps the scale between 0.2 and 0.5.
            ClockConfig.scale = 0.2f.coerceAtLeast(ClockConfig.scale.coerceAtMost(0.5f))
            matrix.setScale(ClockConfig.scale, ClockConfig.scale)
            invalidate()
            return true
        }
    }

    /**
     * Feeds every event to the scale detector first so pinches are recognized. It then uses
     * single-pointer movement to shift the clock offsets in ClockConfig, which the next draw
     * clamps.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(ev)
        val action = ev.action
        // The callback only fires while enabled is false. It is set to true right after, so later
        // touches skip it until other code clears the flag.
        if(!ClockConfig.enabled)
            loadAdOnTouch?.invoke()
        ClockConfig.enabled = true

        // Masking removes the pointer-index bits, so multi-touch events match the plain action
        // constants.
        when (action and MotionEvent.ACTION_MASK) {
            // Records where the first finger landed and which pointer to follow. Move deltas are
            // measured from here.
            MotionEvent.ACTION_DOWN -> {
                val x = ev.x
                val y = ev.y
                ClockConfig.posX = x
                ClockConfig.posY = y
                val pointerIndex = 0
                activePointerId = ev.getPointerId(pointerIndex)

            }

            // The delta since the last event is added to the offsets, so dragging 30 px right
            // moves the clock 30 px right before clamping.
            MotionEvent.ACTION_MOVE -> {

                val pointerIndex = ev.findPointerIndex(activePointerId)
                val x = ev.getX(pointerIndex)
                val y = ev.getY(pointerIndex)
                // During a pinch the offset is not moved, but the position below is still updated.
                // Without that update, the clock would jump by the whole pinch distance when the
                // pinch ends.
                if (!scaleDetector.isInProgress) {
                    val dx = x - ClockConfig.posX
                    val dy = y - ClockConfig.posY
                    ClockConfig.clockWidth += dx
                    ClockConfig.clockHeight += dy
                    invalidate()
                }
                // Updated on every move so each delta covers only the latest step.
                ClockConfig.posX = x
                ClockConfig.posY = y

            }

            MotionEvent.ACTION_UP -> activePointerId = -1

            // When the tracked finger lifts while another stays down, tracking switches to the
            // remaining finger. Its coordinates are copied so the next move does not jump.
            MotionEvent.ACTION_POINTER_UP -> {
                // Kotlin infix calls run left to right, so this is (action and mask) shr shift.
                // Example: 0x0106 and 0xff00 = 0x0100, shifted right by 8 gives pointer index 1.
                val pointerIndex =
                    ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = ev.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // Picks index 1 if the lifted finger was index 0, otherwise index 0. This
                    // covers the two-finger case.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    ClockConfig.posX = ev.getX(newPointerIndex)
                    ClockConfig.posY = ev.getY(newPointerIndex)
                    activePointerId = ev.getPointerId(newPointerIndex)
                }
            }

            MotionEvent.ACTION_CANCEL -> activePointerId = -1
        }
        // Returning true claims the whole gesture, so the view keeps receiving move and up events.
        return true
    }

    /**
     * Starts the redraw chain once the view has a nonzero width. An OutOfMemoryError thrown while
     * starting it is caught and printed instead of crashing.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        try {
            if (width > 0 || width > 0) {
                // Start the periodic redraw loop
                startRedrawLoop()
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

    }

}
