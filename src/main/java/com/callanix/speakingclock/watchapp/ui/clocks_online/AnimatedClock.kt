/*
 * Draws one of eight animated watch faces onto a View. Each face has a black background, a
 * radial-gradient disc, time and date text with decorative boxes, bars or rings, and a looping
 * Lottie animation on top. ClockConfig holds the shared state: the selected mode picks the Lottie
 * asset at construction and the face method in onDraw, while clockWidth, clockHeight and scale
 * place and size the face. onDraw takes a fresh Calendar each frame and hands the canvas to one
 * face method, which clamps the position, applies translate and scale, then paints its layers in
 * order. Lottie frame updates and a one-second handler chain trigger redraws, and touch input
 * drags and pinch-scales the face.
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

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import clock.ClockConfig
import clock.ClockDrawUtils

import com.airbnb.lottie.LottieDrawable
import com.callanix.speakingclock.watchapp.utils.batteryPercent
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl

import app.di.ColorIds
import app.di.ResourceIds

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory

/**
 * A custom View drawn in a software layer. Only a Context constructor is declared, so it is
 * created from code rather than inflated with attributes. Construction loads four asset fonts,
 * reads the 12/24-hour setting and the preference store, and loads the Lottie asset synchronously,
 * so building the view does file I/O on the calling thread.
 */
class AnimatedClock(context: Context) : View(context) {

    /**
     * Assigned in setupLottie, which init calls, so it is set before any draw, attach or detach
     * callback reads it. It holds the single animation that every face method draws last, on top
     * of its other layers.
     */
    private lateinit var lottieDrawable: LottieDrawable
    /**
     * Recomputed at the start of each face method from ClockConfig.scale. It feeds only the four
     * position clamps; no drawing is sized from it.
     */
    private var clockSize = 0f
    /**
     * Scratch state for the faces drawn by hand (drawClockOne, drawClockTwo, drawClockThree).
     * textBounds receives the measured sample string, text holds that sample, and dateFormat and
     * timeText hold the current pattern and its output. They are overwritten piece by piece during
     * a draw, so their values only matter within one call.
     */
    private var textBounds: Rect? = null
    /**
     * Set to Calendar.getInstance() at the top of onDraw. Each `calendar ?: return` in the face
     * methods ends that face early, skipping its remaining pieces and the animation, if it is
     * still null.
     */
    private var calendar: Calendar? = null
    private var timeText: String? = null
    private var dateFormat: SimpleDateFormat? = null
    private var text = ""

    /**
     * Shared by all face methods for the background, the disc, the boxes and most text. Its
     * shader, style, colour, size and typeface carry over from one piece to the next, which is why
     * the hand-drawn faces reset them before each piece. init replaces both paints with
     * anti-aliased instances.
     */
    private var paint = Paint()
    private var textPaint = Paint()
    /**
     * Optional hook that onTouchEvent runs on a touch while ClockConfig.enabled is false; the host
     * assigns it.
     */
    var loadAdOnTouch: (() -> Unit)? = null

    private val matrix = Matrix()
    /**
     * Id of the pointer whose movement drags the clock. The value -1 means no pointer is tracked;
     * ACTION_UP and ACTION_CANCEL set it.
     */
    private var activePointerId = -1

    private var layerMode = 1
    private var logTag = "AnimatedClockLog"
    /**
     * Created in init with ScaleListener, which multiplies ClockConfig.scale by each pinch factor
     * and clamps the result.
     */
    private val scaleDetector: ScaleGestureDetector
    /**
     * Typefaces loaded once in init and passed to the drawing helpers. Each `typeface ?: return`
     * ends the face method early if the typeface is null.
     */
    private var adcaTypeface: Typeface? = null
    private var copperTypeface: Typeface? = null

    /**
     * Converts density-independent pixels to screen pixels with the display density. For example,
     * 90 dp at density 2.75 gives 247.5 px. All layout values pass through it, so with designWidth
     * 720, toPixels(designWidth / 1.8f) is 400 dp in pixels.
     */
    internal fun toPixels(value: Float): Float {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics)
    }
    private var fontITypeface: Typeface? = null
    private var fontBoldTypeface: Typeface? = null

    private var animationFile: String? = null

    /**
     * Reference width in dp from which every position, radius and offset is derived by division.
     * init sets it to 720, so changing it shifts and resizes every face at once.
     */
    internal var designWidth = 0
    fun getDesignWidth() = designWidth
    /**
     * Read once in init from the system setting, so this instance never sees a later 12/24-hour
     * change. It chooses between hh and HH patterns and decides whether the AM/PM marker is drawn.
     */
    private var is24Hour = false
    /**
     * Label background that drawClockSix draws behind the AM/PM marker and the year; its bounds
     * are set again on every draw.
     */
    private var imageDrawable: Drawable? = null
    /**
     * Source of the localeString preference, which defaults to en. The hand-drawn faces use it for
     * their SimpleDateFormat locale and for uppercasing the measuring samples.
     */
    private var appPreference: AppPreference? = null
    /**
     * Bound to the main looper, so the once-a-second redraw chain runs on the UI thread.
     * startTicking and onDetachedFromWindow both clear every pending callback on it.
     */
    private val tickHandler = Handler(Looper.getMainLooper())

    /**
     * The paints are created first because setLayerType passes paint. setupLottie runs last and
     * starts the animation while the view is still unattached; onAttachedToWindow resumes it only
     * if it is not already animating.
     */
    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Bitmap filtering is off on both paints, so any scaled bitmap drawn through them is
        // sampled without smoothing.
        paint.isFilterBitmap = false
        textPaint.isFilterBitmap = false
        scaleDetector = ScaleGestureDetector(this.context, ScaleListener())
        // Renders the view into a software layer composited with paint, so all drawing here goes
        // through the software canvas rather than hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
        // createFromAsset throws if a font file is missing from assets, so a missing font makes
        // construction of the view fail.
        adcaTypeface = Typeface.createFromAsset(context.assets, "fonts/adca_font.ttf")
        copperTypeface = Typeface.createFromAsset(context.assets, "fonts/copper_font.ttf")
        fontITypeface = Typeface.createFromAsset(context.assets, "fonts/fontI.TTF")
        fontBoldTypeface = Typeface.createFromAsset(context.assets, "fonts/fontBoldI.TTF")
        designWidth = 720
        is24Hour = DateFormat.is24HourFormat(context)
        // The result is nullable, and drawClockSix reaches it only through ?. calls, so a null
        // drawable just leaves out the label background.
        imageDrawable = AppCompatResources.getDrawable(context, ResourceIds.labelBackground)
        Log.d(logTag, "n init")
        appPreference = AppPreferenceImpl(context)
        Log.d(logTag, "0")

        setupLottie()

    }

    /**
     * Builds the LottieDrawable, picks the JSON asset for the selected mode, loads it
     * synchronously and starts it looping. It runs only from init, so the asset matches the mode
     * at construction. A later mode change switches the face that onDraw draws but keeps the
     * animation loaded here.
     */
    private fun setupLottie() {
        lottieDrawable = LottieDrawable().apply {
            enableMergePathsForKitKatAndAbove(true)
        }
        // Setting the view as the drawable's callback lets the drawable ask this view to redraw
        // it.
        lottieDrawable.callback = this
        Log.d(logTag, "applYLottie: " + ClockConfig.getSelectedMode())
        // Mode n maps to the asset whose number matches the face method onDraw calls for n; for
        // example, mode 1 loads animated_4_clock.json and onDraw calls drawClockFour. A mode
        // outside 1 to 8 leaves animationFile null.
        when (ClockConfig.getSelectedMode()) {
            1 -> {
                animationFile = "animated_4_clock.json"
            }

            2 -> {
                animationFile = "animated_5_clock.json"
            }

            3 -> {
                animationFile = "animated_6_clock.json"
            }

            4 -> {
                animationFile = "animated_7_clock.json"
            }

            5 -> {
                animationFile = "animated_8_clock.json"
            }

            6 -> {
                animationFile = "animated_1_clock.json"
            }
            7 -> {
                animationFile = "animated_2_clock.json"
            }
            8 -> {
                animationFile = "animated_3_clock.json"
            }

        }
        // fromAssetSync blocks while the JSON is parsed. The cast on the next line needs a loaded
        // composition; a null value fails the cast and throws during construction.
        val compositionResult = LottieCompositionFactory.fromAssetSync(context, animationFile)
        lottieDrawable.setComposition(compositionResult.value as LottieComposition)
        // -1 is ValueAnimator.INFINITE, so the animation loops without end.
        lottieDrawable.setRepeatCount(-1)

        // Only on API 24 and below are explicit bounds set, centred horizontally on the origin and
        // extending upward from it. For a 400×300 intrinsic size the bounds are (-200, -300, 200,
        // 0), so the animation sits above the point the face methods translate to.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            lottieDrawable.intrinsicWidth.also { intrinsicWidth ->
                lottieDrawable.intrinsicHeight.also { intrinsicHeight ->
                    lottieDrawable.setBounds(
                        -intrinsicWidth / 2,
                        -intrinsicHeight,
                        intrinsicWidth / 2,
                        0
                    )
                }
            }
        }

        // Starting here, before attach, means frame updates can fire at once. onDetachedFromWindow
        // pauses the animation and onAttachedToWindow resumes it.
        lottieDrawable.start()
        lottieDrawable.setSafeMode(true)
        // Each animation frame invalidates the whole view, so every face layer is redrawn at the
        // animation's frame rate, not just once a second.
        lottieDrawable.addAnimatorUpdateListener {
            invalidate()  // Invalidate view to trigger redraw
        }
    }

    /**
     * Draws the face for mode 5 in this order: a radial disc, the AM/PM marker in 12-hour mode,
     * two fading bars, the hour and minute, a boxed weekday and month line, the battery level, the
     * year, and then the animation. Later pieces cover earlier ones where they overlap.
     */
    private fun drawClockEight(canvas: Canvas) {
        Log.d("Animation Clock", "Eight")
        // With designWidth 720 and scale 0.5 this is toPixels(65.45 × 4.6) = toPixels(301.1),
        // about 602 px at density 2.0; only the clamps below use it.
        clockSize = toPixels(((designWidth / 5.5f) / 2) * (ClockConfig.scale * 9.2f))

        // These checks write the clamped values back into ClockConfig, so a drag past an edge
        // stays at the limit rather than only being drawn there. With clockSize 602 px and a 1080
        // px wide canvas, clockWidth is held between -86 (602 / 7) and 1080 - 708.5 = 371.5.
        if (ClockConfig.clockWidth < -clockSize / 7f) {
            ClockConfig.clockWidth = -clockSize / 7f
        }
        if (ClockConfig.clockHeight < -0f) {
            ClockConfig.clockHeight = -0f
        }
        if (ClockConfig.clockWidth > canvas.width - (clockSize / 0.85f)) {
            ClockConfig.clockWidth = canvas.width - (clockSize / 0.85f)
        }
        if (ClockConfig.clockHeight > canvas.height - (clockSize / 0.9f)) {
            ClockConfig.clockHeight = canvas.height - (clockSize / 0.9f)
        }
        // The offset is applied before the scale, so clockWidth and clockHeight are in screen
        // pixels and match touch deltas one to one. Everything drawn after this is scaled about
        // that offset.
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)

        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()

        // The gradient and the circle share centre and radius, so the disc fades from its centre
        // colour to its edge colour exactly at its rim. CLAMP holds the edge colour beyond the
        // radius.
        paint.shader = RadialGradient(
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 2f,
            toPixels(designWidth.toFloat()) / 4.5f,
            Color.parseColor("#4A4748"),
            Color.parseColor("#000000"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 2f,
            toPixels(designWidth.toFloat()) / 4.5f,
            paint
        )
        // Time Text
        if (is24Hour.not()) {
            // Drawn only in 12-hour mode. The lambda gives the formatted marker a vertical
            // gradient running from above the text to a third of its height below the baseline,
            // draws it centred at x = designWidth / 1.8, and clears the shader on the paint it was
            // handed.
            ClockDrawUtils.drawTimeTextWithRect(
                getTextPaint = paint,
                getStrokePaint = textPaint,
                pattern = "00",
                getStrokeFill = true,
                getStrokeColor = Color.parseColor("#C7A900"),
                "a",
                getStrokeWidth = 40f,
                getStrokeHorizontalPadding = 10f,
                strokeStyle = Paint.Style.FILL,
                strokeLinear = Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                copperTypeface ?: return
            ) { text: String, textPaint: Paint, rectBounds: Rect, rectPaint: Paint ->
                textPaint.shader = LinearGradient(
                    toPixels(designWidth / 1.8f) - rectBounds.width() / 1.4f,
                    toPixels(designWidth / 4.0f) - rectBounds.height() - rectBounds.height() / 4.0f,
                    toPixels(designWidth / 1.8f) - rectBounds.width() / 1.4f,
                    toPixels(designWidth / 4.0f) + rectBounds.height() / 3.0f,
                    Color.parseColor("#3DA1E4"),
                    Color.parseColor("#4AC57F"),
                    Shader.TileMode.CLAMP
                )
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.8f),
                    toPixels(designWidth / 4.0f),
                    textPaint
                )
                textPaint.shader = null
            }
        }

        // Two bars side by side with swapped end colours, meeting at designWidth / 1.8, the x at
        // which the text is centred. Colour 0 is fully transparent, so together they fade out
        // toward both outer ends. Their coordinates are passed as raw designWidth fractions along
        // with context.
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            0,
            Color.parseColor("#357665"),
            designWidth / 2.8f,
            designWidth / 3.32f,
            designWidth / 1.8f,
            designWidth / 3.26f
        )
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.parseColor("#357665"),
            0,
            designWidth / 1.8f,
            designWidth / 3.32f,
            designWidth / 1.35f,
            designWidth / 3.26f
        )
        // The time, as hh:mm or HH:mm by the 12/24-hour setting, with its baseline at designWidth
        // / 2.3. The helper's bounds and rect paint are ignored here, so no box is drawn.
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "HH:MM",
            getStrokeFill = false,
            getStrokeColor = -1,
            if (is24Hour) "HH:mm" else "hh:mm",
            getStrokeWidth = 100f,
            getStrokeHorizontalPadding = 15f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            copperTypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect, _: Paint ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.8f),
                    toPixels(designWidth / 2.3f),
                    textPaint
                )
            }
        )

        // The pipe in EEEE|MMMM is not a pattern letter, so it appears literally between weekday
        // and month. The round rectangle spans 1.43 text widths and runs from 1.25 text heights
        // above the baseline to half a height below; 200×40 px bounds give 286×70 px with 60 dp
        // corners. The vertical gradient covers the same span.
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "00",
            getStrokeFill = true,
            getStrokeColor = -1,
            "EEEE|MMMM",
            getStrokeWidth = 35f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            copperTypeface ?: return
        ) { text: String, textPaint: Paint, rectBounds: Rect, rectPaint: Paint ->
            rectPaint.shader = LinearGradient(
                toPixels(designWidth / 1.8f) - rectBounds.width() / 1.4f,
                toPixels(designWidth / 1.75f) - rectBounds.height() - rectBounds.height() / 4.0f,
                toPixels(designWidth / 1.8f) - rectBounds.width() / 1.4f,
                toPixels(designWidth / 1.75f) + rectBounds.height() / 2.0f,
                Color.parseColor("#3DA1E4"),
                Color.parseColor("#4AC57F"),
                Shader.TileMode.CLAMP
            )
            canvas.drawRoundRect(
                RectF(
                    toPixels(designWidth / 1.8f) - rectBounds.width() / 1.4f,
                    toPixels(designWidth / 1.75f) - rectBounds.height() - rectBounds.height() / 4.0f,
                    toPixels(designWidth / 1.8f) + rectBounds.width() / 1.4f,
                    toPixels(designWidth / 1.75f) + rectBounds.height() / 2.0f
                ),
                toPixels(60f),
                toPixels(60f),
                rectPaint
            )
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.8f),
                toPixels(designWidth / 1.75f),
                textPaint
            )
        }
        // The battery text is built from context.batteryPercent() at draw time, so it refreshes
        // with every redraw. drawDemoText takes no calendar, so only the typeface check can end
        // the method here.
        ClockDrawUtils.drawDemoText(
            paint,
            -1,
            "BATTERY ${context.batteryPercent()}%",
            30f,
            Paint.Style.FILL,
            "en",
            context,
            copperTypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.8f),
                    toPixels(designWidth / 1.5f),
                    textPaint
                )
            }
        )
        // The year gets the same gradient treatment as the AM/PM marker, here from 1.5 text
        // heights above the baseline to a quarter below. The shader is cleared afterwards.
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "0000",
            getStrokeFill = true,
            getStrokeColor = Color.parseColor("#C7A900"),
            "yyyy",
            getStrokeWidth = 35f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.STROKE,
            "en",
            context,
            calendar ?: return,
            copperTypeface ?: return
        ) { text: String, textPaint: Paint, rectBounds: Rect, rectPaint: Paint ->
            textPaint.shader = LinearGradient(
                toPixels(designWidth / 1.8f) - rectBounds.width() / 1.4f,
                toPixels(designWidth / 1.3f) - rectBounds.height() - rectBounds.height() / 2.0f,
                toPixels(designWidth / 1.8f) - rectBounds.width() / 1.4f,
                toPixels(designWidth / 1.3f) + rectBounds.height() / 4.0f,
                Color.parseColor("#3DA1E4"),
                Color.parseColor("#4AC57F"),
                Shader.TileMode.CLAMP
            )
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.8f),
                toPixels(designWidth / 1.3f),
                textPaint
            )
            textPaint.shader = null
        }

        // This translate and scale stack on top of the clock transform. The overlay's offset
        // (toPixels(96) right, toPixels(20) down) is therefore also multiplied by
        // ClockConfig.scale, and the animation is drawn 1.2 times larger than the face.
        canvas.translate(toPixels(designWidth / 7.5f), toPixels(20f))
        canvas.scale(1.2f, 1.2f)
        canvas.save()
        // Draw the Lottie animation on the canvas
        lottieDrawable.draw(canvas)
    }

    /**
     * Draws the face for mode 2: a disc that fades to transparent, the AM/PM marker in 12-hour
     * mode, a large hour above a large minute, the year, two day-of-month boxes with bars and
     * month labels on either side, and then the animation.
     */
    private fun drawClockFive(canvas: Canvas) {
        Log.d("Animation Clock", "Five")
        clockSize = toPixels(((designWidth / 5.5f) / 2) * (ClockConfig.scale * 9.2f))
        if (ClockConfig.clockWidth < -clockSize / 7f) {
            ClockConfig.clockWidth = -clockSize / 7f
        }
        if (ClockConfig.clockHeight < -0f) {
            ClockConfig.clockHeight = -0f
        }
        if (ClockConfig.clockWidth > canvas.width - (clockSize / 0.85f)) {
            ClockConfig.clockWidth = canvas.width - (clockSize / 0.85f)
        }
        if (ClockConfig.clockHeight > canvas.height - (clockSize / 0.9f)) {
            ClockConfig.clockHeight = canvas.height - (clockSize / 0.9f)
        }

        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()
        // Unlike the other faces, the radius here is designWidth / 2 and the outer colour is
        // transparent, so the disc blends into the black background instead of ending at a hard
        // rim.
        paint.shader = RadialGradient(
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 2.0f,
            Color.parseColor("#474546"),
            Color.TRANSPARENT,
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 2.0f,
            paint
        )
        // Time Text
        if (is24Hour.not()) {
            ClockDrawUtils.drawTimeText(
                paint,
                -1,
                "a",
                40f,
                Paint.Style.FILL,
                "en",
                context,
                calendar ?: return,
                fontITypeface ?: return,
                onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect ->
                    canvas.drawText(
                        text.uppercase(Locale.ROOT),
                        toPixels(designWidth / 1.8f),
                        toPixels(designWidth / 3.5f),
                        textPaint
                    )
                },
            )
        }
        // The hour gets a vertical gradient from one text height above its baseline at designWidth
        // / 2.2 (about 327 dp) to half a height below. Start and end share one x, so the bands are
        // horizontal.
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "00",
            getStrokeFill = true,
            getStrokeColor = -1,
            if (is24Hour) "HH" else "hh",
            getStrokeWidth = 130f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return
        ) { text: String, textPaint: Paint, rectBounds: Rect, rectPaint: Paint ->
            textPaint.shader = LinearGradient(
                toPixels(designWidth / 1.8f) - rectBounds.width() / 1.2f,
                toPixels(designWidth / 2.2f) - rectBounds.height(),
                toPixels(designWidth / 1.8f) - rectBounds.width() / 1.2f,
                toPixels(designWidth / 2.2f) + rectBounds.height() / 2.0f,
                Color.parseColor("#71EEFF"),
                Color.parseColor("#02DBF4"),
                Shader.TileMode.CLAMP
            )
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.8f),
                toPixels(designWidth / 2.2f),
                textPaint
            )
        }
        // The minute sits under the hour, on baseline designWidth / 1.6 (450 dp) against about 327
        // dp for the hour, in the same bold font and 130 size.
        ClockDrawUtils.drawTimeText(
            paint,
            -1,
            "mm",
            130f,
            Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.8f),
                    toPixels(designWidth / 1.6f),
                    textPaint
                )
            }
        )
        // The year gets a white-to-colour gradient on the text paint, which is cleared once the
        // text is drawn.
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "yyyy",
            getStrokeFill = true,
            getStrokeColor = -1,
            "yyyy",
            getStrokeWidth = 40f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            fontITypeface ?: return
        ) { text: String, textPaint: Paint, rectBounds: Rect, rectPaint: Paint ->
            textPaint.shader = LinearGradient(
                toPixels(designWidth / 1.8f) - rectBounds.width() / 1.2f,
                toPixels(designWidth / 1.4f) - rectBounds.height(),
                toPixels(designWidth / 1.8f) - rectBounds.width() / 1.2f,
                toPixels(designWidth / 1.4f) + rectBounds.height() / 2.0f,
                Color.WHITE,
                Color.parseColor("#02DBF4"),
                Shader.TileMode.CLAMP
            )
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.8f),
                toPixels(designWidth / 1.35f),
                textPaint
            )
            textPaint.shader = null
        }
        // Left day box, centred at designWidth / 3 (240 dp). The round rectangle is 1.25 text
        // widths wide and runs from about 2.67 text heights above the baseline to 6 below. That
        // leaves room for the month label drawn further down at designWidth / 1.9, about 66 dp
        // below this baseline.
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "WWW",
            getStrokeFill = false,
            getStrokeColor = Color.parseColor("#E3E2E5"),
            "dd",
            getStrokeWidth = 30f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.STROKE,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return
        ) { text: String, textPaint: Paint, rectBounds: Rect, rectPaint: Paint ->
            rectPaint.shader = LinearGradient(
                toPixels(designWidth / 3.0f) - rectBounds.width() / 1.6f,
                toPixels(designWidth / 2.3f) - rectBounds.height() - rectBounds.height() / 0.6f,
                toPixels(designWidth / 3.0f) - rectBounds.width() / 1.6f,
                toPixels(designWidth / 2.3f) + rectBounds.height() * 6.0f,
                Color.parseColor("#78BBC5"),
                Color.parseColor("#2B9EAE"),
                Shader.TileMode.CLAMP
            )
            canvas.drawRoundRect(
                RectF(
                    toPixels(designWidth / 3.0f) - rectBounds.width() / 1.6f,
                    toPixels(designWidth / 2.3f) - rectBounds.height() - rectBounds.height() / 0.6f,
                    toPixels(designWidth / 3.0f) + rectBounds.width() / 1.6f,
                    toPixels(designWidth / 2.3f) + rectBounds.height() * 6.0f
                ),
                toPixels(80f),
                toPixels(80f),
                rectPaint
            )
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                toPixels(designWidth / 3.0f),
                toPixels(designWidth / 2.3f),
                textPaint
            )

        }
        // Bars under the left box, meeting at its centre x of designWidth / 3. They are drawn
        // after the box, so where the two overlap the bars are on top.
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.BLACK,
            Color.parseColor("#33E0F4"),
            designWidth / 3.5f,
            designWidth / 2.12f,
            designWidth / 3.0f,
            designWidth / 2.08f
        )
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.parseColor("#33E0F4"),
            Color.BLACK,
            designWidth / 3.0f,
            designWidth / 2.12f,
            designWidth / 2.6f,
            designWidth / 2.08f
        )
        ClockDrawUtils.drawTimeText(
            paint,
            Color.parseColor("#E3E2E5"),
            "MMM",
            35f,
            Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 3.0f),
                    toPixels(designWidth / 1.9f),
                    textPaint
                )
            },
        )
        // The right box repeats the left one at designWidth / 1.28 (562.5 dp), with its own bars
        // and month label below it.
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "WWW",
            getStrokeFill = false,
            getStrokeColor = Color.parseColor("#E3E2E5"),
            "dd",
            getStrokeWidth = 30f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.STROKE,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return
        ) { text: String, textPaint: Paint, rectBounds: Rect, rectPaint: Paint ->
            rectPaint.shader = LinearGradient(
                toPixels(designWidth / 1.28f) - rectBounds.width() / 1.6f,
                toPixels(designWidth / 2.3f) - rectBounds.height() - rectBounds.height() / 0.6f,
                toPixels(designWidth / 1.28f) - rectBounds.width() / 1.6f,
                toPixels(designWidth / 2.3f) + rectBounds.height() * 6.0f,
                Color.parseColor("#78BBC5"),
                Color.parseColor("#2B9EAE"),
                Shader.TileMode.CLAMP
            )
            canvas.drawRoundRect(
                RectF(
                    toPixels(designWidth / 1.28f) - rectBounds.width() / 1.6f,
                    toPixels(designWidth / 2.3f) - rectBounds.height() - rectBounds.height() / 0.6f,
                    toPixels(designWidth / 1.28f) + rectBounds.width() / 1.6f,
                    toPixels(designWidth / 2.3f) + rectBounds.height() * 6.0f
                ),
                toPixels(80f),
                toPixels(80f),
                rectPaint
            )
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.28f),
                toPixels(designWidth / 2.3f),
                textPaint
            )

        }
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.BLACK,
            Color.parseColor("#33E0F4"),
            designWidth / 1.36f,
            designWidth / 2.12f,
            designWidth / 1.27f,
            designWidth / 2.08f
        )
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.parseColor("#33E0F4"),
            Color.BLACK,
            designWidth / 1.28f,
            designWidth / 2.12f,
            designWidth / 1.2f,
            designWidth / 2.08f
        )
        ClockDrawUtils.drawTimeText(
            paint,
            Color.parseColor("#E3E2E5"),
            "MMM",
            35f,
            Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.28f),
                    toPixels(designWidth / 1.9f),
                    textPaint
                )
            },
        )
        // Same overlay offset and 1.2 enlargement as drawClockEight, applied inside the clock
        // transform.
        canvas.translate(toPixels(designWidth / 7.5f), toPixels(20f))
        canvas.scale(1.2f, 1.2f)
        canvas.save()
        // Draw the Lottie animation on the canvas
        lottieDrawable.draw(canvas)
    }

    /**
     * Draws the face for mode 1: the day of month and weekday on one line, the hour and minute in
     * separate gradient boxes, the month and year, the battery level, and then the animation. Its
     * right clamp divides by 0.83 instead of 0.85, which allows slightly less travel to the right.
     */
    private fun drawClockFour(canvas: Canvas) {
        Log.d("Animation Clock", "Four")
        clockSize = toPixels((designWidth / 5.5f / 2) * (ClockConfig.scale * 9.2f))

        if (ClockConfig.clockWidth < -clockSize / 7f) {
            ClockConfig.clockWidth = -clockSize / 7f
        }
        if (ClockConfig.clockHeight < -0f) {
            ClockConfig.clockHeight = -0f
        }
        if (ClockConfig.clockWidth > canvas.width - (clockSize / 0.83f)) {
            ClockConfig.clockWidth = canvas.width - (clockSize / 0.83f)
        }
        if (ClockConfig.clockHeight > canvas.height - (clockSize / 0.9f)) {
            ClockConfig.clockHeight = canvas.height - (clockSize / 0.9f)
        }
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)

        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()

        paint.shader = RadialGradient(
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 3.0f,
            Color.parseColor("#363636"),
            Color.parseColor("#000000"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 3.0f,
            paint
        )
        // Date Text
        ClockDrawUtils.drawTimeText(
            paint,
            Color.parseColor("#FF007D"),
            "dd",
            35f,
            Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 2.2f),
                    toPixels(designWidth / 3.0f),
                    textPaint
                )
            }
        )
        // The weekday shares the date's baseline at designWidth / 3 (240 dp) and is centred at 450
        // dp, to the right of the date at about 327 dp.
        ClockDrawUtils.drawTimeText(
            paint,
            -1,
            "EEEE",
            35f,
            Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.6f),
                    toPixels(designWidth / 3.0f),
                    textPaint
                )
            }
        )
        // Hour box centred at designWidth / 2.5 (288 dp). Its left edge is text width / 1.1 out
        // and its right edge a full text width out, so it reaches slightly further right. The
        // gradient is mostly vertical, slanting from x − w/1.1 to x − w/1.2.
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "00",
            getStrokeFill = false,
            getStrokeColor = -1,
            if (is24Hour) "HH" else "hh",
            getStrokeWidth = 80f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return
        ) { text: String, textPaint: Paint, rectBounds: Rect, rectPaint: Paint ->
            rectPaint.shader = LinearGradient(
                toPixels(designWidth / 2.5f) - rectBounds.width() / 1.1f,
                toPixels(designWidth / 2.0f) - rectBounds.height() - rectBounds.height() / 2.0f,
                toPixels(designWidth / 2.5f) - rectBounds.width() / 1.2f,
                toPixels(designWidth / 2.0f) + rectBounds.height() / 2.0f,
                Color.parseColor("#00B7FF"),
                Color.parseColor("#0054FF"),
                Shader.TileMode.CLAMP
            )
            canvas.drawRoundRect(
                RectF(
                    toPixels(designWidth / 2.5f) - rectBounds.width() / 1.1f,
                    toPixels(designWidth / 2.0f) - rectBounds.height() - rectBounds.height() / 2.0f,
                    toPixels(designWidth / 2.5f) + rectBounds.width() / 1.0f,
                    toPixels(designWidth / 2.0f) + rectBounds.height() / 2.0f
                ),
                toPixels(30f),
                toPixels(30f),
                rectPaint
            )
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                toPixels(designWidth / 2.5f),
                toPixels(designWidth / 2.0f),
                textPaint
            )
        }
        // The minute box has the same geometry at designWidth / 1.4 (about 514 dp), with its own
        // colour pair.
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "00",
            getStrokeFill = false,
            getStrokeColor = -1,
            "mm",
            getStrokeWidth = 80f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return
        ) { text: String, textPaint: Paint, rectBounds: Rect, rectPaint: Paint ->
            rectPaint.shader = LinearGradient(
                toPixels(designWidth / 1.4f) - rectBounds.width() / 1.1f,
                toPixels(designWidth / 2.0f) - rectBounds.height() - rectBounds.height() / 2.0f,
                toPixels(designWidth / 1.4f) - rectBounds.width() / 1.2f,
                toPixels(designWidth / 2.0f) + rectBounds.height() / 2.0f,
                Color.parseColor("#FF61AE"),
                Color.parseColor("#FF007D"),
                Shader.TileMode.CLAMP
            )
            canvas.drawRoundRect(
                RectF(
                    toPixels(designWidth / 1.4f) - rectBounds.width() / 1.1f,
                    toPixels(designWidth / 2.0f) - rectBounds.height() - rectBounds.height() / 2.0f,
                    toPixels(designWidth / 1.4f) + rectBounds.width() / 1.0f,
                    toPixels(designWidth / 2.0f) + rectBounds.height() / 2.0f
                ),
                toPixels(30f),
                toPixels(30f),
                rectPaint
            )
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.4f),
                toPixels(designWidth / 2.0f),
                textPaint
            )
        }

        // Month and year in one string: a three-letter month name, a space and the four-digit
        // year, uppercased before drawing.
        ClockDrawUtils.drawTimeText(
            paint,
            Color.parseColor("#00B8FF"),
            "MMM yyyy",
            45f,
            Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.8f),
                    toPixels(designWidth / 1.55f),
                    textPaint
                )
            }
        )
        // The battery line sits below the month and year, at baseline designWidth / 1.4, and reads
        // the level fresh on every draw.
        ClockDrawUtils.drawDemoText(
            paint,
            -1,
            "BATTERY ${context.batteryPercent()}%",
            30f,
            Paint.Style.FILL,
            "en",
            context,
            fontITypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.8f),
                    toPixels(designWidth / 1.4f),
                    textPaint
                )
            }
        )

        // A fixed offset of toPixels(40) right and toPixels(10) up for the overlay. It is applied
        // inside the clock transform, so it is also scaled by ClockConfig.scale.
        canvas.translate(toPixels(40f), toPixels(-10f))
        canvas.scale(1.2f, 1.2f)
        canvas.save()
        // Draw the Lottie animation on the canvas
        lottieDrawable.draw(canvas)
    }

    /**
     * Draws the face for mode 6 by hand with the shared paint: an outlined box with the time,
     * three ringed circles with the day of month, weekday and month, the year, and then the
     * animation. Box and circle sizes come from measuring fixed sample strings, not the live text,
     * so they stay the same as the time changes.
     */
    private fun drawClockOne(canvas: Canvas) {
        Log.d("Animation Clock", "One")
        clockSize = toPixels((designWidth / 5.5f / 2) * (ClockConfig.scale * 9.2f))
        // This face allows more travel to the left, down to −clockSize / 3.5 (about −172 px for a
        // 602 px clockSize). Its right and bottom limits divide by 0.9 and 0.958.
        if (ClockConfig.clockWidth < -clockSize / 3.5f) {
            ClockConfig.clockWidth = -clockSize / 3.5f
        }
        if (ClockConfig.clockHeight < -0f) {
            ClockConfig.clockHeight = -0f
        }
        if (ClockConfig.clockWidth > canvas.width - (clockSize / 0.9f)) {
            ClockConfig.clockWidth = canvas.width - (clockSize / 0.9f)
        }
        if (ClockConfig.clockHeight > canvas.height - (clockSize / 0.958f)) {
            ClockConfig.clockHeight = canvas.height - (clockSize / 0.958f)
        }
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)

        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()
        paint.shader = RadialGradient(
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 2.5f,
            toPixels(designWidth.toFloat()) / 3.5f,
            Color.parseColor("#363636"),
            Color.parseColor("#000000"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 2.5f,
            toPixels(designWidth.toFloat()) / 3.5f,
            paint
        )

        // A fresh Rect receives the measurement below. The sample is uppercased in the preference
        // locale like the other samples; for digits and colons this changes nothing.
        textBounds = Rect()
        text = "00:00:00".uppercase(
            Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )

        // The disc's radial gradient is still on paint; clearing it lets the plain grey colour
        // apply to the box outline.
        paint.shader = null
        paint.strokeWidth = toPixels(5f)
        paint.style = Paint.Style.STROKE

        paint.textSize = toPixels(90f)

        paint.textAlign = Paint.Align.CENTER

        paint.typeface = copperTypeface
        paint.color = Color.parseColor("#444444")

        // Formats in the locale from the localeString preference, not the fixed en passed to the
        // helper calls, so this face's digits and names follow that preference.
        dateFormat = SimpleDateFormat(
            if (is24Hour) "HH:mm:ss" else "hh:mm:ss",
            Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )
        // If calendar is null the method returns here; the disc is already drawn, but no other
        // piece or the animation is.
        timeText = dateFormat?.format(calendar?.time ?: return) ?: return
        // Measures the sample, not timeText, at the current 90 dp size, so the box is as wide as
        // 00:00:00 whatever the time shows.
        paint.getTextBounds(text, 0, text.length, textBounds)

        // The box is centred on the time baseline at designWidth / 1.95. Its half-width is text
        // width / 1.8; it starts 1.5 heights above the baseline and ends half a height below. With
        // 500×60 px bounds it spans about 556×120 px, stroked 5 dp wide with 80 dp corners.
        canvas.drawRoundRect(
            RectF(
                toPixels(designWidth / 1.8f) - textBounds!!.width() / 1.8f,
                toPixels(designWidth / 1.95f) - textBounds!!.height() - textBounds!!.height() / 2f,
                toPixels(designWidth / 1.8f) + textBounds!!.width() / 1.8f,
                toPixels(designWidth / 1.95f) + textBounds!!.height() / 2f
            ), toPixels(80f), toPixels(80f), paint
        )
        // Switches to a white fill for the time text. drawText also follows the style, so leaving
        // STROKE would draw only glyph outlines.
        paint.shader = null
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        timeText?.let {
            canvas.drawText(
                it.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.8f),
                toPixels(designWidth / 1.95f),
                paint
            )
        }

        paint.shader = null
        // Second sample: MON at 35 dp gives the bounds for all three small circles. Later calls to
        // getTextBounds use the same text and size, so textBounds keeps the same values.
        textBounds = Rect()
        text = "MON".uppercase(
            Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )
        paint.strokeWidth = toPixels(5f)

        paint.textSize = toPixels(35f)
        paint.typeface = copperTypeface
        paint.textAlign = Paint.Align.CENTER
        paint.style = Paint.Style.FILL

        // Day of month into timeText. The circle is sized from MON, so day numbers and
        // three-letter names share one circle size.
        dateFormat = SimpleDateFormat(
            "dd", Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )
        timeText = dateFormat?.format(calendar?.time ?: return) ?: return
        paint.getTextBounds(text, 0, text.length, textBounds)

        // Dark vertical gradient for the circle fill. The circle centre sits half a text height
        // above the baseline so the glyphs look centred, and its radius is 2.2 heights; a 40 px
        // height gives a centre 20 px up and an 88 px radius.
        paint.shader = LinearGradient(
            toPixels(designWidth / 1.8f) - textBounds!!.width() / 1.0f,
            toPixels(designWidth / 1.45f) - textBounds!!.height() - textBounds!!.height() / 3.0f,
            toPixels(designWidth / 1.8f) - textBounds!!.width() / 1.0f,
            toPixels(designWidth / 1.45f) + textBounds!!.height() / 2.0f,
            Color.parseColor("#1F201E"),
            Color.parseColor("#010202"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            toPixels(designWidth / 1.8f),
            toPixels(designWidth / 1.45f) - textBounds!!.height() * 0.5f,
            textBounds!!.height() * 2.2f,
            paint
        )
        paint.shader = null

        // Right half of the ring, in the solid ring colour from resources. drawArc starts at −90°
        // (12 o'clock) and sweeps 180° clockwise through 3 o'clock to 6 o'clock. The stroke width
        // is 10 raw pixels, not converted with toPixels.
        paint.color = ContextCompat.getColor(context, ColorIds.ringColor)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 10f
        canvas.drawArc(
            RectF(
                toPixels(designWidth / 1.8f) - textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.45f) - textBounds!!.height() * 3.0f,
                toPixels(designWidth / 1.8f) + textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.45f) + textBounds!!.height() * 2.0f
            ), -90f, 180f, false, paint
        )

        paint.style = Paint.Style.STROKE
        // Left half of the ring: it starts at 90° (6 o'clock) and sweeps through 9 o'clock back to
        // 12, with a gradient stroke and round caps. Both halves use the same oval, so together
        // they close the ring.
        paint.shader = LinearGradient(
            toPixels(designWidth / 1.8f) - textBounds!!.width() / 1.0f,
            toPixels(designWidth / 1.45f) - textBounds!!.height() - textBounds!!.height() / 3.0f,
            toPixels(designWidth / 1.8f) - textBounds!!.width() / 1.0f,
            toPixels(designWidth / 1.45f) - textBounds!!.height() / 2.0f,
            Color.parseColor("#4E3B95"),
            Color.parseColor("#F53B4F"),
            Shader.TileMode.CLAMP
        )
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 10f
        canvas.drawArc(
            RectF(
                toPixels(designWidth / 1.8f) - textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.45f) - textBounds!!.height() * 3.0f,
                toPixels(designWidth / 1.8f) + textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.45f) + textBounds!!.height() * 2.0f
            ), 90f, 180f, false, paint
        )
        // Resets to a white fill for the label. The round cap stays on paint, but caps only affect
        // strokes.
        paint.shader = null
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        timeText?.let {
            canvas.drawText(
                it.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.8f),
                toPixels(designWidth / 1.45f),
                paint
            )
        }
        paint.shader = null
        paint.strokeWidth = toPixels(5f)
        paint.textSize = toPixels(35f)
        paint.typeface = copperTypeface
        paint.textAlign = Paint.Align.CENTER
        paint.style = Paint.Style.FILL

        // The weekday circle repeats the day-of-month steps at designWidth / 3.2 (225 dp), left of
        // centre.
        dateFormat = SimpleDateFormat(
            "EEE", Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )
        timeText = dateFormat?.format(calendar?.time ?: return) ?: return
        // Re-measures the same MON sample at the same size, so the weekday circle matches the day
        // circle.
        paint.getTextBounds(text, 0, text.length, textBounds)
        paint.shader = LinearGradient(
            toPixels(designWidth / 3.2f) - textBounds!!.width() / 1.0f,
            toPixels(designWidth / 1.45f) - textBounds!!.height() - textBounds!!.height() / 3.0f,
            toPixels(designWidth / 3.2f) - textBounds!!.width() / 1.0f,
            toPixels(designWidth / 1.45f) + textBounds!!.height() / 2.0f,
            Color.parseColor("#1F201E"),
            Color.parseColor("#010202"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            toPixels(designWidth / 3.2f),
            toPixels(designWidth / 1.45f) - textBounds!!.height() * 0.5f,
            textBounds!!.height() * 2.2f,
            paint
        )

        paint.shader = null
        paint.color = ContextCompat.getColor(context, ColorIds.ringColor)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 10f
        canvas.drawArc(
            RectF(
                toPixels(designWidth / 3.2f) - textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.45f) - textBounds!!.height() * 3.0f,
                toPixels(designWidth / 3.2f) + textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.45f) + textBounds!!.height() * 2.0f
            ), -90f, 180f, false, paint
        )

        paint.style = Paint.Style.STROKE
        paint.shader = LinearGradient(
            toPixels(designWidth / 3.2f) - textBounds!!.width() / 1.0f,
            toPixels(designWidth / 1.45f) - textBounds!!.height() - textBounds!!.height() / 3.0f,
            toPixels(designWidth / 3.2f) - textBounds!!.width() / 1.0f,
            toPixels(designWidth / 1.45f) - textBounds!!.height() / 2.0f,
            Color.parseColor("#4E3B95"),
            Color.parseColor("#F53B4F"),
            Shader.TileMode.CLAMP
        )
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 10f
        canvas.drawArc(
            RectF(
                toPixels(designWidth / 3.2f) - textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.45f) - textBounds!!.height() * 3.0f,
                toPixels(designWidth / 3.2f) + textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.45f) + textBounds!!.height() * 2.0f
            ), 90f, 180f, false, paint
        )
        paint.shader = null
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        timeText?.let {
            canvas.drawText(
                it.uppercase(Locale.ROOT),
                toPixels(designWidth / 3.2f),
                toPixels(designWidth / 1.45f),
                paint
            )
        }
        paint.shader = null

        paint.strokeWidth = toPixels(5f)
        paint.textSize = toPixels(35f)
        paint.typeface = copperTypeface
        paint.textAlign = Paint.Align.CENTER
        paint.style = Paint.Style.FILL

        // The month circle sits at designWidth / 1.24 (about 581 dp), mirroring the weekday circle
        // on the right.
        dateFormat = SimpleDateFormat(
            "MMM", Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )
        timeText = dateFormat?.format(calendar?.time ?: return) ?: return
        paint.getTextBounds(text, 0, text.length, textBounds)
        paint.shader = LinearGradient(
            toPixels(designWidth / 1.24f) - textBounds!!.width() / 1.0f,
            toPixels(designWidth / 1.45f) - textBounds!!.height() - textBounds!!.height() / 3.0f,
            toPixels(designWidth / 1.24f) - textBounds!!.width() / 1.0f,
            toPixels(designWidth / 1.45f) + textBounds!!.height() / 2.0f,
            Color.parseColor("#1F201E"),
            Color.parseColor("#010202"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            toPixels(designWidth / 1.24f),
            toPixels(designWidth / 1.45f) - textBounds!!.height() * 0.5f,
            textBounds!!.height() * 2.2f,
            paint
        )

        paint.shader = null
        paint.color = ContextCompat.getColor(context, ColorIds.ringColor)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 10f
        canvas.drawArc(
            RectF(
                toPixels(designWidth / 1.24f) - textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.45f) - textBounds!!.height() * 3.0f,
                toPixels(designWidth / 1.24f) + textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.45f) + textBounds!!.height() * 2.0f
            ), -90f, 180f, false, paint
        )

        paint.style = Paint.Style.STROKE
        paint.shader = LinearGradient(
            toPixels(designWidth / 1.24f) - textBounds!!.width() / 1.0f,
            toPixels(designWidth / 1.45f) - textBounds!!.height() - textBounds!!.height() / 3.0f,
            toPixels(designWidth / 1.24f) - textBounds!!.width() / 1.0f,
            toPixels(designWidth / 1.45f) - textBounds!!.height() / 2.0f,
            Color.parseColor("#4E3B95"),
            Color.parseColor("#F53B4F"),
            Shader.TileMode.CLAMP
        )
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 10f
        canvas.drawArc(
            RectF(
                toPixels(designWidth / 1.24f) - textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.45f) - textBounds!!.height() * 3.0f,
                toPixels(designWidth / 1.24f) + textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.45f) + textBounds!!.height() * 2.0f
            ), 90f, 180f, false, paint
        )
        paint.shader = null
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        timeText?.let {
            canvas.drawText(
                it.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.24f),
                toPixels(designWidth / 1.45f),
                paint
            )
        }

        // The year goes through the helper with the fixed en locale, unlike the preference-locale
        // pieces above, at baseline designWidth / 1.2 (600 dp).
        ClockDrawUtils.drawTimeText(
            paint,
            -1,
            "yyyy",
            50f,
            Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            copperTypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.8f),
                    toPixels(designWidth / 1.2f),
                    textPaint
                )
            }
        )

        // This face's overlay moves right by toPixels(160) and up by toPixels(205.7), drawn at 0.8
        // size, all within the clock transform.
        canvas.translate(toPixels(designWidth / 4.5f), toPixels(-designWidth / 3.5f))
        canvas.scale(0.8f, 0.8f)
        canvas.save()
        // Draw the Lottie animation on the canvas
        lottieDrawable.draw(canvas)
    }

    /**
     * Draws the face for mode 4: the AM/PM marker in 12-hour mode, bars above the weekday, the
     * time with seconds over a two-part backdrop, the day and month, more bars, the year, and then
     * the animation. All text here goes through ClockDrawUtils.
     */
    private fun drawClockSeven(canvas: Canvas) {
        Log.d("Animation Clock", "Seven")
        clockSize = toPixels((designWidth / 5.5f / 2) * (ClockConfig.scale * 9.2f))
        if (ClockConfig.clockWidth < -clockSize / 7f) {
            ClockConfig.clockWidth = -clockSize / 7f
        }
        if (ClockConfig.clockHeight < -0f) {
            ClockConfig.clockHeight = -0f
        }
        if (ClockConfig.clockWidth > canvas.width - (clockSize / 0.85f)) {
            ClockConfig.clockWidth = canvas.width - (clockSize / 0.85f)
        }
        if (ClockConfig.clockHeight > canvas.height - (clockSize / 0.9f)) {
            ClockConfig.clockHeight = canvas.height - (clockSize / 0.9f)
        }
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)

        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()
        paint.shader = RadialGradient(
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 2f,
            toPixels(designWidth.toFloat()) / 4.5f,
            Color.parseColor("#4A4748"),
            Color.parseColor("#000000"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 2f,
            toPixels(designWidth.toFloat()) / 4.5f,
            paint
        )
        // Drawn only in 12-hour mode. The helper's bounds and rect paint are ignored, so only the
        // text appears.
        if (is24Hour.not()) {
            ClockDrawUtils.drawTimeTextWithRect(
                getTextPaint = paint,
                getStrokePaint = textPaint,
                pattern = "00",
                getStrokeFill = true,
                getStrokeColor = Color.parseColor("#C7A900"),
                "a",
                getStrokeWidth = 40f,
                getStrokeHorizontalPadding = 10f,
                strokeStyle = Paint.Style.FILL,
                strokeLinear = Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                fontITypeface ?: return,
                onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect, _: Paint ->
                    canvas.drawText(
                        text.uppercase(Locale.ROOT),
                        toPixels(designWidth / 1.8f),
                        toPixels(designWidth / 3.2f),
                        textPaint
                    )
                }
            )
        }

        // A pair of bars between designWidth / 2.82 and / 2.76, meeting at designWidth / 1.8; a
        // second pair further down under the date uses the same layout.
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.BLACK,
            Color.parseColor("#99851B"),
            designWidth / 2.8f,
            designWidth / 2.82f,
            designWidth / 1.8f,
            designWidth / 2.76f
        )
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.parseColor("#99851B"),
            Color.BLACK,
            designWidth / 1.8f,
            designWidth / 2.82f,
            designWidth / 1.35f,
            designWidth / 2.76f
        )
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "00",
            getStrokeFill = true,
            getStrokeColor = -1,
            "EEEE",
            getStrokeWidth = 35f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.STROKE,
            "en",
            context,
            calendar ?: return,
            fontITypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect, _: Paint ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.8f),
                    toPixels(designWidth / 2.4f),
                    textPaint
                )
            }
        )
        // Time with seconds. The seconds advance only when a redraw happens, which the one-second
        // tick chain and the Lottie frame updates provide.
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "HH:MM:SS",
            getStrokeFill = false,
            getStrokeColor = -1,
            if (is24Hour) "HH:mm:ss" else "hh:mm:ss",
            getStrokeWidth = 100f,
            getStrokeHorizontalPadding = 15f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return
        ) { text: String, textPaint: Paint, rectBounds: Rect, rectPaint: Paint ->
            rectPaint.shader = LinearGradient(
                toPixels(designWidth / 1.8f) - rectBounds.width() / 2.0f,
                toPixels(designWidth / 1.9f),
                toPixels(designWidth / 1.8f),
                toPixels(designWidth / 1.9f) + rectBounds.height() / 2.0f,
                Color.TRANSPARENT,
                Color.parseColor("#8A7B25"),
                Shader.TileMode.MIRROR
            )
            // Left half of the backdrop, from half the text width left of centre to the centre.
            // Its gradient runs from transparent toward the colour at the centre, and MIRROR
            // repeats it reflected outside the gradient's span.
            canvas.drawRect(
                toPixels(designWidth / 1.8f) - rectBounds.width() / 2.0f,
                toPixels(designWidth / 1.9f) - rectBounds.height() - rectBounds.height() / 4.0f,
                toPixels(designWidth / 1.8f),
                toPixels(designWidth / 1.9f) + rectBounds.height() / 3.0f,
                rectPaint
            )

            // The right half starts at designWidth / 1.81 (about 397.8 dp), about 2.2 dp left of
            // the centre at 400 dp, so the two halves overlap slightly. Its gradient is reversed:
            // colour at the centre, transparent toward the right.
            rectPaint.shader = LinearGradient(
                toPixels(designWidth / 1.81f),
                toPixels(designWidth / 1.9f),
                toPixels(designWidth / 1.81f) + rectBounds.width() / 2.0f,
                toPixels(designWidth / 1.9f) + rectBounds.height() / 2.0f,
                Color.parseColor("#8A7B25"),
                Color.TRANSPARENT,
                Shader.TileMode.MIRROR
            )

            canvas.drawRect(
                toPixels(designWidth / 1.81f),
                toPixels(designWidth / 1.9f) - rectBounds.height() - rectBounds.height() / 4.0f,
                toPixels(designWidth / 1.81f) + rectBounds.width() / 2.0f,
                toPixels(designWidth / 1.9f) + rectBounds.height() / 3.0f,
                rectPaint
            )
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.8f),
                toPixels(designWidth / 1.9f),
                textPaint
            )
        }

        // The day and month on one line below the time: a two-digit day, then the full month name,
        // uppercased with Locale.ROOT.
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "00",
            getStrokeFill = true,
            getStrokeColor = -1,
            "dd MMMM",
            getStrokeWidth = 35f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.STROKE,
            "en",
            context,
            calendar ?: return,
            fontITypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect, _: Paint ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.8f),
                    toPixels(designWidth / 1.75f),
                    textPaint
                )
            }
        )

        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.BLACK,
            Color.parseColor("#99851B"),
            designWidth / 2.8f,
            designWidth / 1.68f,
            designWidth / 1.8f,
            designWidth / 1.66f
        )
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.parseColor("#99851B"),
            Color.BLACK,
            designWidth / 1.8f,
            designWidth / 1.68f,
            designWidth / 1.35f,
            designWidth / 1.66f
        )
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "0000",
            getStrokeFill = true,
            getStrokeColor = Color.parseColor("#C7A900"),
            "yyyy",
            getStrokeWidth = 35f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.STROKE,
            "en",
            context,
            calendar ?: return,
            fontITypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect, _: Paint ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.8f),
                    toPixels(designWidth / 1.5f),
                    textPaint
                )
            }
        )

        // Same overlay offset and 1.2 enlargement as drawClockEight, inside the clock transform.
        canvas.translate(toPixels(designWidth / 7.5f), toPixels(20f))
        canvas.scale(1.2f, 1.2f)
        canvas.save()
        // Draw the Lottie animation on the canvas
        lottieDrawable.draw(canvas)
    }

    /**
     * Draws the face for mode 3: the AM/PM marker over a label image in 12-hour mode, bars, the
     * weekday, the hour and minute in gradient boxes side by side, the day and month, more bars,
     * the year over the label image, and then the animation.
     */
    private fun drawClockSix(canvas: Canvas) {
        Log.d("Animation Clock", "Six")
        clockSize = toPixels((designWidth / 5.5f / 2) * (ClockConfig.scale * 9.2f))
        if (ClockConfig.clockWidth < -clockSize / 7f) {
            ClockConfig.clockWidth = -clockSize / 7f
        }
        if (ClockConfig.clockHeight < -0f) {
            ClockConfig.clockHeight = -0f
        }
        if (ClockConfig.clockWidth > canvas.width - (clockSize / 0.85f)) {
            ClockConfig.clockWidth = canvas.width - (clockSize / 0.85f)
        }
        if (ClockConfig.clockHeight > canvas.height - (clockSize / 0.9f)) {
            ClockConfig.clockHeight = canvas.height - (clockSize / 0.9f)
        }
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)

        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()
        paint.shader = RadialGradient(
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 4.5f,
            Color.parseColor("#4A4748"),
            Color.parseColor("#000000"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 1.8f,
            toPixels(designWidth.toFloat()) / 4.5f,
            paint
        )
        // Time Text
        if (is24Hour.not()) {
            // The lambda bounds the label drawable to twice the text width and from 1.5 text
            // heights above the baseline to half a height below; 80×30 px text gives a 160×60 px
            // image. Then restore and save pop the latest saved canvas state and push it again
            // before the text is drawn over the image.
            ClockDrawUtils.drawTimeTextWithRect(
                getTextPaint = paint,
                getStrokePaint = textPaint,
                pattern = "00",
                getStrokeFill = true,
                getStrokeColor = Color.WHITE,
                "a",
                getStrokeWidth = 35f,
                getStrokeHorizontalPadding = 10f,
                strokeStyle = Paint.Style.FILL,
                strokeLinear = Paint.Style.STROKE,
                "en",
                context,
                calendar ?: return,
                fontITypeface ?: return,
                onTextAndBoundsListener = { text: String, textPaint: Paint, textBounds: Rect, rectPaint: Paint ->
                    imageDrawable?.setBounds(
                        (toPixels(designWidth / 1.8f).toInt() - textBounds.width() / 1),
                        (toPixels(designWidth / 4.0f).toInt() - textBounds.height() * 1.5).toInt(),
                        (toPixels(designWidth / 1.8f).toInt() + textBounds.width() / 1),
                        (toPixels(designWidth / 4.0f).toInt() + textBounds.height() / 2)
                    )
                    imageDrawable?.draw(canvas)
                    canvas.restore()
                    canvas.save()
                    canvas.drawText(
                        text.uppercase(Locale.ROOT), toPixels(designWidth / 1.8f), toPixels(designWidth / 4.0f), textPaint
                    )
                }
            )
        }
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.BLACK,
            Color.parseColor("#892EA5"),
            designWidth / 2.8f,
            designWidth / 3.52f,
            designWidth / 1.8f,
            designWidth / 3.46f
        )
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.parseColor("#892EA5"),
            Color.BLACK,
            designWidth / 1.8f,
            designWidth / 3.52f,
            designWidth / 1.35f,
            designWidth / 3.46f
        )
        // The weekday sits below the first pair of bars, at baseline designWidth / 2.6 (about 277
        // dp).
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "00",
            getStrokeFill = true,
            getStrokeColor = -1,
            "EEEE",
            getStrokeWidth = 35f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.STROKE,
            "en",
            context,
            calendar ?: return,
            fontITypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect, _: Paint ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.8f),
                    toPixels(designWidth / 2.6f),
                    textPaint
                )
            }
        )
        // The hour box is centred at designWidth / 2.3 (about 313 dp), 1.43 text widths wide, from
        // 1.25 heights above the baseline to a third below. The minute box after it has the same
        // shape at designWidth / 1.5 (480 dp).
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "00",
            getStrokeFill = false,
            getStrokeColor = -1,
            if (is24Hour) "HH" else "hh",
            getStrokeWidth = 100f,
            getStrokeHorizontalPadding = 15f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.STROKE,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return
        ) { text: String, textPaint: Paint, rectBounds: Rect, rectPaint: Paint ->
            rectPaint.shader = LinearGradient(
                toPixels(designWidth / 2.3f) - rectBounds.width() / 1.4f,
                toPixels(designWidth / 1.9f) - rectBounds.height() - rectBounds.height() / 4.0f,
                toPixels(designWidth / 2.3f) - rectBounds.width() / 1.4f,
                toPixels(designWidth / 1.9f) + rectBounds.height() / 3.0f,
                Color.parseColor("#4DC0C9"),
                Color.parseColor("#B526E6"),
                Shader.TileMode.CLAMP
            )
            canvas.drawRect(
                toPixels(designWidth / 2.3f) - rectBounds.width() / 1.4f,
                toPixels(designWidth / 1.9f) - rectBounds.height() - rectBounds.height() / 4.0f,
                toPixels(designWidth / 2.3f) + rectBounds.width() / 1.4f,
                toPixels(designWidth / 1.9f) + rectBounds.height() / 3.0f,
                rectPaint
            )
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                toPixels(designWidth / 2.3f),
                toPixels(designWidth / 1.9f),
                textPaint
            )

        }
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "00",
            getStrokeFill = false,
            getStrokeColor = -1,
            "mm",
            getStrokeWidth = 100f,
            getStrokeHorizontalPadding = 15f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.STROKE,
            "en",
            context,
            calendar ?: return,
            fontBoldTypeface ?: return
        ) { text: String, textPaint: Paint, rectBounds: Rect, rectPaint: Paint ->
            rectPaint.shader = LinearGradient(
                toPixels(designWidth / 1.5f) - rectBounds.width() / 1.4f,
                toPixels(designWidth / 1.9f) - rectBounds.height() - rectBounds.height() / 4.0f,
                toPixels(designWidth / 1.5f) - rectBounds.width() / 1.4f,
                toPixels(designWidth / 1.9f) + rectBounds.height() / 3.0f,
                Color.parseColor("#4DC0C9"),
                Color.parseColor("#B526E6"),
                Shader.TileMode.CLAMP
            )
            canvas.drawRect(
                toPixels(designWidth / 1.5f) - rectBounds.width() / 1.4f,
                toPixels(designWidth / 1.9f) - rectBounds.height() - rectBounds.height() / 4.0f,
                toPixels(designWidth / 1.5f) + rectBounds.width() / 1.4f,
                toPixels(designWidth / 1.9f) + rectBounds.height() / 3.0f,
                rectPaint
            )
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.5f),
                toPixels(designWidth / 1.9f),
                textPaint
            )
        }
        // The day and month line sits under the hour and minute boxes, at designWidth / 1.6 (450
        // dp).
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "00",
            getStrokeFill = true,
            getStrokeColor = -1,
            "dd MMMM",
            getStrokeWidth = 35f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.STROKE,
            "en",
            context,
            calendar ?: return,
            fontITypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect, _: Paint ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.8f),
                    toPixels(designWidth / 1.6f),
                    textPaint
                )
            }
        )

        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.BLACK,
            Color.parseColor("#579CA2"),
            designWidth / 2.8f,
            designWidth / 1.52f,
            designWidth / 1.8f,
            designWidth / 1.51f
        )
        ClockDrawUtils.drawGradientRect(
            context,
            paint,
            canvas,
            Color.parseColor("#579CA2"),
            Color.BLACK,
            designWidth / 1.8f,
            designWidth / 1.52f,
            designWidth / 1.35f,
            designWidth / 1.51f
        )
        // The year over the label image uses the same image sizing as the AM/PM marker, at
        // baseline designWidth / 1.35 (about 533 dp).
        ClockDrawUtils.drawTimeTextWithRect(
            getTextPaint = paint,
            getStrokePaint = textPaint,
            pattern = "0000",
            getStrokeFill = true,
            getStrokeColor = Color.WHITE,
            "yyyy",
            getStrokeWidth = 35f,
            getStrokeHorizontalPadding = 10f,
            strokeStyle = Paint.Style.FILL,
            strokeLinear = Paint.Style.STROKE,
            "en",
            context,
            calendar ?: return,
            fontITypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, textBounds: Rect, rectPaint: Paint ->
                imageDrawable?.setBounds(
                    (toPixels(designWidth / 1.8f).toInt() - textBounds.width() / 1),
                    (toPixels(designWidth / 1.35f).toInt() - textBounds.height() * 1.5).toInt(),
                    (toPixels(designWidth / 1.8f).toInt() + textBounds.width() / 1),
                    (toPixels(designWidth / 1.35f).toInt() + textBounds.height() / 2)
                )
                imageDrawable?.draw(canvas)
                canvas.restore()
                canvas.save()
                canvas.drawText(
                    text.uppercase(Locale.ROOT), toPixels(designWidth / 1.8f), toPixels(designWidth / 1.35f), textPaint
                )
            }
        )

        // Same overlay offset and 1.2 enlargement as the other helper-drawn faces.
        canvas.translate(toPixels(designWidth / 7.5f), toPixels(20f))
        canvas.scale(1.2f, 1.2f)
        canvas.save()
        // Draw the Lottie animation on the canvas
        lottieDrawable.draw(canvas)
    }

    /**
     * Draws the face for mode 8 by hand: a large outlined time box, a row of three
     * gradient-outlined boxes with day, month and year, a larger year below, and then the
     * animation. All three small boxes take their size from one NOV measurement and are spaced two
     * sample widths apart.
     */
    private fun drawClockThree(canvas: Canvas) {
        Log.d("Animation Clock", "Three")
        clockSize = toPixels((designWidth / 5.5f / 2) * (ClockConfig.scale * 9.2f))
        if (ClockConfig.clockWidth < -clockSize / 5.8f) {
            ClockConfig.clockWidth = -clockSize / 5.8f
        }
        // This face keeps the clock at least clockSize / 4 from the top (about 150 px for a 602 px
        // clockSize) instead of 0. It allows left travel down to −clockSize / 5.8.
        if (ClockConfig.clockHeight < clockSize / 4f) {
            ClockConfig.clockHeight = clockSize / 4f
        }
        if (ClockConfig.clockWidth > canvas.width - (clockSize / 0.92f)) {
            ClockConfig.clockWidth = canvas.width - (clockSize / 0.92f)
        }
        if (ClockConfig.clockHeight > canvas.height - (clockSize / 0.95f)) {
            ClockConfig.clockHeight = canvas.height - (clockSize / 0.95f)
        }
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)

        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()

        paint.shader = RadialGradient(
            toPixels(designWidth.toFloat()) / 2.0f,
            toPixels(designWidth.toFloat()) / 3.5f,
            toPixels(designWidth.toFloat()) / 2.5f,
            Color.parseColor("#363636"),
            Color.parseColor("#000000"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            toPixels(designWidth.toFloat()) / 2.0f,
            toPixels(designWidth.toFloat()) / 3.5f,
            toPixels(designWidth.toFloat()) / 2.5f,
            paint
        )

        textBounds = Rect()
        text = "00:00:00".uppercase(
            Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )

        paint.shader = null
        paint.strokeWidth = toPixels(5f)
        paint.style = Paint.Style.STROKE

        // 110 dp text in the adca font; the box below is sized from the 00:00:00 sample at this
        // size.
        paint.textSize = toPixels(110f)

        paint.textAlign = Paint.Align.CENTER

        paint.typeface = adcaTypeface
        paint.color = Color.parseColor("#444444")

        dateFormat = SimpleDateFormat(
            if (is24Hour) "HH:mm:ss" else "hh:mm:ss", Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )
        timeText = dateFormat?.format(calendar?.time ?: return) ?: return
        paint.getTextBounds(text, 0, text.length, textBounds)

        // The box is centred on x = designWidth / 1.9 (about 379 dp) with half-width text width /
        // 1.5. It runs from 1.25 heights above the baseline to a quarter below.
        canvas.drawRoundRect(
            RectF(
                toPixels(designWidth / 1.9f) - textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.8f) - textBounds!!.height() - textBounds!!.height() / 4f,
                toPixels(designWidth / 1.9f) + textBounds!!.width() / 1.5f,
                toPixels(designWidth / 1.8f) + textBounds!!.height() / 4f
            ), toPixels(60f), toPixels(60f), paint
        )
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        timeText?.let {
            canvas.drawText(
                it.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.9f),
                toPixels(designWidth / 1.8f),
                paint
            )
        }


        // NOV at 40 dp is the sample for all three lower boxes. The day and year boxes reuse
        // textBounds without measuring again.
        textBounds = Rect()
        text = "NOV".uppercase(
            Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )
        paint.strokeWidth = toPixels(5f)

        paint.textSize = toPixels(40f)
        paint.typeface = adcaTypeface
        paint.textAlign = Paint.Align.CENTER
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#6DFF00")

        dateFormat = SimpleDateFormat(
            "MMM", Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )
        timeText = dateFormat?.format(calendar?.time ?: return) ?: return
        paint.getTextBounds(text, 0, text.length, textBounds)

        // The style is STROKE with a gradient shader, so only the box outline is drawn, in the
        // gradient. The half-width is w / 1.1, and the box spans 1.67 heights above the baseline
        // to 0.67 below.
        paint.shader = LinearGradient(
            toPixels(designWidth / 1.9f) - textBounds!!.width() / 1.1f,
            toPixels(designWidth / 1.4f) - textBounds!!.height() - textBounds!!.height() / 1.5f,
            toPixels(designWidth / 1.9f) - textBounds!!.width() / 1.1f,
            toPixels(designWidth / 1.4f) + textBounds!!.height() / 1.5f,
            Color.parseColor("#F6A609"),
            Color.parseColor("#545EC4"),
            Shader.TileMode.CLAMP
        )
        canvas.drawRoundRect(
            RectF(
                toPixels(designWidth / 1.9f) - textBounds!!.width() / 1.1f,
                toPixels(designWidth / 1.4f) - textBounds!!.height() - textBounds!!.height() / 1.5f,
                toPixels(designWidth / 1.9f) + textBounds!!.width() / 1.1f,
                toPixels(designWidth / 1.4f) + textBounds!!.height() / 1.5f
            ), toPixels(50f), toPixels(50f), paint
        )

        paint.shader = null
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        timeText?.let {
            canvas.drawText(
                it.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.9f),
                toPixels(designWidth / 1.4f),
                paint
            )
        }

        paint.shader = null
        paint.textSize = toPixels(40f)
        paint.strokeWidth = toPixels(5f)

        paint.typeface = adcaTypeface
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#6DFF00")
        paint.textAlign = Paint.Align.CENTER
        dateFormat = SimpleDateFormat(
            "dd", Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )
        timeText = dateFormat?.format(calendar?.time ?: return) ?: return

        // The day box sits two sample widths left of the month box. A 100 px sample width puts its
        // centre 200 px left with a 90.9 px half-width, leaving about an 18 px gap between the
        // boxes.
        paint.shader = LinearGradient(
            toPixels(designWidth / 1.9f) - (textBounds!!.width() * 2) - textBounds!!.width() / 1.1f,
            toPixels(designWidth / 1.4f) - textBounds!!.height() - textBounds!!.height() / 1.5f,
            toPixels(designWidth / 1.9f) - (textBounds!!.width() * 2) - textBounds!!.width() / 1.1f,
            toPixels(designWidth / 1.4f) + textBounds!!.height() / 1.5f,
            Color.parseColor("#F6A609"),
            Color.parseColor("#545EC4"),
            Shader.TileMode.CLAMP
        )
        canvas.drawRoundRect(
            RectF(
                toPixels(designWidth / 1.9f) - (textBounds!!.width() * 2) - textBounds!!.width() / 1.1f,
                toPixels(designWidth / 1.4f) - textBounds!!.height() - textBounds!!.height() / 1.5f,
                toPixels(designWidth / 1.9f) - (textBounds!!.width() * 2) + textBounds!!.width() / 1.1f,
                toPixels(designWidth / 1.4f) + textBounds!!.height() / 1.5f
            ), toPixels(50f), toPixels(50f), paint
        )

        paint.shader = null
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        timeText?.let {
            canvas.drawText(
                it.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.9f) - (textBounds!!.width() * 2),
                toPixels(designWidth / 1.4f),
                paint
            )
        }

        paint.textSize = toPixels(40f)
        paint.typeface = adcaTypeface
        paint.strokeWidth = toPixels(5f)
        paint.textAlign = Paint.Align.CENTER
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#6DFF00")
        dateFormat = SimpleDateFormat(
            "yyyy", Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )
        // The year box mirrors the day box, two sample widths to the right of the month box, with
        // the same size and gradient.
        timeText = dateFormat?.format(calendar?.time ?: return) ?: return
        paint.shader = LinearGradient(
            toPixels(designWidth / 1.9f) + (textBounds!!.width() * 2) - textBounds!!.width() / 1.1f,
            toPixels(designWidth / 1.4f) - textBounds!!.height() - textBounds!!.height() / 1.5f,
            toPixels(designWidth / 1.9f) + (textBounds!!.width() * 2) - textBounds!!.width() / 1.1f,
            toPixels(designWidth / 1.4f) + textBounds!!.height() / 1.5f,
            Color.parseColor("#F6A609"),
            Color.parseColor("#545EC4"),
            Shader.TileMode.CLAMP
        )
        canvas.drawRoundRect(
            RectF(
                toPixels(designWidth / 1.9f) + (textBounds!!.width() * 2) - textBounds!!.width() / 1.1f,
                toPixels(designWidth / 1.4f) - textBounds!!.height() - textBounds!!.height() / 1.5f,
                toPixels(designWidth / 1.9f) + (textBounds!!.width() * 2) + textBounds!!.width() / 1.1f,
                toPixels(designWidth / 1.4f) + textBounds!!.height() / 1.5f
            ), toPixels(50f), toPixels(50f), paint
        )

        paint.shader = null
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        timeText?.let {
            canvas.drawText(
                it.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.9f) + (textBounds!!.width() * 2),
                toPixels(designWidth / 1.4f),
                paint
            )
        }
        // A large year line below the row at 70 dp, with a white fill and no box; this replaces
        // the boxes' 40 dp size and STROKE style.
        paint.textSize = toPixels(70f)

        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        dateFormat = SimpleDateFormat(
            "yyyy", Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )

        timeText = dateFormat?.format(calendar?.time ?: return) ?: return

        timeText?.let {
            canvas.drawText(
                it.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.9f),
                toPixels(designWidth / 1.15f),
                paint
            )
        }

        // This face's overlay moves right by toPixels(80) and up by toPixels(240), drawn at 0.6
        // size.
        canvas.translate(toPixels(designWidth / 9.0f), toPixels(-designWidth / 3.0f))
        canvas.scale(0.6f, 0.6f)
        canvas.save()
        // Draw the Lottie animation on the canvas
        lottieDrawable.draw(canvas)
    }

    /**
     * Draws the face for mode 7: an outlined box with the AM/PM marker and weekday, another with
     * the full date, then the large hour and minute above them, and then the animation. Both boxes
     * take their size from measuring the PM WEDNESDAY sample.
     */
    private fun drawClockTwo(canvas: Canvas) {
        Log.d("Animation Clock", "Two")
        clockSize = toPixels((designWidth / 5.5f / 2) * (ClockConfig.scale * 9.2f))
        // The left limit is −clockSize / 10; the right and bottom limits divide by 0.92 and 0.95.
        if (ClockConfig.clockWidth < -clockSize / 10f) {
            ClockConfig.clockWidth = -clockSize / 10f
        }
        if (ClockConfig.clockHeight < 0f) {
            ClockConfig.clockHeight = 0f
        }
        if (ClockConfig.clockWidth > canvas.width - (clockSize / 0.92f)) {
            ClockConfig.clockWidth = canvas.width - (clockSize / 0.92f)
        }
        if (ClockConfig.clockHeight > canvas.height - (clockSize / 0.95f)) {
            ClockConfig.clockHeight = canvas.height - (clockSize / 0.95f)
        }
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)

        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()


        paint.shader = RadialGradient(
            toPixels(designWidth.toFloat()) / 2.0f,
            toPixels(designWidth.toFloat()) / 3.5f,
            toPixels(designWidth.toFloat()) / 2.5f,
            Color.parseColor("#363636"),
            Color.parseColor("#000000"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            toPixels(designWidth.toFloat()) / 2.0f,
            toPixels(designWidth.toFloat()) / 3.5f,
            toPixels(designWidth.toFloat()) / 2.5f,
            paint
        )

        textBounds = Rect()
        text = "PM WEDNESDAY".uppercase(
            Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )

        paint.shader = null
        paint.strokeWidth = toPixels(5f)
        paint.style = Paint.Style.STROKE

        paint.textSize = toPixels(40f)
        paint.textAlign = Paint.Align.CENTER

        paint.typeface = copperTypeface
        paint.color = Color.parseColor("#80F93F")


        // The pattern a EEEE yields the marker and the full weekday name in the preference locale,
        // and it is the same in both hour modes.
        dateFormat = SimpleDateFormat(
            "a EEEE", Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )
        timeText = dateFormat?.format(calendar?.time ?: return) ?: return
        // Measures the sample at 40 dp, so the box size stays fixed whatever marker and weekday
        // are shown.
        paint.getTextBounds(text, 0, text.length, textBounds)

        canvas.drawRoundRect(
            RectF(
                toPixels(designWidth / 1.6f) - textBounds!!.width() / 2f,
                toPixels(designWidth / 1.6f) - textBounds!!.height() - textBounds!!.height() / 2f,
                toPixels(designWidth / 1.6f) + textBounds!!.width() / 2f,
                toPixels(designWidth / 1.6f) + textBounds!!.height() / 2f
            ), toPixels(60f), toPixels(60f), paint
        )
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        timeText?.let {
            canvas.drawText(
                it.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.6f),
                toPixels(designWidth / 1.6f),
                paint
            )
        }



        paint.shader = null
        paint.strokeWidth = toPixels(5f)
        paint.style = Paint.Style.STROKE

        paint.textSize = toPixels(40f)
        paint.textAlign = Paint.Align.CENTER

        paint.typeface = copperTypeface
        paint.color = Color.WHITE
        // The date box reuses the PM WEDNESDAY bounds, so both boxes share one size. Its outline
        // is white, while the first box uses the colour set before it.
        dateFormat = SimpleDateFormat(
            "dd MMM yyyy", Locale.forLanguageTag(
                appPreference?.getString(
                    "localeString", "en"
                ) ?: "en"
            )
        )
        timeText = dateFormat?.format(calendar?.time ?: return) ?: return

        canvas.drawRoundRect(
            RectF(
                toPixels(designWidth / 1.6f) - textBounds!!.width() / 2f,
                toPixels(designWidth / 1.28f) - textBounds!!.height() - textBounds!!.height() / 2f,
                toPixels(designWidth / 1.6f) + textBounds!!.width() / 2f,
                toPixels(designWidth / 1.28f) + textBounds!!.height() / 2f
            ), toPixels(60f), toPixels(60f), paint
        )

        paint.style = Paint.Style.FILL
        timeText?.let {
            canvas.drawText(
                it.uppercase(Locale.ROOT),
                toPixels(designWidth / 1.6f),
                toPixels(designWidth / 1.28f),
                paint
            )
        }

        // The hour is drawn at 120 dp left of centre at designWidth / 2.8 (about 257 dp), and the
        // minute at designWidth / 1.5 (480 dp). Both sit on baseline designWidth / 2.5 (288 dp),
        // above the two boxes.
        ClockDrawUtils.drawTimeText(
            paint,
            Color.parseColor("#80F93F"),
            if (is24Hour) "HH" else "hh",
            120f,
            Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            copperTypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 2.8f),
                    toPixels(designWidth / 2.5f),
                    textPaint
                )
            }
        )

        ClockDrawUtils.drawTimeText(
            paint,
            -1,
            "mm",
            120f,
            Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            copperTypeface ?: return,
            onTextAndBoundsListener = { text: String, textPaint: Paint, _: Rect ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    toPixels(designWidth / 1.5f),
                    toPixels(designWidth / 2.5f),
                    textPaint
                )
            }
        )
        // This face's overlay moves right by toPixels(144) and up by toPixels(60), drawn at 0.9
        // size.
        canvas.translate(toPixels(designWidth / 5.0f), toPixels(-designWidth / 12f))
        canvas.scale(0.9f, 0.9f)
        canvas.save()
        // Draw the Lottie animation on the canvas
        lottieDrawable.draw(canvas)
    }

    /**
     * Redraws once a second on the main looper, starting one second after the call, so the
     * displayed time keeps advancing. Each call replaces the repeating chain already running.
     */
    private fun startTicking() {
        val handler = tickHandler
        // Clearing everything first keeps only one chain alive, since both onAttachedToWindow and
        // onSizeChanged call this.
        handler.removeCallbacksAndMessages(null)

        // Schedule the runnable to run every second
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Trigger a redraw of the view on the UI thread
                postInvalidate()

                // Repeat the update every second
                handler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    /**
     * On reattach, the animation resumes where pauseAnimation left it, and ticking restarts only
     * if the view already has a width. On a first attach the width is normally still 0, so
     * onSizeChanged starts the ticking after layout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!lottieDrawable.isAnimating) lottieDrawable.resumeAnimation()
        if (width > 0) startTicking()
    }

    /**
     * Stops both sources of redraws, the Lottie updates and the tick chain, so nothing posts
     * invalidations while the view is detached.
     */
    protected override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearFocus()
        clearAnimation()
        lottieDrawable.pauseAnimation()
        tickHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Paints the whole canvas black with the shared paint, takes the current time once, and
     * dispatches on the selected mode. A mode outside 1 to 8 leaves just the black canvas. This
     * mode-to-method map must stay in step with setupLottie's mode-to-asset map.
     */
    override fun onDraw(canvas: Canvas) {
        // Fill style and black are set here because the previous frame's last piece may have left
        // paint stroked or coloured.
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRect(rectF, paint)
        // One Calendar per frame means every piece of the face formats the same instant, even if
        // drawing crosses a second boundary.
        calendar = Calendar.getInstance()
        when (ClockConfig.getSelectedMode()) {
            1 -> drawClockFour(canvas)
            2 -> drawClockFive(canvas)
            3 -> drawClockSix(canvas)
            4 -> drawClockSeven(canvas)
            5 -> drawClockEight(canvas)
            6 -> drawClockOne(canvas)
            7 -> drawClockTwo(canvas)
            8 -> drawClockThree(canvas)
        }
        // View's own onDraw draws nothing, so the face drawn above is the whole content.
        super.onDraw(canvas)
    }

    /**
     * Clears focus and any View animation when a temporary detach ends; the Lottie drawable and
     * the tick chain are left as they are.
     */
    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        clearFocus()
        clearAnimation()
    }

    /**
     * Starts or restarts the tick chain whenever the size changes to a positive width. An
     * OutOfMemoryError is caught and its stack trace printed, so it does not propagate from
     * layout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        try {
            if (getWidth() > 0 || getWidth() > 0) {
                startTicking()
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The scale detector sees every event first, so a pinch is tracked even while the drag
        // code below runs.
        scaleDetector.onTouchEvent(ev)
        // Request an ad on touch unless the flag is already set
        if (!ClockConfig.enabled) {
            loadAdOnTouch?.invoke()
        }
        // Set after the check, so the hook runs only while enabled is false; anything that resets
        // ClockConfig.enabled lets it run again on the next touch.
        ClockConfig.enabled = true
        when (ev.action and MotionEvent.ACTION_MASK) {
            // Records the first finger's position and id as the start of a drag.
            MotionEvent.ACTION_DOWN -> {
                val x = ev.x
                val y = ev.y
                ClockConfig.posX = x
                ClockConfig.posY = y
                activePointerId = ev.getPointerId(0)
            }

            // Moves the clock by the distance since the last event: a move from x 100 to 130 adds
            // 30 px to clockWidth, which the face method clamps on the next draw.
            MotionEvent.ACTION_MOVE -> {

                // findPointerIndex converts the tracked id into this event's index, since indices
                // can shift as fingers are added or lifted.
                val pointerIndex = ev.findPointerIndex(activePointerId)
                val x = ev.getX(pointerIndex)
                val y = ev.getY(pointerIndex)
                // While a pinch is in progress the clock is not moved, so scaling does not also
                // drag it.
                if (!scaleDetector.isInProgress) {
                    val dx = x - ClockConfig.posX
                    val dy = y - ClockConfig.posY
                    // Move the clock by the drag delta
                    ClockConfig.clockWidth = ClockConfig.clockWidth + dx
                    ClockConfig.clockHeight = ClockConfig.clockHeight + dy
                    invalidate()
                }

                // Updated on every move, including during a pinch, so the next delta is measured
                // from here and no jump follows the pinch.
                ClockConfig.posX = x
                ClockConfig.posY = y
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = -1
            }

            // When the tracked finger lifts while another stays down, tracking passes to the other
            // finger and its position becomes the new reference, so the drag continues without a
            // jump. The index comes from the action's high bits; an action of 0x0106 is a
            // pointer-up for index 1.
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex =
                    (ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = ev.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // Index 0 hands over to index 1, and any other index hands over to 0.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    ClockConfig.posX = ev.getX(newPointerIndex)
                    ClockConfig.posY = ev.getY(newPointerIndex)
                    activePointerId = ev.getPointerId(newPointerIndex)
                }
            }

            // A cancelled gesture stops tracking like a normal lift.
            MotionEvent.ACTION_CANCEL -> {
                activePointerId = -1
            }
        }


        // Returning true for every event keeps the view receiving the rest of each gesture.
        return true
    }

    /**
     * Pinch handler: it multiplies ClockConfig.scale by the current factor and clamps it to 0.2 to
     * 0.5; 0.4 × 1.5 = 0.6 becomes 0.5, and 0.25 × 0.5 = 0.125 becomes 0.2. On the next draw the
     * new scale changes both the canvas scale and the clockSize used for the position limits.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            ClockConfig.scale *= detector.scaleFactor

            ClockConfig.scale = max(0.2f, min(ClockConfig.scale, 0.5f))
            matrix.setScale(ClockConfig.scale, ClockConfig.scale)
            invalidate()
            return true
        }
    }


}
