/*
 * Draws a full-screen always-on clock in one of eight layouts on a black background, with a
 * looping Lottie animation placed inside each layout. onDraw takes a fresh Calendar and dispatches
 * on normalclockStyle. Each drawStyle method first clamps and applies the shared ClockConfig
 * position and scale, then draws date and time text, outlines and gradients with one reused Paint.
 * The style is fixed at construction, where loadAnimation loads the matching animation asset and
 * the battery icon. Redraws come from the animation's frame updates and from a one-second handler
 * loop. A drag moves the clock by changing ClockConfig.clockWidth and clockHeight, a pinch changes
 * ClockConfig.scale within 0.2 to 0.5, and a quick second tap fires onDoubleClick.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.animation.ValueAnimator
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
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import clock.ClockConfig
import clock.ClockDrawUtils
import com.airbnb.lottie.LottieDrawable
import com.callanix.speakingclock.watchapp.utils.batteryPercent
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import app.di.ResourceIds
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.LottieCompositionFactory
import androidx.appcompat.content.res.AppCompatResources
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * There are two constructors. The one-argument form builds the paints and fonts and starts the
 * animation for style 5. The three-argument form runs that first, then picks the real style and
 * reloads the animation. Every drawStyle method writes the clamped position back into ClockConfig
 * while drawing, so after a frame of styles 1 to 8 the stored position is the clamped one.
 */
class MissingAODClock : View {
    /**
     * Reference width in dp that every layout coordinate is a fraction of. With 720, designWidth /
     * 2.0f is 360 dp, which dpToPx turns into 720 px at a density of 2. It is assigned 720 in the
     * primary constructor and is not changed anywhere else in this class.
     */
    internal var designWidth: Int = 0
    /**
     * Returns the shared paint object itself, so its shader, text size, style and color are
     * whatever the last draw step left on it.
     */
    fun getPaint() = normalpaint
    /**
     * Read once in the primary constructor, so a change to the system 12/24-hour setting after
     * construction does not reach this instance. It selects "HH" or "hh" patterns and whether the
     * AM/PM marker is drawn.
     */
    private var is24Hour = false
    /**
     * Layout number read by onDraw and loadAnimation. Values 1 to 8 have a layout, and any other
     * value leaves only the black fill. The default of 5 is what the primary constructor's
     * loadAnimation call sees before the secondary constructor replaces it.
     */
    private var normalclockStyle: Int = 5
    /**
     * Replaced by Calendar.getInstance() at the start of every onDraw, so every element of one
     * frame is formatted from the same instant.
     */
    private var calendar: Calendar? = null
    /**
     * Overwritten with a new SimpleDateFormat before each text element. It holds no state that
     * carries from one element to the next.
     */
    private var dateFormat: SimpleDateFormat? = null
    /**
     * One paint serves almost every draw step. Each step sets only the attributes it needs, so any
     * attribute it leaves alone (shader, stroke width, alignment, typeface) carries over from the
     * step before. This is why many steps reset the shader to null first.
     */
    private var normalpaint: Paint = Paint()
    /**
     * Handed to ClockDrawUtils together with normalpaint in styles three and four. This class sets
     * no attributes on it beyond the anti-alias flag.
     */
    private var secondaryPaint: Paint = Paint()
    private val normalSprockLocation: Matrix = Matrix()
    /**
     * Recomputed at the top of every style from ClockConfig.scale and used only for the edge
     * clamping that follows.
     */
    private var unitSize = 0f
    /**
     * Loaded in loadAnimation from ResourceIds.iconId. Only style two positions and draws it, and
     * it may stay null if the lookup returns nothing, in which case both draw sites skip it.
     */
    private var batteryIcon: Drawable? = null
    /**
     * Holds the most recent formatted string. Several steps read it back through "displayText ?:
     * return", so a null here ends the whole style method early, including the animation draw.
     */
    private var displayText: String? = null
    private var animationDrawable: LottieDrawable? = null
    /**
     * Result of the synchronous asset load. Its value is handed to the LottieDrawable, and it
     * keeps whatever was last assigned when the style has no matching branch.
     */
    private var animationComposition: LottieResult<LottieComposition>? = null
    /**
     * Filled by getTextBounds. It is replaced by a new Rect at some steps but reused at others, so
     * a later element can size itself from bounds measured for an earlier one. One case is style
     * two's battery icon, which takes its first placement from the minute measurement.
     */
    private var normaltextBounds: Rect? = null
    /**
     * Sample text that is measured in place of the live value, so an outline box keeps the same
     * size as the digits change. For example, style five measures "00:00:00" whether the time is
     * 01:11:11 or 08:08:08.
     */
    private var normaltimeText = ""
    /**
     * Id of the pointer whose movement drags the clock, or -1 after ACTION_UP and ACTION_CANCEL.
     */
    private var normalmActivePointerId = -1
    /**
     * Time in milliseconds of the last tap that did not complete a double tap. It is reset to 0
     * after a double tap so the next tap starts a new pair.
     */
    private var lastTapTime: Long = 0
    /**
     * System double-tap window in milliseconds, read once in the primary constructor.
     */
    private val doubleTapTimeout: Int
    private var logNormalTag: String? = "AnimatedClockLog"
    /**
     * Receives every touch event first in onTouchEvent. Its listener changes ClockConfig.scale,
     * and its isInProgress flag suppresses dragging during a pinch.
     */
    private val normalmScaleDetector: ScaleGestureDetector

    /**
     * Created from assets in the primary constructor. Styles pick among them by setting
     * normalpaint.typeface, and styles three to five pass them to ClockDrawUtils behind "?:
     * return".
     */
    private var fontBold: Typeface? = null
    private var fontBoldItalic: Typeface? = null
    private var fontItalic: Typeface? = null
    private var fontProxima: Typeface? = null

    /**
     * Assigned in both constructors. Only the secondary constructor reads it, to fetch the saved
     * style.
     */
    private var appPreference: AppPreference
    /**
     * Bound to the main looper, so the tick runnable runs on the UI thread whichever thread called
     * startTicking. onDetachedFromWindow clears every message it holds.
     */
    private val tickHandler = Handler(Looper.getMainLooper())

    /**
     * The property setter would have the same JVM signature as the setOnDoubleClick function below
     * (both take a Function0). Renaming the setter to setOnDoubleClickValue lets both exist.
     * Invoked from onTouchEvent when two ACTION_DOWNs fall within doubleTapTimeout.
     */
    @set:JvmName("setOnDoubleClickValue") var onDoubleClick: (() -> Unit)? = null
    /**
     * Lets callers assign the double-tap action as a function call rather than a property
     * assignment.
     */
    fun setOnDoubleClick(listener: () -> Unit) { onDoubleClick = listener }
    /**
     * Invoked from onTouchEvent on a touch that arrives while ClockConfig.enabled is false, before
     * the flag is set to true. After that, later touches do not invoke it until something clears
     * the flag again.
     */
    var loadAdOnTouch: (() -> Unit)? = null

    /**
     * Kotlin runs the field initializers before this body, so normalpaint and secondaryPaint
     * briefly hold plain Paints that the first two lines replace with anti-aliased ones.
     * normalclockStyle is still 5 when loadAnimation runs here, so this constructor alone always
     * ends with the style-5 animation playing.
     */
    constructor(context: Context) : super(context) {
        normalpaint = Paint(Paint.ANTI_ALIAS_FLAG)
        secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        normalpaint.isFilterBitmap = false
        normalmScaleDetector = ScaleGestureDetector(getContext(), ScaleListener())
        // Renders the view into a software layer, with normalpaint given as the layer paint.
        setLayerType(LAYER_TYPE_SOFTWARE, normalpaint)
        // Typeface.createFromAsset throws if the font cannot be made, so a missing asset stops
        // construction instead of leaving a null font.
        fontBold = Typeface.createFromAsset(
            getContext().assets,
            "fonts/fontBold.TTF"
        )
        fontBoldItalic = Typeface.createFromAsset(
            getContext().assets,
            "fonts/fontBoldI.TTF"
        )
        fontItalic = Typeface.createFromAsset(
            getContext().assets,
            "fonts/fontI.TTF"
        )
        fontProxima = Typeface.createFromAsset(
            getContext().assets,
            "fonts/proxima.ttf"
        )
        designWidth = 720
        // Captures the system setting for this instance's lifetime; see is24Hour.
        is24Hour = DateFormat.is24HourFormat(getContext())
        // Runs before doubleTapTimeout and appPreference are assigned. That order works because
        // loadAnimation reads neither of them.
        loadAnimation()
        doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
        appPreference = AppPreferenceImpl(context)
    }

    /**
     * When isClockStyleX is true, clocktype is taken as the style directly. Otherwise the style
     * comes from the saved preference under ClockConfig.aodPositionKey, defaulting to 1. Either
     * way the style-5 animation started by the primary constructor is cancelled and replaced.
     */
    constructor(context: Context, clocktype: Int, isClockStyleX: Boolean) : this(context) {
        appPreference = AppPreferenceImpl(context)
        normalclockStyle = if (isClockStyleX) {
            clocktype
        } else {
            appPreference.getInt(ClockConfig.aodPositionKey, 1)
        }
        // Stops the drawable created for style 5 by the primary constructor before loadAnimation
        // replaces animationDrawable with a new one for the chosen style.
        animationDrawable?.cancelAnimation()
        loadAnimation()
    }

    /**
     * Every frame starts from a full black rectangle, so nothing from the previous frame shows
     * through. The style method then draws on top using the canvas transforms it applies itself.
     */
    override fun onDraw(canvas: Canvas) {
        normalpaint.style = Paint.Style.FILL
        normalpaint.color = Color.BLACK
        // Paints the whole canvas with the style and color set just above. normalpaint's shader is
        // not cleared first, so any shader still on the paint from the previous frame is applied
        // to this fill.
        canvas.drawRect(
            RectF(
                0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat()
            ), normalpaint
        )
        // A fresh Calendar per frame is what makes the one-second tick and the animation-driven
        // redraws show the current time.
        calendar = Calendar.getInstance()
        // Styles outside 1 to 8 match no branch, leaving a black screen with no text and no
        // animation.
        when (normalclockStyle) {
            1 -> {
                drawStyleOne(canvas)
            }

            2 -> {
                drawStyleTwo(canvas)
            }

            3 -> {
                drawStyleThree(canvas)
            }

            4 -> {
                drawStyleFour(canvas)
            }

            5 -> {
                drawStyleFive(canvas)
            }

            6 -> {
                drawStyleSix(canvas)
            }

            7 -> {
                drawStyleSeven(canvas)
            }

            8 -> {
                drawStyleEight(canvas)
            }
        }
        super.onDraw(canvas)
    }

    /**
     * Any size change with a positive width calls startTicking(), and each call restarts the
     * single one-second loop. An OutOfMemoryError is caught and printed instead of propagating out
     * of layout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        try {
            if (width > 0 || width > 0) {
                startTicking()
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    /**
     * Restarts what onDetachedFromWindow stopped. The animation is resumed from its current frame,
     * and the tick loop is restarted only once layout has given the view a width, leaving the
     * zero-width case to onSizeChanged.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // resumeAnimation continues from the paused progress instead of restarting the loop at
        // frame zero.
        if (animationDrawable?.isAnimating == false) animationDrawable?.resumeAnimation()
        if (width > 0) {
            startTicking()
        }
    }

    override fun onDetachedFromWindow() {
        // The null token removes every pending callback and message on tickHandler, which ends the
        // self-reposting tick runnable.
        tickHandler.removeCallbacksAndMessages(null)
        animationDrawable?.pauseAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Style one: an AM/PM marker, two pills showing day, weekday and month between divider bars, a
     * large hour inside a rounded outline next to the minutes, and the year. It sits over a radial
     * backdrop and is followed by the animation at 0.6 scale.
     */
    private fun drawStyleOne(canvas: Canvas) {
        // Worked example with scale 0.3 at density 2: 720 / 5.5 / 2 = 65.45, times 0.3 × 9.2 =
        // 2.76 gives 180.65 dp, which is 361.3 px. The clamps below then allow clockWidth from
        // -103.2 up to canvas.width - 361.3, and clockHeight from -86.0 up to canvas.height -
        // 377.1.
        unitSize = dpToPx(designWidth / 5.5f / 2 * (ClockConfig.scale * 9.2f))
        // Keep the clock inside the visible area
        if (ClockConfig.clockWidth < -unitSize / 3.5f)
            ClockConfig.clockWidth = -unitSize / 3.5f
        if (ClockConfig.clockHeight < -unitSize / 4.2f)
            ClockConfig.clockHeight = -unitSize / 4.2f
        // On a 454 px wide canvas with the unitSize above, a clockWidth of 150 is pulled back to
        // 92.7. Because the clamped value is written to ClockConfig, the next drag starts from it.
        if (ClockConfig.clockWidth > canvas.width - unitSize)
            ClockConfig.clockWidth = canvas.width - unitSize
        if (ClockConfig.clockHeight > canvas.height - (unitSize / 0.958f))
            ClockConfig.clockHeight = canvas.height - (unitSize / 0.958f)
        // The translation is applied before the scale, so ClockConfig.clockWidth and clockHeight
        // move the clock in screen pixels. Every coordinate after the scale call is in design
        // space and is shrunk by ClockConfig.scale.
        canvas.translate(
            ClockConfig.clockWidth,
            ClockConfig.clockHeight
        )
        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        // Saves the matrix that already includes the position and scale. A later restore returns
        // to that state, not to the untransformed canvas.
        canvas.save()
        // Centred at half the design width with radius designWidth / 2.5. At density 2 that is
        // centre (720, 720) and radius 576 px, fading to black at the rim under the CLAMP mode.
        normalpaint.shader = RadialGradient(
            dpToPx(designWidth.toFloat()) / 2f,
            dpToPx(designWidth.toFloat()) / 2f,
            dpToPx(designWidth.toFloat()) / 2.5f,
            Color.parseColor("#464647"),
            Color.parseColor("#000000"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            dpToPx(designWidth.toFloat()) / 2f,
            dpToPx(designWidth.toFloat()) / 2f,
            dpToPx(designWidth.toFloat()) / 2.5f,
            normalpaint
        )
        normaltextBounds = Rect()
        // Clears the backdrop gradient so the AM/PM text uses the plain white color set below.
        normalpaint.shader = null
        normalpaint.textSize = dpToPx(30f)
        normalpaint.typeface = fontItalic
        normalpaint.color = Color.WHITE
        normalpaint.style = Paint.Style.FILL
        normalpaint.textAlign = Paint.Align.LEFT
        dateFormat = SimpleDateFormat("a", Locale.forLanguageTag("en"))
        // The AM/PM marker is drawn only in 12-hour mode.
        if (!is24Hour) {
            // calendar was set at the start of onDraw, so the elvis returns only if it is null,
            // which would end the whole style early.
            val amPmText = dateFormat?.format(calendar?.time ?: return) ?: return
            displayText = amPmText
            val amPmShown = amPmText.uppercase(Locale.forLanguageTag("en"))
            // Left alignment plus subtracting half the measured width centres the marker. With a
            // 60 px wide "PM" at density 2, x = 720 - 30 = 690 and the baseline is 1440 / 1.45 =
            // 993.1 px.
            normalpaint.getTextBounds(amPmShown, 0, amPmShown.length, normaltextBounds)
            canvas.drawText(
                amPmShown,
                dpToPx(designWidth / 2.0f) - normaltextBounds!!.width() / 2.0f,
                dpToPx(designWidth.toFloat()) / 1.45f,
                normalpaint
            )
        }

        // Left divider bars
        normalpaint.shader = LinearGradient(
            dpToPx(designWidth / 3.8f), dpToPx(designWidth.toFloat()) / 1.295f,
            dpToPx(designWidth / 3.3f), dpToPx(designWidth.toFloat()) / 1.29f,
            Color.BLACK, Color.parseColor("#65EB64"),
            Shader.TileMode.MIRROR
        )
        normalpaint.style = Paint.Style.FILL
        // The two rectangles here share the edge at designWidth / 3.3. The first fades from black
        // into the color and the second fades back, forming one bar that is dark at both ends. It
        // spans 189.5 to 248.3 dp across and 556.0 to 558.1 dp down, about 2 dp tall.
        canvas.drawRect(
            RectF(
                dpToPx(designWidth / 3.8f), dpToPx(designWidth.toFloat()) / 1.295f,
                dpToPx(designWidth / 3.3f), dpToPx(designWidth.toFloat()) / 1.29f
            ), normalpaint
        )
        normalpaint.shader = LinearGradient(
            dpToPx(designWidth / 3.3f), dpToPx(designWidth.toFloat()) / 1.295f,
            dpToPx(designWidth / 2.9f), dpToPx(designWidth.toFloat()) / 1.29f,
            Color.parseColor("#65EB64"), Color.BLACK,
            Shader.TileMode.MIRROR
        )
        normalpaint.style = Paint.Style.FILL
        canvas.drawRect(
            RectF(
                dpToPx(designWidth / 3.3f), dpToPx(designWidth.toFloat()) / 1.295f,
                dpToPx(designWidth / 2.9f), dpToPx(designWidth.toFloat()) / 1.29f
            ), normalpaint
        )

        normalpaint.shader = null
        normaltextBounds = Rect()
        // "AUG" is the sample measured for both pills, so their size does not depend on the real
        // month or weekday.
        normaltimeText = "AUG"
        normalpaint.textSize = dpToPx(25f)
        normalpaint.typeface = fontItalic
        normalpaint.style = Paint.Style.STROKE
        normalpaint.textAlign = Paint.Align.CENTER
        normalpaint.strokeWidth = dpToPx(2f)
        normalpaint.color = Color.parseColor("#444444")
        dateFormat = SimpleDateFormat("MMM", Locale.forLanguageTag("en"))
        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        // Measures the sample at 25 dp italic, not displayText. The right pill later reuses this
        // same sample text.
        normalpaint.getTextBounds(
            normaltimeText,
            0,
            normaltimeText.length,
            normaltextBounds
        )
        // The shader is set here and not cleared until the right divider bars, so the month and
        // day text drawn below are filled with this gradient too. A paint with a shader takes its
        // colors from the shader, and only the alpha of normalpaint.color still applies.
        normalpaint.shader = LinearGradient(
            dpToPx(designWidth / 3.3f) - normaltextBounds!!.width() / 1.8f,
            dpToPx(designWidth / 1.45f) - normaltextBounds!!.height(),
            dpToPx(designWidth / 3.3f) + normaltextBounds!!.width() / 1.6f,
            dpToPx(designWidth / 1.18f) + normaltextBounds!!.height(),
            Color.parseColor("#96FF97"), Color.parseColor("#6EFF51"),
            Shader.TileMode.MIRROR
        )
        // Worked example at density 2 with "AUG" measuring 60 × 25 px: left 436.4 - 33.3 = 403.0,
        // right 436.4 + 37.5 = 473.9, top 993.1 - 25 = 968.1, bottom 1220.3 + 25 = 1245.3. The
        // result is a tall pill with 160 px corner radii, drawn as a 2 dp stroke.
        canvas.drawRoundRect(
            RectF(
                dpToPx(designWidth / 3.3f) - normaltextBounds!!.width() / 1.8f,
                dpToPx(designWidth / 1.45f) - normaltextBounds!!.height(),
                dpToPx(designWidth / 3.3f) + normaltextBounds!!.width() / 1.6f,
                dpToPx(designWidth / 1.18f) + normaltextBounds!!.height()
            ),
            dpToPx(80f), dpToPx(80f), normalpaint
        )
        normalpaint.style = Paint.Style.FILL
        normalpaint.color = Color.parseColor("#EEEFEF")
        // The month goes in the lower half of the left pill, centred on the pill's x because
        // alignment is CENTER.
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 3.3f),
            dpToPx(designWidth.toFloat()) / 1.2f,
            normalpaint
        )
        normalpaint.typeface = fontItalic
        // The day of month goes in the upper half of the same pill, at designWidth / 1.35.
        dateFormat = SimpleDateFormat("dd", Locale.forLanguageTag("en"))
        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        normalpaint.color = Color.parseColor("#EEEFEF")
        normalpaint.style = Paint.Style.FILL
        normalpaint.textAlign = Paint.Align.CENTER
        normalpaint.textSize = dpToPx(25f)
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 3.3f),
            dpToPx(designWidth.toFloat()) / 1.35f,
            normalpaint
        )

        // Right divider bars
        normalpaint.shader = LinearGradient(
            dpToPx(designWidth / 1.37f), dpToPx(designWidth.toFloat()) / 1.295f,
            dpToPx(designWidth / 1.298f), dpToPx(designWidth.toFloat()) / 1.29f,
            Color.BLACK, Color.parseColor("#65EB64"),
            Shader.TileMode.MIRROR
        )
        normalpaint.style = Paint.Style.FILL
        // Mirror of the left divider bars, with the shared edge at designWidth / 1.298.
        canvas.drawRect(
            RectF(
                dpToPx(designWidth / 1.37f), dpToPx(designWidth.toFloat()) / 1.295f,
                dpToPx(designWidth / 1.298f), dpToPx(designWidth.toFloat()) / 1.29f
            ), normalpaint
        )
        normalpaint.shader = LinearGradient(
            dpToPx(designWidth / 1.298f), dpToPx(designWidth.toFloat()) / 1.295f,
            dpToPx(designWidth / 1.235f), dpToPx(designWidth.toFloat()) / 1.29f,
            Color.parseColor("#65EB64"), Color.BLACK,
            Shader.TileMode.MIRROR
        )
        normalpaint.style = Paint.Style.FILL
        canvas.drawRect(
            RectF(
                dpToPx(designWidth / 1.298f), dpToPx(designWidth.toFloat()) / 1.295f,
                dpToPx(designWidth / 1.235f), dpToPx(designWidth.toFloat()) / 1.29f
            ), normalpaint
        )

        normalpaint.shader = null
        normalpaint.textSize = dpToPx(25f)
        normalpaint.typeface = fontItalic
        normalpaint.style = Paint.Style.STROKE
        normalpaint.strokeWidth = dpToPx(2f)
        normalpaint.textAlign = Paint.Align.CENTER
        normalpaint.color = Color.parseColor("#444444")
        dateFormat = SimpleDateFormat("EEE", Locale.forLanguageTag("en"))
        // normaltimeText is still "AUG" and normaltextBounds is still the Rect from the left pill,
        // so the right pill gets the same measured size.
        normalpaint.getTextBounds(
            normaltimeText,
            0,
            normaltimeText.length,
            normaltextBounds
        )
        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        // This gradient stays on the paint for both the weekday and the month text drawn in the
        // right pill.
        normalpaint.shader = LinearGradient(
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.width() / 1.8f,
            dpToPx(designWidth / 1.45f) - normaltextBounds!!.height(),
            dpToPx(designWidth / 1.3f) + normaltextBounds!!.width() / 1.6f,
            dpToPx(designWidth / 1.18f) + normaltextBounds!!.height(),
            Color.parseColor("#96FF97"), Color.parseColor("#6EFF51"),
            Shader.TileMode.MIRROR
        )
        canvas.drawRoundRect(
            RectF(
                dpToPx(designWidth / 1.3f) - normaltextBounds!!.width() / 1.8f,
                dpToPx(designWidth / 1.45f) - normaltextBounds!!.height(),
                dpToPx(designWidth / 1.3f) + normaltextBounds!!.width() / 1.6f,
                dpToPx(designWidth / 1.18f) + normaltextBounds!!.height()
            ),
            dpToPx(80f), dpToPx(80f), normalpaint
        )
        normalpaint.color = Color.parseColor("#EEEFEF")
        normalpaint.style = Paint.Style.FILL
        // The weekday goes in the upper half of the right pill, at the same height as the day in
        // the left pill.
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 1.3f),
            dpToPx(designWidth.toFloat()) / 1.35f,
            normalpaint
        )
        normalpaint.textSize = dpToPx(25f)
        normalpaint.typeface = fontItalic
        normalpaint.color = Color.parseColor("#EEEFEF")
        normalpaint.style = Paint.Style.FILL
        normalpaint.textAlign = Paint.Align.CENTER
        dateFormat = SimpleDateFormat("MMM", Locale.forLanguageTag("en"))
        val monthText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = monthText
        // The month goes in the lower half of the right pill, at the same height as the month in
        // the left pill, so both pills read row by row.
        canvas.drawText(
            monthText,
            dpToPx(designWidth / 1.3f),
            dpToPx(designWidth.toFloat()) / 1.2f,
            normalpaint
        )

        // Hour with rounded outline
        normalpaint.shader = null
        normaltextBounds = Rect()
        // Measuring "00 00" at 70 dp makes the outline wide enough for hour and minutes together,
        // whatever the digits are.
        normaltimeText = "00 00".uppercase(Locale.forLanguageTag("en"))
        normalpaint.strokeWidth = dpToPx(2f)
        normalpaint.textSize = dpToPx(70f)
        normalpaint.typeface = fontBoldItalic
        normalpaint.textAlign = Paint.Align.LEFT
        normalpaint.color = Color.parseColor("#434343")
        normalpaint.style = Paint.Style.STROKE
        // Two-digit hour: "HH" gives 00 to 23 and "hh" gives 01 to 12.
        dateFormat =
            if (is24Hour) SimpleDateFormat("HH", Locale.forLanguageTag("en"))
            else SimpleDateFormat("hh", Locale.forLanguageTag("en"))
        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        normalpaint.getTextBounds(
            normaltimeText,
            0,
            normaltimeText.length,
            normaltextBounds
        )
        // The box starts at the hour's x minus an eighth of the sample width and ends a
        // quarter-width past the sample's right edge. Its corner radius of 120 is in raw pixels,
        // not passed through dpToPx, so the rounding does not follow screen density as the other
        // sizes do.
        canvas.drawRoundRect(
            RectF(
                dpToPx(designWidth / 2.5f) - normaltextBounds!!.width() / 8.0f,
                dpToPx(designWidth / 1.25f) - normaltextBounds!!.height() - normaltextBounds!!.height() / 4,
                dpToPx(designWidth / 2.5f) + normaltextBounds!!.width() + normaltextBounds!!.width() / 4.0f,
                dpToPx(designWidth / 1.25f) + normaltextBounds!!.height() / 3.0f
            ),
            120f, 120f, normalpaint
        )
        normalpaint.shader = null
        normalpaint.color = Color.parseColor("#65EB64")
        normalpaint.style = Paint.Style.FILL
        // The hour is filled over the outline at the same left-aligned origin the box was built
        // from.
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 2.5f),
            dpToPx(designWidth / 1.25f),
            normalpaint
        )

        normalpaint.shader = null
        normalpaint.strokeWidth = dpToPx(2f)
        normalpaint.textSize = dpToPx(70f)
        normalpaint.typeface = fontBoldItalic
        normalpaint.color = Color.WHITE
        normalpaint.style = Paint.Style.FILL
        // The minutes reuse the 70 dp bold italic paint and are drawn in white to the right of the
        // hour, at designWidth / 1.8.
        dateFormat = SimpleDateFormat("mm", Locale.forLanguageTag("en"))
        val minuteText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = minuteText
        canvas.drawText(
            minuteText,
            dpToPx(designWidth / 1.8f),
            dpToPx(designWidth / 1.25f),
            normalpaint
        )

        normaltextBounds = Rect()
        normalpaint.shader = null
        normalpaint.textSize = dpToPx(30f)
        normalpaint.typeface = fontItalic
        // displayText still holds the minutes here, so the year's gradient is sized from the
        // minute text measured at 30 dp.
        val measuredText = displayText ?: return
        normalpaint.getTextBounds(measuredText, 0, measuredText.length, normaltextBounds)
        normalpaint.style = Paint.Style.STROKE
        dateFormat = SimpleDateFormat("yyyy", Locale.forLanguageTag("en"))
        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        // Both x values are equal, so this is a vertical gradient. The paint color set after it
        // only contributes alpha while the shader is on.
        normalpaint.shader = LinearGradient(
            dpToPx(designWidth / 2.0f) - normaltextBounds!!.width(),
            dpToPx(designWidth / 1.15f) - normaltextBounds!!.height(),
            dpToPx(designWidth / 2.0f) - normaltextBounds!!.width(),
            dpToPx(designWidth / 1.18f) + normaltextBounds!!.height(),
            Color.parseColor("#96FF97"), Color.parseColor("#6EFF51"),
            Shader.TileMode.MIRROR
        )
        normalpaint.style = Paint.Style.FILL
        normalpaint.color = Color.parseColor("#65EB64")
        // The year is left-aligned at the design centre minus an eighth of the measured minute
        // width.
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 2.0f) - normaltextBounds!!.width() / 8.0f,
            dpToPx(designWidth / 1.15f),
            normalpaint
        )
        normalpaint.shader = null
        // These transforms stack on top of the ClockConfig translate and scale, so the animation
        // moves and shrinks with the rest of the clock.
        canvas.translate(
            dpToPx(designWidth / 5.5f),
            dpToPx(designWidth / 6.0f)
        )
        canvas.scale(0.6f, 0.6f)
        // Draw the composition
        animationDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()
    }

    /**
     * Style two: hour and minutes in separate stroked boxes, the full weekday name, the full date
     * and a battery percentage line. The battery icon is drawn twice, once near the weekday and
     * once near the date. The animation follows at 0.4 scale.
     */
    private fun drawStyleTwo(canvas: Canvas) {
        // Same unitSize formula as style one, but with wider clamp limits. With unitSize 361.3 px,
        // clockWidth may go down to -129.0 and up to canvas.width - 347.4.
        unitSize = dpToPx(designWidth / 5.5f / 2 * (ClockConfig.scale * 9.2f))
        // Keep the clock inside the visible area
        if (ClockConfig.clockWidth < -unitSize / 2.8f)
            ClockConfig.clockWidth = -unitSize / 2.8f
        if (ClockConfig.clockHeight < -unitSize / 5.6f)
            ClockConfig.clockHeight = -unitSize / 5.6f
        if (ClockConfig.clockWidth > canvas.width - (unitSize / 1.04f))
            ClockConfig.clockWidth = canvas.width - (unitSize / 1.04f)
        if (ClockConfig.clockHeight > canvas.height - (unitSize / 0.85f))
            ClockConfig.clockHeight = canvas.height - (unitSize / 0.85f)
        canvas.translate(
            ClockConfig.clockWidth,
            ClockConfig.clockHeight
        )
        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()
        normalpaint.shader = null
        // The sample "00" keeps both boxes the same size for every hour and minute.
        normaltimeText = "00".uppercase(Locale.forLanguageTag("en"))
        normaltextBounds = Rect()
        normalpaint.strokeWidth = dpToPx(6f)
        normalpaint.textSize = dpToPx(90f)
        normalpaint.style = Paint.Style.STROKE
        normalpaint.textAlign = Paint.Align.CENTER
        normalpaint.color = Color.parseColor("#484848")

        dateFormat =
            if (is24Hour) SimpleDateFormat("HH", Locale.forLanguageTag("en"))
            else SimpleDateFormat("hh", Locale.forLanguageTag("en"))
        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        normalpaint.getTextBounds(
            normaltimeText,
            0,
            normaltimeText.length,
            normaltextBounds
        )
        // Worked example at density 2 with "00" measuring 100 × 70 px: centre x 587.8, left 587.8
        // - 66.7 = 521.1, right 587.8 + 76.9 = 664.7. With the baseline at 1028.6, top is 1028.6 -
        // 70 - 17.5 = 941.1 and bottom is 1028.6 + 17.5 = 1046.1.
        val backLeft =
            dpToPx(designWidth / 2.45f) - normaltextBounds!!.width() / 1.5f
        val backTop =
            dpToPx(designWidth / 1.4f) - normaltextBounds!!.height() - normaltextBounds!!.height() / 4f
        val backRight =
            dpToPx(designWidth / 2.45f) + normaltextBounds!!.width() / 1.3f
        val backBottom =
            dpToPx(designWidth / 1.4f) + normaltextBounds!!.height() / 4f
        // Drawn as a 6 dp stroke in the color set above, with 60 px corner radii at density 2.
        canvas.drawRoundRect(
            RectF(backLeft, backTop, backRight, backBottom),
            dpToPx(30f), dpToPx(30f), normalpaint
        )

        // Hour text with gradient fill
        val gradLeft =
            dpToPx(designWidth / 2.45f) - normaltextBounds!!.width() / 1.0f
        val gradTop =
            dpToPx(designWidth / 1.4f) - normaltextBounds!!.height() - normaltextBounds!!.height() / 3f
        val gradRight =
            dpToPx(designWidth / 2.45f) - normaltextBounds!!.width() / 1.0f
        val gradBottom =
            dpToPx(designWidth / 1.4f) - normaltextBounds!!.height() / 2f
        // gradLeft equals gradRight, so the gradient runs only vertically. CLAMP holds the end
        // colors above gradTop and below gradBottom.
        normalpaint.shader = LinearGradient(
            gradLeft, gradTop, gradRight, gradBottom,
            Color.parseColor("#FF9D49"), Color.parseColor("#FF5500"),
            Shader.TileMode.CLAMP
        )
        // The typeface is set here, after the box was measured, so the "00" sample was measured
        // with whatever typeface the paint already had.
        normalpaint.style = Paint.Style.FILL
        normalpaint.typeface = fontBoldItalic
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 2.45f),
            dpToPx(designWidth / 1.4f),
            normalpaint
        )
        normalpaint.shader = null
        // A fresh Rect makes the minute box independent of the hour measurement. The same sample
        // text and size still give the same dimensions.
        normaltextBounds = Rect() // reset for next
        normalpaint.strokeWidth = dpToPx(6f)
        normalpaint.textSize = dpToPx(90f)
        normalpaint.style = Paint.Style.STROKE

        dateFormat = SimpleDateFormat("mm", Locale.forLanguageTag("en"))

        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        normalpaint.getTextBounds(
            normaltimeText,
            0,
            normaltimeText.length,
            normaltextBounds
        )
        // Background rounded rect for the minutes
        normalpaint.color = Color.parseColor("#484848")
        // The same box formula as the hour box, centred on designWidth / 1.5 instead of
        // designWidth / 2.45.
        val left =
            dpToPx(designWidth / 1.5f) - normaltextBounds!!.width() / 1.5f
        val top =
            dpToPx(designWidth / 1.4f) - normaltextBounds!!.height() - normaltextBounds!!.height() / 4f
        val right =
            dpToPx(designWidth / 1.5f) + normaltextBounds!!.width() / 1.3f
        val bottom =
            dpToPx(designWidth / 1.4f) + normaltextBounds!!.height() / 4f
        canvas.drawRoundRect(
            RectF(left, top, right, bottom),
            dpToPx(30f), dpToPx(30f), normalpaint
        )
        // Clearing the shader here keeps the hour gradient off the minute digits, which are filled
        // with the plain color below.
        normalpaint.shader = null
        normalpaint.color = Color.parseColor("#F5F5F5")
        normalpaint.style = Paint.Style.FILL
        normalpaint.typeface = fontBoldItalic
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 1.5f),
            dpToPx(designWidth / 1.4f),
            normalpaint
        )
        normalpaint.shader = null
        normalpaint.color = Color.WHITE
        normalpaint.style = Paint.Style.FILL
        normalpaint.textAlign = Paint.Align.CENTER
        normalpaint.textSize = dpToPx(38f)
        normalpaint.typeface = fontItalic
        // Full weekday name, uppercased when it is drawn.
        dateFormat = SimpleDateFormat("EEEE", Locale.forLanguageTag("en"))
        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        // normaltextBounds here still holds the "00" minute measurement, so the icon's first
        // placement is sized from the minute digits.
        if (batteryIcon != null) {
            batteryIcon!!.setBounds(
                (dpToPx(designWidth / 1.8f).toInt() - normaltextBounds!!.width() * 1.5f).toInt(),
                (dpToPx(designWidth / 1.8f).toInt() - normaltextBounds!!.height() / 1.5).toInt(),
                (dpToPx(designWidth.toFloat()).div(1.8f)
                    .toInt() + normaltextBounds!!.height() * 1.9).toInt(),
                (dpToPx(designWidth.toFloat()).div(1.8f)
                    .toInt() + (normaltextBounds!!.height() / 4.0)).toInt()
            )
        }
        if (batteryIcon != null) {
            batteryIcon!!.draw(canvas)
        }
        // Restores the matrix saved after the ClockConfig transform and saves it again. Translate
        // and scale stay in effect while the save depth stays balanced for this step.
        canvas.restore()
        canvas.save()
        // Kotlin's uppercase() without an argument uses the invariant locale.
        canvas.drawText(
            (displayText ?: return).uppercase(),
            dpToPx(designWidth / 1.8f),
            dpToPx(designWidth / 1.8f),
            normalpaint
        )

        normalpaint.shader = null
        normaltextBounds = Rect()
        normalpaint.color = Color.parseColor("#F5F5F5")
        normalpaint.style = Paint.Style.FILL
        normalpaint.textSize = dpToPx(38f)
        normalpaint.typeface = fontItalic
        normalpaint.textAlign = Paint.Align.CENTER
        dateFormat =
            SimpleDateFormat("dd MMMM yyyy", Locale.forLanguageTag("en"))
        // "dd MMMM yyyy" in English gives, for example, 05 March 2025, drawn uppercased.
        val dateText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = dateText
        normalpaint.getTextBounds(dateText, 0, dateText.length, normaltextBounds)
        // Second placement of the same icon, now sized from the measured date text. setBounds
        // moves the one drawable, so the icon is drawn at the first bounds before this call
        // replaces them.
        if (batteryIcon != null) {
            batteryIcon!!.setBounds(
                (dpToPx(designWidth / 1.8f).toInt() - normaltextBounds!!.width() / 1.2).toInt(),
                dpToPx(designWidth / 1.18f).toInt() - normaltextBounds!!.height() * 2,
                (dpToPx(designWidth.toFloat()).div(1.8f)
                    .toInt() + normaltextBounds!!.width() / 1.2).toInt(),
                (dpToPx(designWidth.toFloat()).div(1.18f)
                    .toInt() + normaltextBounds!!.height() / 1.2).toInt()
            )
        }
        if (batteryIcon != null) {
            batteryIcon!!.draw(canvas)
        }
        canvas.restore()
        canvas.save()
        canvas
            .drawText(
                (displayText ?: return).uppercase(Locale.forLanguageTag("en")),
                dpToPx(designWidth / 1.8f),
                dpToPx(designWidth / 1.18f),
                normalpaint
            )


        normalpaint.color = Color.parseColor("#F5F5F5")
        normalpaint.style = Paint.Style.FILL
        normalpaint.textSize = dpToPx(30f)
        normalpaint.typeface = fontItalic
        normalpaint.textAlign = Paint.Align.CENTER
        // Builds a line such as "Battery 80%" when batteryPercent gives 80, then draws it
        // uppercased as "BATTERY 80%" near the bottom of the design area.
        val batt = "Battery " + getContext().batteryPercent() + "%"
        canvas.drawText(
            batt.uppercase(Locale.forLanguageTag("en")),
            dpToPx(designWidth / 1.8f),
            dpToPx(designWidth / 1.05f),
            normalpaint
        )
        // The animation sits above the time, offset by designWidth / 2.6 and designWidth / 8.0 in
        // design space before the 0.4 scale.
        canvas.translate(
            dpToPx(designWidth / 2.6f),
            dpToPx(designWidth / 8.0f)
        )
        canvas.scale(0.4f, 0.4f)
        // Draw the composition
        animationDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()
    }

    /**
     * Style three: weekday above the hour, optional AM/PM, hour and minutes drawn through
     * ClockDrawUtils, then day, month and year in ringed circles over a radial backdrop, with the
     * animation at 0.6 scale.
     */
    private fun drawStyleThree(canvas: Canvas) {
        unitSize = dpToPx(designWidth / 5.5f / 2 * (ClockConfig.scale * 9.2f))
        // Keep the clock inside the visible area
        if (ClockConfig.clockWidth < -unitSize / 3.7f)
            ClockConfig.clockWidth = -unitSize / 3.7f
        if (ClockConfig.clockHeight < -unitSize / 6.5f)
            ClockConfig.clockHeight = -unitSize / 6.5f
        if (ClockConfig.clockWidth > canvas.width - (unitSize / 0.98f))
            ClockConfig.clockWidth = canvas.width - (unitSize / 0.98f)
        if (ClockConfig.clockHeight > canvas.height - (unitSize / 0.975f))
            ClockConfig.clockHeight = canvas.height - (unitSize / 0.975f)
        canvas.translate(
            ClockConfig.clockWidth,
            ClockConfig.clockHeight
        )
        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()
        // The same backdrop as style one: centre at half the design width, radius designWidth /
        // 2.5, fading to black at the edge.
        normalpaint.shader = RadialGradient(
            dpToPx(designWidth.toFloat()) / 2f,
            dpToPx(designWidth.toFloat()) / 2f,
            dpToPx(designWidth.toFloat()) / 2.5f,
            Color.parseColor("#464647"),
            Color.parseColor("#000000"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            dpToPx(designWidth.toFloat()) / 2f,
            dpToPx(designWidth.toFloat()) / 2f,
            dpToPx(designWidth.toFloat()) / 2.5f,
            normalpaint
        )
        // Each ClockDrawUtils call here receives the shared paints, a sample string, a date
        // pattern, two sizes, two paint styles, a locale tag, the context, the calendar and a
        // font. Its lambda draws the text it is handed at a fixed design position. A null calendar
        // or font returns from the whole method, skipping everything after it, including the
        // animation.
        ClockDrawUtils.drawTimeTextWithRect(
            normalpaint, secondaryPaint, "WWW", false, -1, "EEE", 25f, 15f,
            Paint.Style.FILL, Paint.Style.STROKE, "en", getContext(),
            calendar ?: return, fontBold ?: return
        ) { text, paint1, rect, paint_rect ->
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                dpToPx(designWidth / 2.0f),
                dpToPx(designWidth / 3.2f),
                paint1
            )
        }
        // The AM/PM marker is drawn only in 12-hour mode, up and to the right of the hour.
        if (!is24Hour) {
            ClockDrawUtils.drawTimeTextWithRect(
                normalpaint, secondaryPaint, "WWW", false, -1, "a", 25f, 15f,
                Paint.Style.FILL, Paint.Style.STROKE, "en", getContext(),
                calendar ?: return, fontBold ?: return
            ) { text, paint1, rect, paint_rect ->
                canvas.drawText(
                    text.uppercase(Locale.ROOT),
                    dpToPx(designWidth / 1.4f),
                    dpToPx(designWidth / 2.6f),
                    paint1
                )
            }
        }
        // The hour pattern follows is24Hour, with "00" as the sample and 80 as the size argument.
        ClockDrawUtils.drawTimeTextWithRect(
            normalpaint, secondaryPaint, "00", false, -1, if (is24Hour) "HH" else "hh", 80f, 15f,
            Paint.Style.FILL, Paint.Style.STROKE, "en", getContext(),
            calendar ?: return, fontBold ?: return
        ) { text, paint1, rect, paint_rect ->
            canvas.drawText(
                text,
                dpToPx(designWidth / 2.6f),
                dpToPx(designWidth / 1.8f),
                paint1
            )
        }
        // Minutes go through drawFormattedText, whose lambda gets only text, paint and rect, at
        // the same baseline as the hour.
        ClockDrawUtils.drawFormattedText(
            normalpaint, -1, "mm", 80f, Paint.Style.FILL, "en", getContext(),
            calendar ?: return, fontBold ?: return
        ) { text, paint1, rect ->
            canvas.drawText(
                text,
                dpToPx(designWidth / 1.6f),
                dpToPx(designWidth / 1.8f),
                paint1
            )
        }

        // Day circle
        normaltextBounds = Rect()
        // Clears any shader left by the ClockDrawUtils calls before the day circle's text is
        // measured.
        normalpaint.shader = null
        normalpaint.textSize = dpToPx(35f)
        normalpaint.typeface = fontBold
        normalpaint.textAlign = Paint.Align.CENTER
        dateFormat = SimpleDateFormat("dd", Locale.forLanguageTag("en"))
        val dayText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = dayText
        normalpaint.getTextBounds(dayText, 0, dayText.length, normaltextBounds)
        normalpaint.style = Paint.Style.STROKE
        normalpaint.strokeWidth = dpToPx(15f)
        // Both x values are equal, so the gradient is vertical. It colors a 15 dp stroked ring
        // around the day number.
        normalpaint.shader = LinearGradient(
            dpToPx(designWidth / 2.45f) - normaltextBounds!!.width() / 1.0f,
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() - normaltextBounds!!.height() / 3f,
            dpToPx(designWidth / 2.45f) - normaltextBounds!!.width() / 1.0f,
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() / 2f,
            Color.parseColor("#F4008C"), Color.parseColor("#EC0034"),
            Shader.TileMode.CLAMP
        )
        // The circles are centred half a text height above the baseline, so the digits sit in
        // their middle. With a text height of 25 px, the gradient ring has radius 50 px and the
        // grey ring below has radius 62.5 px.
        canvas.drawCircle(
            dpToPx(designWidth / 2.45f),
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() * 0.5f,
            normaltextBounds!!.height() * 2.0f,
            normalpaint
        )
        normalpaint.shader = null
        normalpaint.style = Paint.Style.STROKE
        normalpaint.strokeWidth = dpToPx(5f)
        normalpaint.color = Color.parseColor("#484848")
        canvas.drawCircle(
            dpToPx(designWidth / 2.45f),
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() * 0.5f,
            normaltextBounds!!.height() * 2.5f,
            normalpaint
        )
        // The shader must be cleared before the text, or the day number would be filled with the
        // ring gradient instead of white.
        normalpaint.shader = null
        normalpaint.color = Color.WHITE
        normalpaint.style = Paint.Style.FILL
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 2.45f),
            dpToPx(designWidth / 1.3f),
            normalpaint
        )

        // Month circle
        normalpaint.shader = null
        // "15" is the sample measured for the month circle, so its ring size does not depend on
        // the month name.
        normaltimeText = "15"
        normalpaint.textSize = dpToPx(35f)
        normalpaint.typeface = fontBold
        normalpaint.color = Color.WHITE
        normalpaint.textAlign = Paint.Align.CENTER
        normalpaint.style = Paint.Style.FILL
        // The month abbreviation in English, such as "Mar", drawn inside the middle circle.
        dateFormat = SimpleDateFormat("MMM", Locale.forLanguageTag("en"))
        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        normalpaint.getTextBounds(
            normaltimeText,
            0,
            normaltimeText.length,
            normaltextBounds
        )
        normalpaint.style = Paint.Style.STROKE
        normalpaint.strokeWidth = dpToPx(15f)
        normalpaint.shader = LinearGradient(
            dpToPx(designWidth / 1.42f) - normaltextBounds!!.width() / 1.0f,
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() - normaltextBounds!!.height() / 3f,
            dpToPx(designWidth / 1.42f) - normaltextBounds!!.width() / 1.0f,
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() / 2f,
            Color.parseColor("#F4008C"), Color.parseColor("#EC0034"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            dpToPx(designWidth / 1.42f),
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() * 0.5f,
            normaltextBounds!!.height() * 2.0f,
            normalpaint
        )
        normalpaint.shader = null
        normalpaint.style = Paint.Style.STROKE
        normalpaint.strokeWidth = dpToPx(5f)
        normalpaint.color = Color.parseColor("#484848")
        canvas.drawCircle(
            dpToPx(designWidth / 1.42f),
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() * 0.5f,
            normaltextBounds!!.height() * 2.5f,
            normalpaint
        )
        normalpaint.shader = null
        normalpaint.color = Color.WHITE
        normalpaint.style = Paint.Style.FILL
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 1.42f),
            dpToPx(designWidth / 1.3f),
            normalpaint
        )

        // Year circle
        normalpaint.shader = null
        normalpaint.textSize = dpToPx(35f)
        normalpaint.typeface = fontBold
        normalpaint.textAlign = Paint.Align.CENTER
        normalpaint.style = Paint.Style.FILL
        // The year is measured from its real text, so this circle's rings scale with the height of
        // the year digits.
        dateFormat = SimpleDateFormat("yyyy", Locale.forLanguageTag("en"))
        val yearText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = yearText
        normalpaint.getTextBounds(yearText, 0, yearText.length, normaltextBounds)
        normalpaint.color = Color.parseColor("#000000")
        // A filled black disc of three text heights goes down first. With a 25 px text height that
        // is 75 px, and it hides the backdrop behind the year.
        canvas.drawCircle(
            dpToPx(designWidth / 1.8f),
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() * 0.5f,
            normaltextBounds!!.height() * 3.0f,
            normalpaint
        )
        // A radial fade from black to fully transparent over 4.5 text heights (112.5 px for a 25
        // px height) softens the disc's edge. It is drawn with the shader, so the black paint
        // color only sets alpha.
        normalpaint.shader = RadialGradient(
            dpToPx(designWidth / 1.8f),
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() * 0.5f,
            normaltextBounds!!.height() * 4.5f,
            Color.BLACK,
            Color.parseColor("#00000000"),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(
            dpToPx(designWidth / 1.8f),
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() * 0.5f,
            normaltextBounds!!.height() * 4.5f,
            normalpaint
        )
        normalpaint.shader = null
        normalpaint.style = Paint.Style.STROKE
        normalpaint.strokeWidth = dpToPx(15f)
        normalpaint.shader = LinearGradient(
            dpToPx(designWidth / 1.8f) - normaltextBounds!!.width() / 1.0f,
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() - normaltextBounds!!.height() / 3f,
            dpToPx(designWidth / 1.8f) - normaltextBounds!!.width() / 1.0f,
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() / 2f,
            Color.parseColor("#F4008C"), Color.parseColor("#EC0034"),
            Shader.TileMode.CLAMP
        )
        // The year rings are slightly larger than the other two: 2.1 and 2.8 text heights instead
        // of 2.0 and 2.5.
        canvas.drawCircle(
            dpToPx(designWidth / 1.8f),
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() * 0.5f,
            normaltextBounds!!.height() * 2.1f,
            normalpaint
        )
        normalpaint.shader = null
        normalpaint.style = Paint.Style.STROKE
        normalpaint.strokeWidth = dpToPx(5f)
        normalpaint.color = Color.parseColor("#484848")
        canvas.drawCircle(
            dpToPx(designWidth / 1.8f),
            dpToPx(designWidth / 1.3f) - normaltextBounds!!.height() * 0.5f,
            normaltextBounds!!.height() * 2.8f,
            normalpaint
        )
        normalpaint.shader = null
        normalpaint.color = Color.WHITE
        normalpaint.style = Paint.Style.FILL
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 1.8f),
            dpToPx(designWidth / 1.3f),
            normalpaint
        )
        // The animation is offset by designWidth / 3.0 and designWidth / 8.0 and scaled by 0.6, on
        // top of the ClockConfig transform.
        canvas.translate(
            dpToPx(designWidth / 3.0f),
            dpToPx(designWidth / 8.0f)
        )
        canvas.scale(0.6f, 0.6f)
        // Draw the composition
        animationDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()
    }

    /**
     * Style four: full weekday, then hour, minutes and seconds each over a filled box, then the
     * full date. The animation follows at 0.32 scale. Because seconds are shown, the one-second
     * tick is what keeps this layout current.
     */
    private fun drawStyleFour(canvas: Canvas) {
        unitSize = dpToPx(designWidth / 5.5f / 2 * (ClockConfig.scale * 9.2f))
        // Keep the clock inside the visible area
        if (ClockConfig.clockWidth < -unitSize / 3.5f)
            ClockConfig.clockWidth = -unitSize / 3.5f
        if (ClockConfig.clockHeight < -unitSize / 4.2f)
            ClockConfig.clockHeight = -unitSize / 4.2f
        if (ClockConfig.clockWidth > canvas.width - unitSize)
            ClockConfig.clockWidth = canvas.width - unitSize
        if (ClockConfig.clockHeight > canvas.height - (unitSize / 0.958f))
            ClockConfig.clockHeight = canvas.height - (unitSize / 0.958f)
        canvas.translate(
            ClockConfig.clockWidth,
            ClockConfig.clockHeight
        )
        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()
        // The weekday uses the sample "00" with the full "EEEE" pattern, and the lambda draws it
        // uppercased at the design centre.
        ClockDrawUtils.drawTimeTextWithRect(
            normalpaint, secondaryPaint, "00", true, -1, "EEEE", 35f, 10f,
            Paint.Style.FILL, Paint.Style.STROKE, "en", getContext(),
            calendar ?: return, fontProxima ?: return
        ) { text, paint1, rect, paint_rect ->
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                dpToPx(designWidth / 2.0f),
                dpToPx(designWidth / 1.65f),
                paint1
            )
        }
        // Both gradient stops are the same color, so the box is effectively solid. Corner radii of
        // dpToPx(0f) give square corners. The lambda clears paint_rect's shader after drawing, so
        // the next call's box starts without it.
        ClockDrawUtils.drawTimeTextWithRect(
            normalpaint, secondaryPaint, "00", false, -1, if (is24Hour) "HH" else "hh", 70f, 10f,
            Paint.Style.FILL, Paint.Style.STROKE, "en", getContext(),
            calendar ?: return, fontProxima ?: return
        ) { text, paint1, rect, paint_rect ->
            paint_rect.shader = LinearGradient(
                dpToPx(designWidth / 3.0f) - rect.width() / 1.6f,
                dpToPx(designWidth / 1.45f) - rect.height(),
                dpToPx(designWidth / 3.0f) - rect.width() / 1.6f,
                rect.height() / 2.0f + dpToPx(designWidth / 1.4f),
                Color.parseColor("#DCAA00"), Color.parseColor("#DCAA00"),
                Shader.TileMode.MIRROR
            )
            // The box is centred on designWidth / 3.0, spans 1.6 measured widths in total, and
            // runs from one text height above the 1.45 line to half a height below the baseline.
            canvas.drawRoundRect(
                RectF(
                    dpToPx(designWidth / 3.0f) - rect.width() / 1.6f,
                    dpToPx(designWidth / 1.45f) - rect.height(),
                    dpToPx(designWidth / 3.0f) + rect.width() / 1.6f,
                    dpToPx(designWidth / 1.4f) + rect.height() / 2.0f
                ),
                dpToPx(0f), dpToPx(0f), paint_rect
            )
            paint_rect.shader = null
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                dpToPx(designWidth / 3.0f),
                dpToPx(designWidth / 1.4f),
                paint1
            )
        }
        // Same box-and-text recipe for the minutes, centred on the design middle.
        ClockDrawUtils.drawTimeTextWithRect(
            normalpaint, secondaryPaint, "00", false, -1, "mm", 70f, 10f,
            Paint.Style.FILL, Paint.Style.STROKE, "en", getContext(),
            calendar ?: return, fontProxima ?: return
        ) { text, paint1, rect, rect_paint ->
            rect_paint.shader = LinearGradient(
                dpToPx(designWidth / 2.0f) - rect.width() / 1.6f,
                dpToPx(designWidth / 1.45f) - rect.height(),
                dpToPx(designWidth / 2.0f) - rect.width() / 1.6f,
                rect.height() / 2.0f + dpToPx(designWidth / 1.4f),
                Color.parseColor("#DCAA00"), Color.parseColor("#DCAA00"),
                Shader.TileMode.MIRROR
            )
            canvas.drawRoundRect(
                RectF(
                    dpToPx(designWidth / 2.0f) - rect.width() / 1.6f,
                    dpToPx(designWidth / 1.45f) - rect.height(),
                    dpToPx(designWidth / 2.0f) + rect.width() / 1.6f,
                    dpToPx(designWidth / 1.4f) + rect.height() / 2.0f
                ),
                dpToPx(0f), dpToPx(0f), rect_paint
            )
            rect_paint.shader = null
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                dpToPx(designWidth / 2.0f),
                dpToPx(designWidth / 1.4f),
                paint1
            )
        }
        // Same recipe for the seconds, centred on designWidth / 1.5. It only changes visibly
        // because startTicking redraws every second.
        ClockDrawUtils.drawTimeTextWithRect(
            normalpaint, secondaryPaint, "00", false, -1, "ss", 70f, 10f,
            Paint.Style.FILL, Paint.Style.STROKE, "en", getContext(),
            calendar ?: return, fontProxima ?: return
        ) { text, paint1, rect, rect_paint ->
            rect_paint.shader = LinearGradient(
                dpToPx(designWidth / 1.5f) - rect.width() / 1.6f,
                dpToPx(designWidth / 1.45f) - rect.height(),
                dpToPx(designWidth / 1.5f) - rect.width() / 1.6f,
                rect.height() / 2.0f + dpToPx(designWidth / 1.4f),
                Color.parseColor("#DCAA00"), Color.parseColor("#DCAA00"),
                Shader.TileMode.MIRROR
            )
            canvas.drawRoundRect(
                RectF(
                    dpToPx(designWidth / 1.5f) - rect.width() / 1.6f,
                    dpToPx(designWidth / 1.45f) - rect.height(),
                    dpToPx(designWidth / 1.5f) + rect.width() / 1.6f,
                    dpToPx(designWidth / 1.4f) + rect.height() / 2.0f
                ),
                dpToPx(0f), dpToPx(0f), rect_paint
            )
            rect_paint.shader = null
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                dpToPx(designWidth / 1.5f),
                dpToPx(designWidth / 1.4f),
                paint1
            )
        }
        // The full date in English, for example 05 March 2025, drawn centred near the bottom.
        ClockDrawUtils.drawFormattedText(
            normalpaint, -1, "dd MMMM yyyy", 35f, Paint.Style.FILL, "en", getContext(),
            calendar ?: return, fontProxima ?: return
        ) { text, paint1, rect ->
            canvas.drawText(
                text,
                dpToPx(designWidth / 2.0f),
                dpToPx(designWidth / 1.25f),
                paint1
            )
        }
        // The animation here is scaled to 0.32 after moving by designWidth / 2.8 and designWidth /
        // 3.2.
        canvas.translate(
            dpToPx(designWidth / 2.8f),
            dpToPx(designWidth / 3.2f)
        )
        canvas.scale(0.32f, 0.32f)
        // Draw the composition
        animationDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()
    }

    /**
     * Style five: weekday, day and month through ClockDrawUtils.drawMeasuredText, a full time with
     * seconds inside a stroked rounded box, and the year. The animation follows at 0.22 scale.
     */
    private fun drawStyleFive(canvas: Canvas) {
        unitSize = dpToPx(designWidth / 5.5f / 2 * (ClockConfig.scale * 9.2f))
        // Keep the clock inside the visible area
        if (ClockConfig.clockWidth < -unitSize / 3.5f)
            ClockConfig.clockWidth = -unitSize / 3.5f
        if (ClockConfig.clockHeight < -unitSize / 4.2f)
            ClockConfig.clockHeight = -unitSize / 4.2f
        if (ClockConfig.clockWidth > canvas.width - unitSize)
            ClockConfig.clockWidth = canvas.width - unitSize
        if (ClockConfig.clockHeight > canvas.height - (unitSize / 0.958f))
            ClockConfig.clockHeight = canvas.height - (unitSize / 0.958f)
        canvas.translate(
            ClockConfig.clockWidth,
            ClockConfig.clockHeight
        )
        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()
        // drawMeasuredText is given no font argument here, unlike drawFormattedText and
        // drawTimeTextWithRect. Each lambda places its text at a fixed fraction of designWidth.
        ClockDrawUtils.drawMeasuredText(
            normalpaint, "WWW", -1, "EEE", 35f, 15f, Paint.Style.FILL, "en",
            getContext(), calendar ?: return
        ) { text, paint1, rect ->
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                dpToPx(designWidth / 1.85f),
                dpToPx(designWidth / 1.7f),
                paint1
            )
        }
        ClockDrawUtils.drawMeasuredText(
            normalpaint, "WWW", -1, "dd", 30f, 15f, Paint.Style.FILL, "en",
            getContext(), calendar ?: return
        ) { text, paint1, rect ->
            canvas.drawText(
                text,
                dpToPx(designWidth / 2.6f),
                dpToPx(designWidth / 1.2f),
                paint1
            )
        }
        ClockDrawUtils.drawMeasuredText(
            normalpaint, "WWW", -1, "MMM", 30f, 15f, Paint.Style.FILL, "en",
            getContext(), calendar ?: return
        ) { text, paint1, rect ->
            canvas.drawText(
                text.uppercase(Locale.ROOT),
                dpToPx(designWidth / 1.45f),
                dpToPx(designWidth / 1.2f),
                paint1
            )
        }
        normalpaint.shader = null
        // Measuring "00:00:00" keeps the rounded box the same width for every time of day.
        normaltimeText = "00:00:00".uppercase(Locale.forLanguageTag("en"))
        normaltextBounds = Rect()
        normalpaint.textSize = dpToPx(60f)
        normalpaint.typeface = fontBold
        normalpaint.style = Paint.Style.STROKE
        normalpaint.color = Color.parseColor("#2A60FF")
        normalpaint.textAlign = Paint.Align.CENTER
        // 24-hour mode gives 00:00:00 to 23:59:59. Otherwise the hour runs 01 to 12 with no AM/PM
        // marker in this layout.
        dateFormat =
            if (is24Hour) SimpleDateFormat("HH:mm:ss", Locale.forLanguageTag("en"))
            else SimpleDateFormat("hh:mm:ss", Locale.forLanguageTag("en"))
        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        normalpaint.getTextBounds(
            normaltimeText,
            0,
            normaltimeText.length,
            normaltextBounds
        )
        normalpaint.strokeWidth = dpToPx(5f)
        // Worked example at density 2 with the sample measuring 300 × 50 px: centre x 778.4, left
        // 547.6, right 1009.2. With the baseline at 1074.6, top is 1074.6 - 71.4 = 1003.2 and
        // bottom is 1099.6.
        val left = dpToPx(designWidth / 1.85f) - (normaltextBounds ?: return).width() / 1.3f
        val top = dpToPx(designWidth / 1.34f) - normaltextBounds!!.height() / 0.7f
        val right = dpToPx(designWidth / 1.85f) + (normaltextBounds ?: return).width() / 1.3f
        val bottom = dpToPx(designWidth / 1.34f) + normaltextBounds!!.height() / 2.0f
        // Stroked at 5 dp in the color set above, with 120 px corner radii at density 2, so the
        // short sides come out fully rounded.
        canvas.drawRoundRect(
            RectF(left, top, right, bottom),
            dpToPx(60f), dpToPx(60f), normalpaint
        )
        normalpaint.color = Color.WHITE
        normalpaint.style = Paint.Style.FILL
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 1.85f),
            dpToPx(designWidth / 1.34f),
            normalpaint
        )
        // The year is drawn in bold below the box through drawFormattedText.
        ClockDrawUtils.drawFormattedText(
            normalpaint, -1, "yyyy", 40f, Paint.Style.FILL, "en", getContext(),
            calendar ?: return, fontBold ?: return
        ) { text, paint1, rect ->
            canvas.drawText(
                text,
                dpToPx(designWidth / 1.85f),
                dpToPx(designWidth / 1.15f),
                paint1
            )
        }
        // The animation is offset by designWidth / 2.8 and designWidth / 6.0 and scaled to 0.22.
        canvas.translate(
            dpToPx(designWidth / 2.8f),
            dpToPx(designWidth / 6.0f)
        )
        canvas.scale(0.22f, 0.22f)
        // Draw the composition
        animationDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()
    }

    /**
     * Style six: uppercased weekday, then the time in black over a gradient-filled rectangle, then
     * the year. The animation follows at 0.35 scale.
     */
    private fun drawStyleSix(canvas: Canvas) {
        unitSize = dpToPx(designWidth / 5.5f / 2 * (ClockConfig.scale * 9.2f))
        // Keep the clock inside the visible area
        if (ClockConfig.clockWidth < -unitSize / 2.5f)
            ClockConfig.clockWidth = -unitSize / 2.5f
        if (ClockConfig.clockHeight < -unitSize / 3.1f)
            ClockConfig.clockHeight = -unitSize / 3.1f
        if (ClockConfig.clockWidth > canvas.width - (unitSize / 1.15f))
            ClockConfig.clockWidth = canvas.width - (unitSize / 1.15f)
        if (ClockConfig.clockHeight > canvas.height - (unitSize / 0.98f))
            ClockConfig.clockHeight = canvas.height - (unitSize / 0.98f)
        canvas.translate(
            ClockConfig.clockWidth,
            ClockConfig.clockHeight
        )
        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()
        normaltextBounds = Rect()
        normalpaint.shader = null
        normalpaint.color = Color.WHITE
        normalpaint.style = Paint.Style.FILL
        normalpaint.textSize = dpToPx(40f)
        normalpaint.typeface = fontItalic
        normalpaint.textAlign = Paint.Align.CENTER
        dateFormat = SimpleDateFormat("EEEE", Locale.forLanguageTag("en"))
        val dayText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = dayText
        canvas.drawText(
            dayText.uppercase(Locale.forLanguageTag("en")),
            dpToPx(designWidth / 1.85f),
            dpToPx(designWidth / 1.6f),
            normalpaint
        )
        normalpaint.shader = null
        // "08:03 AM" is measured as the sample, so the rectangle is sized for a 12-hour time with
        // marker even when 24-hour mode shows a shorter "HH:mm".
        normaltimeText = "08:03 AM".uppercase(Locale.forLanguageTag("en"))
        normaltextBounds = Rect()
        normalpaint.textSize = dpToPx(55f)
        normalpaint.typeface = fontBold
        normalpaint.style = Paint.Style.FILL
        normalpaint.textAlign = Paint.Align.CENTER
        // 12-hour mode appends the AM/PM marker, for example "08:03 PM". 24-hour mode shows
        // "20:03".
        dateFormat =
            if (is24Hour) SimpleDateFormat("HH:mm", Locale.forLanguageTag("en"))
            else SimpleDateFormat("hh:mm a", Locale.forLanguageTag("en"))
        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        normalpaint.getTextBounds(
            normaltimeText,
            0,
            normaltimeText.length,
            normaltextBounds
        )
        // Both x values are equal, so the fill fades vertically from the first color at the top to
        // the second below the baseline.
        normalpaint.shader = LinearGradient(
            dpToPx(designWidth / 1.85f) - (normaltextBounds ?: return).width() / 1.7f,
            dpToPx(designWidth / 1.38f) - normaltextBounds!!.height() / 0.9f,
            dpToPx(designWidth / 1.85f) - (normaltextBounds ?: return).width() / 1.7f,
            dpToPx(designWidth / 1.38f) + normaltextBounds!!.height() / 2.0f,
            Color.parseColor("#FF632C"), Color.parseColor("#FEF502"),
            Shader.TileMode.CLAMP
        )
        val left = dpToPx(designWidth / 1.85f) - (normaltextBounds ?: return).width() / 1.7f
        val top = dpToPx(designWidth / 1.4f) - normaltextBounds!!.height()
        val right = dpToPx(designWidth / 1.85f) + (normaltextBounds ?: return).width() / 1.7f
        val bottom = dpToPx(designWidth / 1.38f) + normaltextBounds!!.height() / 4.0f
        // The rectangle is filled with the gradient and is 2 × width / 1.7 of the sample wide,
        // about 1.18 sample widths.
        canvas.drawRect(RectF(left, top, right, bottom), normalpaint)
        normalpaint.shader = null
        // The shader is cleared so the time text is solid black over the gradient block.
        normalpaint.color = Color.BLACK
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 1.85f),
            dpToPx(designWidth / 1.38f),
            normalpaint
        )
        normaltextBounds = Rect()
        normalpaint.shader = null
        normalpaint.color = Color.WHITE
        normalpaint.style = Paint.Style.FILL
        normalpaint.textSize = dpToPx(40f)
        normalpaint.typeface = fontItalic
        normalpaint.textAlign = Paint.Align.CENTER
        dateFormat = SimpleDateFormat("yyyy", Locale.forLanguageTag("en"))
        val yearText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = yearText
        canvas.drawText(
            yearText,
            dpToPx(designWidth / 1.85f),
            dpToPx(designWidth / 1.22f),
            normalpaint
        )
        // The animation is offset by designWidth / 3.3 and designWidth / 4.5 and scaled to 0.35.
        canvas.translate(
            dpToPx(designWidth / 3.3f),
            dpToPx(designWidth / 4.5f)
        )
        canvas.scale(0.35f, 0.35f)
        // Draw the composition
        animationDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()
    }

    /**
     * Style seven: weekday, then hours, minutes and seconds separated by thin bars inside one
     * stroked rectangle, then the full date. The animation follows at 0.4 scale.
     */
    private fun drawStyleSeven(canvas: Canvas) {
        unitSize = dpToPx(designWidth / 5.5f / 2 * (ClockConfig.scale * 9.2f))
        // Keep the clock inside the visible area
        if (ClockConfig.clockWidth < -unitSize / 3.5f)
            ClockConfig.clockWidth = -unitSize / 3.5f
        if (ClockConfig.clockHeight < -unitSize / 4.2f)
            ClockConfig.clockHeight = -unitSize / 4.2f
        if (ClockConfig.clockWidth > canvas.width - (unitSize / 1.08f))
            ClockConfig.clockWidth = canvas.width - (unitSize / 1.08f)
        if (ClockConfig.clockHeight > canvas.height - (unitSize / 0.958f))
            ClockConfig.clockHeight = canvas.height - (unitSize / 0.958f)
        canvas.translate(
            ClockConfig.clockWidth,
            ClockConfig.clockHeight
        )
        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()
        normaltextBounds = Rect()
        normalpaint.shader = null
        normalpaint.color = Color.WHITE
        normalpaint.style = Paint.Style.FILL
        normalpaint.textSize = dpToPx(40f)
        normalpaint.textAlign = Paint.Align.CENTER
        normalpaint.typeface = fontItalic
        dateFormat = SimpleDateFormat("EEEE", Locale.forLanguageTag("en"))
        val dayText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = dayText
        normalpaint.getTextBounds(dayText, 0, dayText.length, normaltextBounds)
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 2.0f),
            dpToPx(designWidth.toFloat()) / 1.65f,
            normalpaint
        )
        normaltextBounds = Rect()
        // The sample "00 | 00 | 00" sizes one rectangle around all three fields.
        normaltimeText = "00 | 00 | 00".uppercase(Locale.forLanguageTag("en"))
        normalpaint.strokeWidth = dpToPx(4f)
        normalpaint.textSize = dpToPx(70f)
        normalpaint.typeface = fontBoldItalic
        normalpaint.style = Paint.Style.STROKE
        dateFormat =
            if (is24Hour) SimpleDateFormat("HH", Locale.forLanguageTag("en"))
            else SimpleDateFormat("hh", Locale.forLanguageTag("en"))
        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        normalpaint.getTextBounds(
            normaltimeText,
            0,
            normaltimeText.length,
            normaltextBounds
        )
        // A 4 dp white outline spans about one sample width around the design centre, from one
        // tenth of a height above the text top to 1 / 3.5 of a height below the baseline.
        canvas.drawRect(
            RectF(
                dpToPx(designWidth / 2.0f) - normaltextBounds!!.width() / 2.1f,
                dpToPx(designWidth / 1.35f) - normaltextBounds!!.height() - normaltextBounds!!.height() / 10,
                dpToPx(designWidth / 2.0f) + normaltextBounds!!.width() / 2.0f,
                dpToPx(designWidth / 1.35f) + normaltextBounds!!.height() / 3.5f
            ), normalpaint
        )
        normalpaint.style = Paint.Style.FILL
        // Alignment is still CENTER from the weekday step, so the hour is centred on designWidth /
        // 3.3.
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 3.3f),
            dpToPx(designWidth / 1.35f),
            normalpaint
        )
        // Separator bars between hours, minutes and seconds
        normalpaint.style = Paint.Style.FILL
        // A thin filled bar in the current white color, from 293.9 to 297.5 dp across (about 3.6
        // dp wide) and from 470.6 to 541.4 dp down, between hours and minutes.
        canvas.drawRoundRect(
            RectF(
                dpToPx(designWidth / 2.45f),
                dpToPx(designWidth / 1.53f),
                dpToPx(designWidth / 2.42f),
                dpToPx(designWidth / 1.33f)
            ), 0f, 0f, normalpaint
        )
        // Minutes and seconds are drawn at 80 dp, slightly larger than the 70 dp used for the hour
        // and the sample measurement.
        normalpaint.textSize = dpToPx(80f)
        normalpaint.typeface = fontBoldItalic
        normalpaint.style = Paint.Style.FILL
        dateFormat = SimpleDateFormat("mm", Locale.forLanguageTag("en"))
        val minuteText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = minuteText
        canvas.drawText(
            minuteText,
            dpToPx(designWidth / 2.0f),
            dpToPx(designWidth / 1.35f),
            normalpaint
        )
        // The second bar, from 423.5 to 427.3 dp across, sits between minutes and seconds at the
        // same height as the first.
        canvas.drawRoundRect(
            RectF(
                dpToPx(designWidth / 1.7f),
                dpToPx(designWidth / 1.53f),
                dpToPx(designWidth / 1.685f),
                dpToPx(designWidth / 1.33f)
            ), 0f, 0f, normalpaint
        )
        normalpaint.shader = null
        normalpaint.textSize = dpToPx(80f)
        normalpaint.typeface = fontBoldItalic
        normalpaint.style = Paint.Style.FILL
        // The seconds are centred on designWidth / 1.51 and refresh with the one-second tick.
        dateFormat = SimpleDateFormat("ss", Locale.forLanguageTag("en"))
        val secondText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = secondText
        canvas.drawText(
            secondText,
            dpToPx(designWidth / 1.51f),
            dpToPx(designWidth / 1.35f),
            normalpaint
        )
        normalpaint.shader = null
        normalpaint.style = Paint.Style.FILL
        normalpaint.textSize = dpToPx(40f)
        normalpaint.typeface = fontItalic
        // The full date is drawn centred at designWidth / 1.15, below the time rectangle.
        dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.forLanguageTag("en"))
        displayText = dateFormat?.format(calendar?.time ?: return) ?: return
        normalpaint.textAlign = Paint.Align.CENTER
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 2.0f),
            dpToPx(designWidth.toFloat()) / 1.15f,
            normalpaint
        )
        // The animation is offset by designWidth / 3.0 and designWidth / 5.0 and scaled to 0.4.
        canvas.translate(
            dpToPx(designWidth / 3.0f),
            dpToPx(designWidth / 5.0f)
        )
        canvas.scale(0.4f, 0.4f)
        // Draw the composition
        animationDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()
    }

    /**
     * Style eight follows style six's layout with two differences. The rectangle is measured from
     * the live time text rather than a sample, so its width follows the time. Its gradient also
     * runs horizontally. The animation is scaled to 0.2.
     */
    private fun drawStyleEight(canvas: Canvas) {
        unitSize = dpToPx(designWidth / 5.5f / 2 * (ClockConfig.scale * 9.2f))
        // Keep the clock inside the visible area
        if (ClockConfig.clockWidth < -unitSize / 2.5f)
            ClockConfig.clockWidth = -unitSize / 2.5f
        if (ClockConfig.clockHeight < -unitSize / 3.1f)
            ClockConfig.clockHeight = -unitSize / 3.1f
        if (ClockConfig.clockWidth > canvas.width - (unitSize / 1.15f))
            ClockConfig.clockWidth = canvas.width - (unitSize / 1.15f)
        if (ClockConfig.clockHeight > canvas.height - (unitSize / 0.98f))
            ClockConfig.clockHeight = canvas.height - (unitSize / 0.98f)
        canvas.translate(
            ClockConfig.clockWidth,
            ClockConfig.clockHeight
        )
        canvas.scale(ClockConfig.scale, ClockConfig.scale)
        canvas.save()
        normaltextBounds = Rect()
        normalpaint.shader = null
        normalpaint.color = Color.WHITE
        normalpaint.style = Paint.Style.FILL
        normalpaint.textSize = dpToPx(40f)
        normalpaint.typeface = fontItalic
        normalpaint.textAlign = Paint.Align.CENTER
        dateFormat = SimpleDateFormat("EEEE", Locale.forLanguageTag("en"))
        val dayText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = dayText
        canvas.drawText(
            dayText.uppercase(Locale.forLanguageTag("en")),
            dpToPx(designWidth / 1.85f),
            dpToPx(designWidth / 1.6f),
            normalpaint
        )
        normalpaint.shader = null
        normaltextBounds = Rect()
        normaltimeText = "08:03 AM".uppercase(Locale.forLanguageTag("en"))
        normalpaint.textSize = dpToPx(55f)
        normalpaint.typeface = fontBold
        normalpaint.style = Paint.Style.FILL
        normalpaint.textAlign = Paint.Align.CENTER
        dateFormat =
            if (is24Hour) SimpleDateFormat("HH:mm", Locale.forLanguageTag("en"))
            else SimpleDateFormat("hh:mm a", Locale.forLanguageTag("en"))
        val timeText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = timeText
        // Measuring the real text means a 24-hour "20:03" gets a narrower block than a 12-hour
        // "08:03 PM".
        normalpaint.getTextBounds(timeText, 0, timeText.length, normaltextBounds)
        // The x values differ, so the gradient runs from the block's left edge to its right edge.
        normalpaint.shader = LinearGradient(
            dpToPx(designWidth / 1.85f) - (normaltextBounds ?: return).width() / 1.7f,
            dpToPx(designWidth / 1.42f) - normaltextBounds!!.height(),
            dpToPx(designWidth / 1.85f) + (normaltextBounds ?: return).width() / 1.7f,
            dpToPx(designWidth / 1.4f) + normaltextBounds!!.height() / 4.0f,
            Color.parseColor("#A080B7"), Color.parseColor("#F6755E"),
            Shader.TileMode.CLAMP
        )
        val left = dpToPx(designWidth / 1.85f) - (normaltextBounds ?: return).width() / 1.7f
        val top = dpToPx(designWidth / 1.42f) - normaltextBounds!!.height()
        val right = dpToPx(designWidth / 1.85f) + (normaltextBounds ?: return).width() / 1.7f
        val bottom = dpToPx(designWidth / 1.4f) + normaltextBounds!!.height() / 4.0f
        canvas.drawRect(RectF(left, top, right, bottom), normalpaint)
        normalpaint.shader = null
        // The shader is cleared so the time is drawn in solid black over the gradient block.
        normalpaint.color = Color.BLACK
        canvas.drawText(
            displayText ?: return,
            dpToPx(designWidth / 1.85f),
            dpToPx(designWidth / 1.4f),
            normalpaint
        )
        normaltextBounds = Rect()
        normalpaint.shader = null
        normalpaint.color = Color.WHITE
        normalpaint.style = Paint.Style.FILL
        normalpaint.textSize = dpToPx(40f)
        normalpaint.typeface = fontItalic
        normalpaint.textAlign = Paint.Align.CENTER
        dateFormat = SimpleDateFormat("yyyy", Locale.forLanguageTag("en"))
        val yearText = dateFormat?.format(calendar?.time ?: return) ?: return
        displayText = yearText
        canvas.drawText(
            yearText,
            dpToPx(designWidth / 1.85f),
            dpToPx(designWidth / 1.22f),
            normalpaint
        )
        // The animation is offset by designWidth / 2.6 and designWidth / 4.0 and scaled to 0.2.
        canvas.translate(
            dpToPx(designWidth / 2.6f),
            dpToPx(designWidth / 4.0f)
        )
        canvas.scale(0.2f, 0.2f)
        // Draw the composition
        animationDrawable?.draw(canvas)
        canvas.save()
        canvas.restore()
    }

    /**
     * Builds a new LottieDrawable on each call and loads the composition for the current style
     * synchronously from assets. It also loads the battery icon, then starts an endlessly
     * repeating animation whose every frame update calls invalidate(). The drawable is not
     * attached to a view background; each drawStyle method draws it by hand.
     */
    private fun loadAnimation() {
        animationDrawable = LottieDrawable()
        animationDrawable!!.enableMergePathsForKitKatAndAbove(true)
        // The view is the drawable's Drawable.Callback, so drawable invalidations are routed to
        // this view.
        animationDrawable?.setCallback(this)
        // Style 1 loads aod_animation_1.json. Every other style n from 2 to 8 loads
        // aod_animation_(10 - n), so style 2 gets file 8 and style 8 gets file 2. A style outside
        // 1 to 8 leaves animationComposition as it was.
        when (normalclockStyle) {
            1 -> animationComposition = LottieCompositionFactory.fromAssetSync(
                getContext(),
                "aod_animation_1.json"
            )

            2 -> animationComposition = LottieCompositionFactory.fromAssetSync(
                getContext(),
                "aod_animation_8.json"
            )

            3 -> animationComposition = LottieCompositionFactory.fromAssetSync(
                getContext(),
                "aod_animation_7.json"
            )

            4 -> animationComposition = LottieCompositionFactory.fromAssetSync(
                getContext(),
                "aod_animation_6.json"
            )

            5 -> animationComposition = LottieCompositionFactory.fromAssetSync(
                getContext(),
                "aod_animation_5.json"
            )

            6 -> animationComposition = LottieCompositionFactory.fromAssetSync(
                getContext(),
                "aod_animation_4.json"
            )

            7 -> animationComposition = LottieCompositionFactory.fromAssetSync(
                getContext(),
                "aod_animation_3.json"
            )

            8 -> animationComposition = LottieCompositionFactory.fromAssetSync(
                getContext(),
                "aod_animation_2.json"
            )

        }
        // The icon is reloaded each time loadAnimation runs, although only style two draws it.
        batteryIcon = AppCompatResources.getDrawable(getContext(), ResourceIds.iconId)
        animationDrawable?.setComposition(
            animationComposition?.value
        )
        // INFINITE keeps the animation looping, so its update listener keeps triggering redraws
        // between the one-second ticks.
        animationDrawable?.setRepeatCount(ValueAnimator.INFINITE)
        // On API 24 and below the bounds are set around the drawable's origin, centred
        // horizontally and ending at y = 0. A 400 × 300 intrinsic size gives (-200, -300, 200, 0).
        // Above API 24 this method sets no bounds.
        if (Build.VERSION.SDK_INT <= 24) {
            val animationWidth = animationDrawable?.intrinsicWidth!!
            val animationHeight = animationDrawable?.intrinsicHeight!!
            animationDrawable?.setBounds(
                -animationWidth / 2, -animationHeight,
                animationWidth / 2, 0
            )
        }
        animationDrawable?.start()
        animationDrawable?.setSafeMode(true)
        // Each animation frame invalidates the view, so onDraw runs at the animation's frame rate
        // while it plays, not only once a second.
        animationDrawable?.addAnimatorUpdateListener { invalidate() }
    }

    /**
     * Exposes dpToPx to code in the same module.
     */
    internal fun toPixels(dp: Float) = dpToPx(dp)
    /**
     * TypedValue.applyDimension with COMPLEX_UNIT_DIP multiplies by the display density. At
     * density 2.625, dpToPx(40f) returns 105 px.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            getContext().resources.displayMetrics
        )
    }

    // Redraws the clock once per second
    private fun startTicking() {
        // Removing all callbacks first means repeated calls from onSizeChanged and
        // onAttachedToWindow leave exactly one loop running, never several.
        val handler = tickHandler
        handler.removeCallbacksAndMessages(null)
        // The runnable posts itself again after every run, so the loop lasts until the view is
        // detached. Any earlier loop is removed first. postInvalidate() may be called from any
        // thread. The first redraw comes one second after the call.
        handler.postDelayed(object : Runnable {
            // Runs on the main looper through tickHandler.
            override fun run() {
                postInvalidate()
                handler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun setCenter(canvas: Canvas) {
        ClockConfig.clockWidth = canvas.width / 4f
        ClockConfig.clockHeight = canvas.height / 6f
    }

    /**
     * Every event is consumed. The scale detector sees it first, then a single pointer drags the
     * clock by shifting ClockConfig.clockWidth and clockHeight, and quick ACTION_DOWN pairs
     * trigger onDoubleClick. Returning true keeps the whole gesture coming to this view.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        normalmScaleDetector.onTouchEvent(ev)
        val action: Int = ev.action
        // The first touch while ClockConfig.enabled is false calls loadAdOnTouch. Setting the flag
        // to true right after stops later touches from calling it again.
        if (!ClockConfig.enabled) loadAdOnTouch?.invoke()
        ClockConfig.enabled = true
        when (action and MotionEvent.ACTION_MASK) {
            // Records where the finger landed, so the first ACTION_MOVE measures its delta from
            // this point, and tracks that pointer as the active one.
            MotionEvent.ACTION_DOWN -> {
                val x = ev.x
                val y = ev.y
                ClockConfig.posX = x
                ClockConfig.posY = y
                normalmActivePointerId = ev.getPointerId(0)
                val currentTime = System.currentTimeMillis()
                // With a 300 ms timeout, taps at 1000 and 1200 ms are 200 ms apart, so
                // onDoubleClick fires and lastTapTime becomes 0. A third tap at 1400 ms is then
                // far more than 300 ms after 0, so it only records 1400 as a new first tap.
                if (currentTime - lastTapTime < doubleTapTimeout) {
                    onDoubleClick?.invoke()
                    lastTapTime = 0 // reset so 3 taps don’t trigger again
                } else {
                    lastTapTime = currentTime
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Reads the active pointer's coordinates, so a second finger resting on the screen
                // does not move the clock.
                val pointerIndex = ev.findPointerIndex(normalmActivePointerId)
                val x = ev.getX(pointerIndex)
                val y = ev.getY(pointerIndex)

                // Only drag while no scale gesture is in progress
                if (!normalmScaleDetector.isInProgress) {
                    // A move from x = 100 to x = 130 adds 30 to clockWidth. The next onDraw may
                    // clamp it back if the clock would leave the visible area.
                    val dx: Float = x - ClockConfig.posX
                    val dy: Float = y - ClockConfig.posY
                    ClockConfig.clockWidth += dx
                    ClockConfig.clockHeight += dy
                    invalidate()
                }
                // The position is updated even during a pinch, so dragging resumes from where the
                // finger is instead of jumping by the distance moved while scaling.
                ClockConfig.posX = x
                ClockConfig.posY = y
            }

            MotionEvent.ACTION_UP -> {
                // With no tracked pointer, later move handling has no active id until the next
                // ACTION_DOWN.
                normalmActivePointerId = -1
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // (action and 0xff00) shr 8 gives the index of the pointer that went up. For
                // action 0x0106, ACTION_POINTER_UP for the second pointer, this is (0x0100) shr 8
                // = 1.
                val pointerIndex: Int = ev.action and
                        MotionEvent.ACTION_POINTER_INDEX_MASK shr
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId: Int = ev.getPointerId(pointerIndex)
                if (pointerId == normalmActivePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    // Moves the reference point to the remaining finger, so the next ACTION_MOVE
                    // measures its delta from that finger and the clock does not jump.
                    ClockConfig.posX = ev.getX(newPointerIndex)
                    ClockConfig.posY = ev.getY(newPointerIndex)
                    normalmActivePointerId =
                        ev.getPointerId(newPointerIndex)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // When the gesture is finished or interrupted, reset the pointer ID
                normalmActivePointerId = -1
            }
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true
    }

    /**
     * Changes ClockConfig.scale on every pinch step and invalidates, so the clock resizes live. It
     * is an inner class and can call the view's invalidate() directly.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor multiplies the current scale. For example, 0.45 × 1.2 = 0.54, which the
            // next line caps at 0.5, and 0.25 × 0.7 = 0.175, which is raised to 0.2.
            ClockConfig.scale = ClockConfig.scale * detector.scaleFactor
            // Don't let the object get too small or too large.
            ClockConfig.scale = max(0.2f, min(ClockConfig.scale, 0.5f))
            normalSprockLocation.setScale(
                ClockConfig.scale,
                ClockConfig.scale
            )
            invalidate()
            return true
        }
    }

}
