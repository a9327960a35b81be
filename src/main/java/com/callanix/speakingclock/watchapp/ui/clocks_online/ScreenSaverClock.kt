/*
 * Draws a full-screen clock face in one of eight layouts and keeps it current by invalidating once
 * a second from a main-thread Handler loop, which starts when the view has a width and stops on
 * detach. On each frame, onDraw paints a black background, takes a fresh Calendar and calls the
 * drawStyle method matching clockStyle. Each style clamps the ClockConfig position against the
 * canvas, translates and scales the canvas, then draws text, gradients and drawables with one
 * reused Paint. Touch input writes back into the same ClockConfig fields: a one-finger drag moves
 * clockWidth and clockHeight, a pinch changes scale, and a quick second tap fires onDoubleClick.
 * Because position and scale live in ClockConfig rather than in the view, any other code reading
 * ClockConfig shares them.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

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
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import app.di.ResourceIds
import clock.ClockConfig
import clock.ClockDrawUtils
import com.callanix.speakingclock.watchapp.utils.batteryPercent
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Built through this one-argument constructor alone, the view keeps clockStyle at 1 and so draws
 * style one. The three-argument constructor below picks the style instead.
 */
class ScreenSaverClock(context: Context) : View(context) {

  /**
   * Recomputed at the start of every style method from ClockConfig.scale, and used only to clamp
   * the clock position. For example, at scale 0.5 and density 1 it is about 301 px.
   */
  private var unitSize : Float = 0.0f
  /**
   * Holds the measured size of sampleText in styles one and five. A new Rect is assigned before
   * each measurement, so values from an earlier element never leak into the next.
   */
  private var textBounds : Rect = Rect()
  /**
   * Last formatted time or date string, written by styles one and five. Lambda parameters also
   * named timeText shadow this field inside the ClockDrawUtils blocks.
   */
  private var timeText : String? = null
  private var dateFormat : SimpleDateFormat? = null
  /**
   * A fixed string that is measured instead of the live time. The box drawn around the time
   * therefore keeps one size as the digits change from minute to minute.
   */
  private var sampleText = ""
  /**
   * The single Paint shared by every element of every style. Each element sets the style, colour,
   * size, typeface and shader it needs, and most elements reset the shader to null after a
   * gradient, because a leftover shader would tint the next drawing.
   */
  private var paint : Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  /**
   * Passed into each ClockDrawUtils.drawTimeTextWithRect call. This class configures it nowhere
   * else.
   */
  private var shadowPaint : Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val matrix : Matrix = Matrix()
  /**
   * Id of the pointer that drives dragging; -1 means no pointer is down. Set on the first touch,
   * cleared on up or cancel, and handed over when the active finger lifts during a multi-touch.
   */
  private var activePointerId = -1
  /**
   * Selects the layout in onDraw. Values 1 to 8 map to drawStyleOne through drawStyleEight, and
   * any other value leaves only the black background.
   */
  private var clockStyle = 1
  /**
   * The property setter is renamed for the JVM because it would otherwise have the same signature
   * as the setOnDoubleClick function below. Kotlin callers assign the property, and Java callers
   * can use either setter.
   */
  @set:JvmName("setOnDoubleClickValue") var onDoubleClick: (() -> Unit)? = null
  fun setOnDoubleClick(listener: () -> Unit) { onDoubleClick = listener }
  /**
   * Invoked from onTouchEvent only while ClockConfig.enabled is false. The same event then sets
   * enabled to true, so later touches skip it until something else clears the flag.
   */
  var loadAdOnTouch: (() -> Unit)? = null
  /**
   * Receives every touch event before the drag logic runs. Its isInProgress flag is what stops a
   * pinch from also moving the clock.
   */
  private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(getContext(), ScaleListener())
  /**
   * Replaced with Calendar.getInstance() at the start of every onDraw, so each frame formats the
   * current moment. Every style bails out early through calendar ?: return if it is null.
   */
  private var calendar: Calendar? = null
  /**
   * Time in milliseconds of the previous unmatched tap. 0 means there is no pending tap, so the
   * next tap starts a new pair instead of completing one.
   */
  private var lastTapTime: Long = 0
  private var boldFont: Typeface?
  private var numberFont: Typeface?
  private var agencyFont: Typeface?
  private var boldItalicFont: Typeface?
   private var italicFont: Typeface?
  private var proximaFont: Typeface?
  private var designSize = 720 // استخدام الأبعاد من التخطيط الأصلي
  /**
   * Read only once, in init, so a change to the system 12/24-hour setting made after creation
   * shows up only in a newly created view.
   */
  private var is24Hour: Boolean = false // متغير لتخزين تنسيق الوقت

  // Drawables المحملة مرة واحدة
 private var dateFrame: Drawable?
  private var face: Drawable?
  private var icon: Drawable?
  private var frameTwo: Drawable?
 private var frameThree: Drawable?
  private var frameFour: Drawable?

  private var preferences: AppPreference


  /**
   * Runs after the primary constructor and its init blocks, so the fonts, drawables and
   * preferences are already loaded. Here only preferences is replaced and clockStyle is chosen.
   */
  constructor(context: Context, clocktype:Int , aod: Boolean) : this(context) {
    preferences = AppPreferenceImpl(context)
    if (aod) {
      // With aod true, the caller's clocktype is used as the style directly, without checking the
      // 1 to 8 range.
      this.clockStyle = clocktype
    } else {
      val preferences = preferences
      // Otherwise the style is read from the stored preference under ClockConfig.aodPositionKey,
      // falling back to 1 when the key is absent.
      this.clockStyle = preferences.getInt(ClockConfig.aodPositionKey, 1)
    }
  }

  /**
   * Loads every typeface and drawable once here, so onDraw, which runs every second, does not
   * reload assets.
   */
  init {
    paint.textAlign = Paint.Align.CENTER
    paint.isFilterBitmap = false

    // Draws this view in a software layer using this paint.
    setLayerType(View.LAYER_TYPE_SOFTWARE, paint)

    // Load the typefaces once during initialization
    boldFont = Typeface.createFromAsset(getContext().assets, "fonts/fontBold.TTF")
    numberFont = Typeface.createFromAsset(getContext().assets, "fonts/20thCenturyFont.ttf")
    agencyFont = Typeface.createFromAsset(getContext().assets, "fonts/agency.ttf")
     boldItalicFont = Typeface.createFromAsset(getContext().assets, "fonts/fontBoldI.TTF")
     italicFont = Typeface.createFromAsset(getContext().assets, "fonts/fontI.TTF")
     proximaFont = Typeface.createFromAsset(getContext().assets, "fonts/proxima.ttf")

    // Initialize time format and designSize
    designSize = 720 // التأكد من التهيئة
    is24Hour = DateFormat.is24HourFormat(getContext())

    // Drawables come from ResourceIds. Their bounds are not set here; the styles set them right
    // before each draw, from the current layout numbers.
    dateFrame = ContextCompat.getDrawable(getContext(), ResourceIds.dateFrameId)
     face = ContextCompat.getDrawable(getContext(), ResourceIds.faceId)
    icon = ContextCompat.getDrawable(getContext(), ResourceIds.iconId)
    frameTwo = ContextCompat.getDrawable(getContext(), ResourceIds.frameTwoId)
    frameThree = ContextCompat.getDrawable(getContext(), ResourceIds.frameThreeId)
     frameFour = ContextCompat.getDrawable(getContext(), ResourceIds.frameFourId)

    // Assigned here so that even the one-argument constructor leaves the non-null preferences
    // property initialised before any use.
    preferences = AppPreferenceImpl(context)
  }

  /**
   * The system double-tap window in milliseconds, read once. onTouchEvent compares the gap between
   * two taps against it.
   */
  private val doubleTapTimeout : Int = ViewConfiguration.getDoubleTapTimeout()

  internal fun toPxFor(dp: Float) = toPx(dp)
  /**
   * Both getDesignSize and getSize return the same designSize value.
   */
  fun getDesignSize() = designSize
  fun getSize() = designSize
  /**
   * Passes unit code 0x01, TypedValue.COMPLEX_UNIT_DIP, so the value is multiplied by the display
   * density. For example, toPx(400f) is 400 px at density 1 and 800 px at density 2.
   */
  internal fun toPx(dp: Float): Float {
    return TypedValue.applyDimension(0x01, dp, getContext().getResources().getDisplayMetrics())
  }

 /**
  * Bound to the main Looper, so the runnable and its postInvalidate run on the UI thread.
  */
 private val redrawHandler = Handler(Looper.getMainLooper())
 private val redrawRunnable = object : Runnable {
    override fun run() {
      postInvalidate()
      // The runnable reposts itself, which keeps the loop alive until removeCallbacks in
      // scheduleRedraw or onDetachedFromWindow stops it.
      redrawHandler.postDelayed(this, 1000)  // Post delayed 1000ms
    }
  }

 /**
  * This starts a loop on the main thread: the first invalidate comes one second from now, then one
  * every second as the runnable reposts itself. Each call replaces any loop already running.
  */
 private fun scheduleRedraw() {
  redrawHandler.removeCallbacks(redrawRunnable)
  redrawHandler.postDelayed(redrawRunnable, 1000)  // Start delayed by 1000ms
}

  /**
   * The loop starts here only if layout has already given the view a width. Otherwise
   * onSizeChanged starts it once the size is known.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (width > 0) scheduleRedraw()
  }

  override fun onDetachedFromWindow() {
    // Removing the callback first stops the self-reposting runnable, which would otherwise keep
    // invalidating, and keep a reference to, a view that is no longer attached.
    redrawHandler.removeCallbacks(redrawRunnable)
    super.onDetachedFromWindow()
  }


  /**
   * Puts the clock origin at a quarter of the canvas width and a sixth of its height by writing
   * the ClockConfig position fields.
   */
  private fun setCenter(canvas: Canvas) {
    ClockConfig.clockWidth = canvas.getWidth() / 4.0f
    ClockConfig.clockHeight = canvas.getHeight() / 6.0f
  }

    private fun drawStyleFive(canvas: Canvas) {
        // The clamps below keep the clock partly on screen. At scale 0.5 and density 1, unitSize
        // is about 301, so the top-left corner may go about 68 px left of, and 46 px above, the
        // canvas edge.
        unitSize = toPx(((designSize / 5.5f) / 2) * (9.2f * ClockConfig.scale))
        // Check bounds for clockWidth and clockHeight using the scale
        if (ClockConfig.clockWidth < -unitSize / 4.4f) ClockConfig.clockWidth = -unitSize / 4.4f
        if (ClockConfig.clockHeight < -unitSize / 6.5f) ClockConfig.clockHeight = -unitSize / 6.5f

        // Ensure bounds within canvas size
        if (ClockConfig.clockWidth > canvas.width - unitSize / 0.9f) ClockConfig.clockWidth =
            (canvas.width - unitSize / 0.9f)
        // The upper clamps run after the lower ones, so on a canvas too small for both, the right
        // or bottom limit wins. For example, with width 1080 and unitSize 301, x is capped at
        // about 745.
        if (ClockConfig.clockHeight > canvas.height - unitSize / 0.958f) ClockConfig.clockHeight =
            (canvas.height - unitSize / 0.958f)

        // Apply translation and scaling
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        // The translate and scale are applied outside any save, so they stay in effect for
        // everything this style draws afterwards, including the drawables and text.
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        // Draw circle background
        canvas.save()
        // At density 1 the gradient is centred at 360,360 with radius 288, while the circle's
        // radius is 300. CLAMP therefore fills the outer 12 px ring with the end colour, #000000.
        paint.setShader(
            RadialGradient(
                toPx(designSize / 2f),
                toPx(designSize / 2f),
                toPx(designSize / 2.5f),
                Color.parseColor("#3A3A3A"),
                Color.parseColor("#000000"),
                Shader.TileMode.CLAMP
            )
        )
        canvas.drawCircle(toPx(designSize / 2f), toPx(designSize / 2f), toPx(designSize / 2.4f), paint)
        paint.setShader(null)
        // At density 1 the face bounds come out as left 276, top 102, right 514, bottom 313, in
        // the upper middle of the dark circle.
        face?.let {
            it.setBounds(
                ((toPx(designSize / 2.6f)).toInt()),
                ((toPx(designSize / 7f)).toInt()),
                ((toPx(designSize.toFloat())) / 1.4).toInt(),
                ((toPx(designSize.toFloat())) / 2.3).toInt()
            )
        }
        face?.draw(canvas)
        canvas.restore()

        // Draw time text
        canvas.save()
        paint.setShader(null)
        textBounds = Rect()
        // The box around the time is sized from this sample rather than from the actual time text.
        sampleText = "hh:mm AA"
        paint.strokeWidth = toPx(6f)
        paint.setTextSize(toPx(90f))
        paint.style = Paint.Style.STROKE
        // The time format follows is24Hour, and the English locale keeps digits and AM/PM in
        // English whatever the device language.
        dateFormat = SimpleDateFormat(
            if (is24Hour) "HH:mm" else "hh:mm a",
            Locale.forLanguageTag("en")
        )
        // Returns from the whole style, skipping the rest of it, if the calendar is null.
        timeText = dateFormat!!.format(calendar?.time ?: return) ?: return
        paint.getTextBounds(sampleText, 0, sampleText.length, textBounds)
        paint.color = Color.parseColor("#484848")
        // Drawn in STROKE style with a 6 dp width, so the result is a rounded outline. At density
        // 1 it is centred on x 400, spans 1.2 sample widths either side, and runs from 1.25 text
        // heights above the baseline at y about 514 to a quarter height below it.
        canvas.drawRoundRect(
            RectF(
                toPx(designSize / 1.8f) - textBounds.width() / 1.2f,
                toPx(designSize / 1.4f) - textBounds.height() - textBounds.height() / 4f,
                toPx(designSize / 1.8f) + textBounds.width() / 1.2f,
                toPx(designSize / 1.4f) + textBounds.height() / 4f
            ),
            toPx(60f),
            toPx(60f),
            paint
        )
        paint.setShader(null)
        // Switches to a filled style and a light colour, so the time text is solid inside the
        // outlined box.
        paint.setColor(Color.parseColor("#F5F5F5"))
        paint.style = Paint.Style.FILL
        paint.typeface = boldItalicFont
        canvas.drawText(
            timeText ?: return,
            toPx(designSize / 1.8f),
            toPx(designSize / 1.4f),
            paint
        )

        // Draw days and dates
        ClockDrawUtils.drawTimeTextWithRect(
            paint,
            shadowPaint,
            "EEEE",
            true,
            Color.BLACK,
            "EEEE",
            38f,
            0f,
            Paint.Style.FILL,
            Paint.Style.FILL,
            "en",
            context,
            calendar ?: return,
            proximaFont ?: return
        ) { timeText, paint, textBounds, paint2 ->
            frameThree?.let {
                // This frame encloses the day name. If textBounds were 180 by 30 px at density 1,
                // the bounds would be left 220, top 355, right 580, bottom 415: twice the text
                // width, centred on x 400, from 1.5 heights above the baseline to half a height
                // below it.
                it.setBounds(
                    toPx(designSize / 1.8f).toInt() - textBounds.width(),
                    (toPx(designSize / 1.8f).toInt() - textBounds.height() * 1.5).toInt(),
                    (toPx(designSize.toFloat()) / 1.8f).toInt() + textBounds.width(),
                    ((toPx(designSize.toFloat()) / 1.8f).toInt() + textBounds.height() / 2.0).toInt()
                )
            }
            frameThree?.draw(canvas)
            // Pops the save made before the time box and opens a new one, so the day name text
            // draws on the same translated and scaled canvas.
            canvas.restore()
            canvas.save()
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 1.8f),
                toPx(designSize / 1.8f),
                paint
            )
        }

        ClockDrawUtils.drawTimeTextWithRect(
            paint, shadowPaint,
            "dd MMM",
            false,
            Color.WHITE,
            "dd MMM",
            38f,
            0f,
            Paint.Style.FILL,
            Paint.Style.FILL,
            "en",
            context, calendar ?: return,
            agencyFont ?: return
        ) { timeText, paint, textBounds, paint2 ->
            frameFour?.let {
                // The date frame sits left of centre around x about 267 and y about 610 at density
                // 1. Its width is three text widths, and it runs from 1.8 heights above the
                // baseline to 1/1.4 of a height below it.
                it.setBounds(
                    (toPx(designSize / 2.7f).toInt() - textBounds.width() * 1.5).toInt(),
                    (toPx(designSize / 1.18f).toInt() - textBounds.height() * 1.8).toInt(),
                    ((toPx(designSize.toFloat()) / 2.7f).toInt() + textBounds.width() * 1.5).toInt(),
                    ((toPx(designSize.toFloat()) / 1.18f).toInt() + textBounds.height() / 1.4).toInt()
                )
            }
            frameFour?.draw(canvas)
            canvas.restore()
            canvas.save()
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 2.7f),
                toPx(designSize / 1.18f),
                paint
            )
        }

        // Same frame size rules as the date, but centred on x about 541 and drawn with the
        // frameTwo drawable. The block formats the year with the "yyyy" pattern.
        ClockDrawUtils.drawTimeTextWithRect(
            paint, shadowPaint,
            "dd MMM",
            false,
            Color.WHITE,
            "yyyy",
            38f,
            0f,
            Paint.Style.FILL,
            Paint.Style.FILL,
            "en",
            context, calendar ?: return,
            agencyFont ?: return
        ) { timeText, paint, textBounds, paint2 ->
            frameTwo?.let {
                it.setBounds(
                    (toPx(designSize / 1.33f).toInt() - textBounds.width() * 1.5f).toInt(),
                    (toPx(designSize / 1.18f).toInt() - textBounds.height() * 1.8).toInt(),
                    ((toPx(designSize.toFloat()) / 1.33).toInt() + textBounds.width() * 1.5).toInt(),
                    ((toPx(designSize.toFloat()) / 1.18f).toInt() + textBounds.height() / 1.4).toInt()
                )
            }
            frameTwo?.draw(canvas)
            canvas.restore()
            canvas.save()
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 1.33f),
                toPx(designSize / 1.18f),
                paint
            )
        }

    }

    private fun drawStyleThree(canvas: Canvas) {
        // Same clamp scheme as styles one, two, four, six and seven: left limit -unitSize/3.5 and
        // top limit -unitSize/4.2. The right limit here uses unitSize/0.96 instead of unitSize.
        unitSize = toPx(((designSize / 5.5f) / 2) * (9.2f * ClockConfig.scale))
        // Check bounds for clockWidth and clockHeight using the scale
        if (ClockConfig.clockWidth < -unitSize / 3.5f) ClockConfig.clockWidth = -unitSize / 3.5f
        if (ClockConfig.clockHeight < -unitSize / 4.2f) ClockConfig.clockHeight = -unitSize / 4.2f

        // Ensure bounds within canvas size
        if (ClockConfig.clockWidth > canvas.width - unitSize / 0.96f) ClockConfig.clockWidth =
            (canvas.width - unitSize / 0.96f)
        if (ClockConfig.clockHeight > canvas.height - unitSize / 0.958f) ClockConfig.clockHeight =
            (canvas.height - unitSize / 0.958f)

        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        // Draw rectangles and text
        canvas.save()
        // The block's paint2 fills a rounded box with a left-to-right green gradient, then the
        // date text is drawn over it centred on x about 400, baseline y about 212 at density 1.
        ClockDrawUtils.drawTimeTextWithRect(
            paint,
            shadowPaint,
            "",
            true,
            Color.WHITE,
            "dd MMM",
            40f,
            10f,
            Paint.Style.FILL,
            Paint.Style.STROKE,
            "en",
            context, calendar ?: return,
            proximaFont ?: return
        ) { timeText, paint, textBounds, paint2 ->

            paint2.setShader(
                LinearGradient(
                    toPx(designSize / 1.8f) - textBounds.width() / 1.1f,    // Start X
                    toPx(designSize / 3.4f) - textBounds.height() - textBounds.height() / 1.5f,   // Start Y
                    toPx(designSize / 1.8f) - textBounds.width() / 1.2f,      // End X
                    toPx(designSize / 3.4f) + textBounds.height() / 2f,     // End Y
                    Color.parseColor("#04CF53"), // Start color
                    Color.parseColor("#03FEC7"), // End color
                    Shader.TileMode.CLAMP
                )
            )
            // The box spans 1/1.1 of the text width left of x 400 and one full width right of it,
            // so it sits slightly off-centre around the text.
            canvas.drawRoundRect(
                RectF(
                    toPx(designSize / 1.8f) - textBounds.width() / 1.1f,
                    toPx(designSize / 3.4f) - textBounds.height() - textBounds.height() / 1.5f,
                    toPx(designSize / 1.8f) + textBounds.width(),
                    toPx(designSize / 3.4f) + textBounds.height() / 2f
                ),
                toPx(60f),
                toPx(60f),
                paint2
            )

            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 1.8f),
                toPx(designSize / 3.4f),
                paint
            )
        }

        // The hour uses HH or hh following is24Hour and is drawn large at x 288, y about 369 at
        // density 1. Its alignment is whatever the paint carries from the block before.
        ClockDrawUtils.drawTimeText(
            paint,
            Color.WHITE,
            if (is24Hour) "HH" else "hh",
            160f,
            Paint.Style.FILL,
            "en",
            context, calendar ?: return,
            boldItalicFont ?: return
        ) { timeText, paint ->
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 2.5f),
                toPx(designSize / 1.95f),
                paint
            )
        }

        // The day abbreviation's text is painted with a green gradient shader.
        ClockDrawUtils.drawTimeTextWithRect(
            paint,
            shadowPaint,
            "",
            true,
            Color.WHITE,
            "EEE",
            40f,
            10f,
            Paint.Style.FILL,
            Paint.Style.STROKE,
            "en",
            context, calendar ?: return,
            proximaFont ?: return
        ) { timeText, paint, textBounds, paint2 ->

            paint.setShader(
                LinearGradient(
                    toPx(designSize / 2.7f) - textBounds.width() / 1.1f,                   // Start X
                    toPx(designSize / 1.4f) - textBounds.height(),                   // Start Y
                    toPx(designSize / 2.7f) - textBounds.width() / 1.2f,                   // End X
                    toPx(designSize / 1.4f) + textBounds.height() / 2f,               // End Y
                    Color.parseColor("#04CF53"),              // Start color
                    Color.parseColor("#03FECE"),              // End color
                    Shader.TileMode.CLAMP
                )
            )
            // With RIGHT alignment the day name ends at x 266.67, placing it left of that point.
            // The setting stays on the shared paint for later elements in this style.
            paint.setTextAlign(Paint.Align.RIGHT)
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 2.7f),
                toPx(designSize / 1.4f),
                paint
            )
        }

        // Only in 12-hour mode is the AM/PM marker drawn. It is LEFT-aligned from x about 533 so
        // it starts right of that point, next to the hour and minutes.
        if (!is24Hour) ClockDrawUtils.drawTimeTextWithRect(
            paint,
            shadowPaint,
            "",
            true,
            Color.WHITE,
            "a",
            40f,
            10f,
            Paint.Style.FILL,
            Paint.Style.STROKE,
            "en",
            context, calendar ?: return,
            proximaFont ?: return
        ) { timeText, paint, textBounds, paint2 ->

            paint.setShader(
                LinearGradient(
                    toPx(designSize / 1.35f) - textBounds.width() / 1.1f,                   // Start X
                    toPx(designSize / 2.2f) - textBounds.height(),                   // Start Y
                    toPx(designSize / 1.35f) - textBounds.width() / 1.2f,                   // End X
                    toPx(designSize / 2.2f) + textBounds.height() / 2f,               // End Y
                    Color.parseColor("#04CF53"),              // Start color
                    Color.WHITE,
                    Shader.TileMode.CLAMP
                )
            )
            paint.setTextAlign(Paint.Align.LEFT)
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 1.35f),
                toPx(designSize / 2.2f),
                paint
            )
        }

        // The minutes are drawn at x about 497, y 480, below and right of the hour. This call
        // passes "mm" in the argument slot where the other calls pass "en".
        ClockDrawUtils.drawTimeText(
            paint,
            Color.WHITE,
            "mm",
            160f,
            Paint.Style.FILL,
            "mm",
            context, calendar ?: return,
            boldItalicFont ?: return
        ) { timeText, paint ->
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 1.45f),
                toPx(designSize / 1.5f),
                paint
            )
        }

        // The year is drawn in numberFont near the bottom, centred at x 400, y about 626 at
        // density 1.
        ClockDrawUtils.drawTimeText(
            paint,
            Color.WHITE,
            "yyyy",
            40f,
            Paint.Style.FILL,
            "yyyy",
            context, calendar ?: return,
            numberFont ?: return
        ) { timeText, paint ->
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 1.8f),
                toPx(designSize / 1.15f),
                paint
            )
        }

        // The two strokes that follow form one bent line: the second runs from about 313,514 up to
        // the joint at about 424,379, and this one runs from that joint up to about 514,267. Each
        // fades from #00FF64 near the joint to transparent at its outer end. Canvas.drawLine
        // ignores the paint style and uses only the stroke width.
        paint.strokeWidth = toPx(8f)
        paint.shader = LinearGradient(
            toPx(designSize / 1.65f),
            toPx(designSize / 1.95f),
            toPx(designSize / 1.4f),
            toPx(designSize / 2.7f),
            Color.parseColor("#00FF64"),
            Color.parseColor("#00000000"),
            Shader.TileMode.CLAMP
        )
        canvas.drawLine(
            toPx(designSize / 1.7f),
            toPx(designSize / 1.9f),
            toPx(designSize / 1.4f),
            toPx(designSize / 2.7f),
            paint
        )

        paint.strokeWidth = toPx(8f)
        paint.shader = LinearGradient(
            toPx(designSize / 2.3f),
            toPx(designSize / 1.4f),
            toPx(designSize / 1.7f),
            toPx(designSize / 1.9f),
            Color.parseColor("#00000000"),
            Color.parseColor("#00FF64"),
            Shader.TileMode.CLAMP
        )
        canvas.drawLine(
            toPx(designSize / 2.3f),
            toPx(designSize / 1.4f),
            toPx(designSize / 1.7f),
            toPx(designSize / 1.9f),
            paint
        )
        // Clears the shader so the next frame's background rectangle in onDraw is not painted with
        // this gradient.
        paint.setShader(null)

    }

    private fun drawStyleEight(canvas: Canvas) {
        // The clamp limits match style three except on the right, where the limit is canvas.width
        // - unitSize.
        unitSize = toPx(((designSize / 5.5f) / 2) * (9.2f * ClockConfig.scale))
        // Check bounds for clockWidth and clockHeight using the scale
        if (ClockConfig.clockWidth < -unitSize / 3.5f) ClockConfig.clockWidth = -unitSize / 3.5f
        if (ClockConfig.clockHeight < -unitSize / 4.2f) ClockConfig.clockHeight = -unitSize / 4.2f

        // Ensure bounds within canvas size
        if (ClockConfig.clockWidth > canvas.width - unitSize / 1.0f) ClockConfig.clockWidth =
            (canvas.width - unitSize / 1.0f)
        if (ClockConfig.clockHeight > canvas.height - unitSize / 0.958f) ClockConfig.clockHeight =
            (canvas.height - unitSize / 0.958f)

        // Apply translation and scaling
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        canvas.save()
        // The full day name is centred at x 400, y about 206 at density 1.
        ClockDrawUtils.drawTimeText(
            paint,
            Color.WHITE,
            "EEEE",
            40f,
            Paint.Style.FILL,
            "en",
            context, calendar ?: return,
            italicFont ?: return
        ) { timeText, paint ->
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 1.8f),
                toPx(designSize / 3.5f),
                paint
            )
        }

        // Gradient lines above the time
        ClockDrawUtils.drawGradientLine(
            context, paint, canvas, Color.BLACK, Color.parseColor("#746501"),
            designSize / 4f, designSize / 3.2f, designSize / 1.8f, designSize / 3.1f
        )
        // Each pair of gradient lines meets at x designSize / 1.8 with colour #746501 and fades to
        // black toward 180 and 600. Unlike drawColoredLine in style six, the coordinates here are
        // passed as design units, not through toPx.
        ClockDrawUtils.drawGradientLine(
            context, paint, canvas, Color.parseColor("#746501"), Color.BLACK,
            designSize / 1.8f, designSize / 3.2f, designSize / 1.2f, designSize / 3.1f
        )

        // The time carries no AM/PM letters here, because the marker is drawn separately below.
        ClockDrawUtils.drawTimeText(
            paint,
            Color.WHITE,
            if (is24Hour) "HH:mm" else "hh:mm",
            120f,
            Paint.Style.FILL,
            "en",
            context, calendar ?: return,
            boldItalicFont ?: return
        ) { timeText, paint ->
            if (is24Hour) {
                canvas.drawText(
                    timeText.uppercase(),
                    toPx(designSize / 1.85f),
                    toPx(designSize / 2f),
                    paint
                )
            } else {
                // In 12-hour mode the time shifts left, from x about 389 to about 327, making room
                // for the AM/PM marker drawn at x about 554.
                canvas.drawText(
                    timeText.uppercase(),
                    toPx(designSize / 2.2f),
                    toPx(designSize / 2f),
                    paint
                )
            }
        }

        // Gradient lines below the time
        ClockDrawUtils.drawGradientLine(
            context, paint, canvas, Color.BLACK, Color.parseColor("#746501"),
            designSize / 4f, designSize / 1.8f, designSize / 1.8f, designSize / 1.765f
        )
        ClockDrawUtils.drawGradientLine(
            context, paint, canvas, Color.parseColor("#746501"), Color.BLACK,
            designSize / 1.8f, designSize / 1.8f, designSize / 1.2f, designSize / 1.765f
        )

        // This call is made in both modes, but its block draws only when is24Hour is false, so a
        // 24-hour clock shows no marker.
        ClockDrawUtils.drawTimeText(
            paint,
            Color.parseColor("#FFDE00"),
            "a",
            40f,
            Paint.Style.FILL,
            "en",
            context, calendar ?: return,
            italicFont ?: return
        ) { timeText, paint ->
            if (!is24Hour) {
                canvas.drawText(
                    timeText.uppercase(),
                    toPx(designSize / 1.3f),
                    toPx(designSize / 2.18f),
                    paint
                )
            }
        }

        // The date is centred at x 400, y about 497, between the two line pairs.
        ClockDrawUtils.drawTimeText(
            paint,
            Color.WHITE,
            "dd MMM",
            40f,
            Paint.Style.FILL,
            "en",
            context, calendar ?: return,
            italicFont ?: return
        ) { timeText, paint ->
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 1.8f),
                toPx(designSize / 1.45f),
                paint
            )
        }

        // Gradient lines below the date
        ClockDrawUtils.drawGradientLine(
            context, paint, canvas, Color.BLACK, Color.parseColor("#746501"),
            designSize / 3f, designSize / 1.35f, designSize / 1.8f, designSize / 1.37f
        )
        // This pair is narrower than the ones around the time: it runs from 240 to about 514
        // design units and meets again at x 400.
        ClockDrawUtils.drawGradientLine(
            context, paint, canvas, Color.parseColor("#746501"), Color.BLACK,
            designSize / 1.8f, designSize / 1.35f, designSize / 1.4f, designSize / 1.37f
        )

        // The year is drawn in the yellow #FFDE00 at y 576.
        ClockDrawUtils.drawTimeText(
            paint,
            Color.parseColor("#FFDE00"),
            "yyyy",
            40f,
            Paint.Style.FILL,
            "en",
            context, calendar ?: return,
            italicFont ?: return
        ) { timeText, paint ->
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 1.8f),
                toPx(designSize / 1.25f),
                paint
            )
        }
    }

  private fun drawStyleSeven(canvas: Canvas) {
      // Same clamps as styles one, two, four and six.
      unitSize = toPx(((designSize / 5.5f) / 2) * (9.2f * ClockConfig.scale))
      // Check bounds for clockWidth and clockHeight using the scale
      if (ClockConfig.clockWidth < -unitSize / 3.5f) ClockConfig.clockWidth = -unitSize / 3.5f
      if (ClockConfig.clockHeight < -unitSize / 4.2f) ClockConfig.clockHeight = -unitSize / 4.2f

      // Ensure bounds within canvas size
      if (ClockConfig.clockWidth > canvas.width - unitSize) ClockConfig.clockWidth = (canvas.width - unitSize / 1f)
      if (ClockConfig.clockHeight > canvas.height - unitSize / 0.958f) ClockConfig.clockHeight =
          (canvas.height - unitSize / 0.958f)

      // Apply translation and scaling
      canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
      canvas.scale(ClockConfig.scale, ClockConfig.scale)

      // Draw rectangles and text
      canvas.save()
      ClockDrawUtils.drawTimeText(
          paint,
          Color.WHITE,
          "EEEE",
          50f,
          Paint.Style.FILL,
          "en",
          context, calendar ?: return,
          italicFont ?: return
      ) { timeText, paint ->
          canvas.drawText(
              timeText.uppercase(),
              toPx(designSize / 1.85f),
              toPx(designSize / 3.2f),
              paint
          )
      }

      // h and n hold the same pattern, and seconds are included. Since the screen is redrawn once
      // a second, the seconds advance on each redraw.
      val h = if (is24Hour) "HH:mm:ss" else "hh:mm:ss"
      val n = if (is24Hour) "HH:mm:ss" else "hh:mm:ss"
      // The block fills a rectangle behind the time with a #25F0C1 to #4C38FD gradient, then
      // clears the shader so the time text is drawn in the paint's plain colour on top.
      ClockDrawUtils.drawTimeTextWithRect(
          paint, shadowPaint, h, false,
          Color.BLACK, n, 110f, 10f,
          Paint.Style.FILL,
          Paint.Style.FILL, "en", context,
          calendar ?: return,
          boldItalicFont ?: return
      ) { timeText, paint, textBounds, paint2 ->
          paint.setShader(
              LinearGradient(
                  toPx(designSize / 1.85f) - textBounds.width() / 2.2f,
                  toPx(designSize / 2.2f) - textBounds.height(),
                  toPx(designSize / 1.7f) + textBounds.width() / 2.2f,
                  toPx(designSize / 2f) + textBounds.height() / 2f,
                  Color.parseColor("#25F0C1"),
                  Color.parseColor("#4C38FD"),
                  Shader.TileMode.CLAMP
              )
          )
          // At density 1 the rectangle is centred on x about 389, spans 1/2.2 of the text width
          // each side, and runs from one text height above y 327 down to half a height below y
          // 360.
          canvas.drawRect(
              RectF(
                  toPx(designSize / 1.85f) - textBounds.width() / 2.2f,
                  toPx(designSize / 2.2f) - textBounds.height(),
                  toPx(designSize / 1.85f) + textBounds.width() / 2.2f,
                  toPx(designSize / 2f) + textBounds.height() / 2f
              ),
              paint
          )
          paint.setShader(null)
          canvas.drawText(
              timeText.uppercase(),
              toPx(designSize / 1.85f),
              toPx(designSize / 2f),
              paint
          )
      }

      // The date text itself is painted with the gradient. Its start and end x are equal, so the
      // gradient runs straight down the text height.
      ClockDrawUtils.drawTimeTextWithRect(
          paint, shadowPaint, "", true,
          Color.WHITE, "dd MMMM", 50f, 10f,
          Paint.Style.FILL,
          Paint.Style.FILL, "en", context,
          calendar ?: return,
          italicFont ?: return
      ) { timeText, paint, textBounds, paint2 ->
          paint.setShader(
              LinearGradient(
                  toPx(designSize / 1.85f) - textBounds.width() / 1.6f,
                  toPx(designSize / 1.45f) - textBounds.height(),
                  toPx(designSize / 1.85f) - textBounds.width() / 1.6f,
                  toPx(designSize / 1.45f) + textBounds.height() / 2f,
                  Color.parseColor("#25F0C1"),
                  Color.parseColor("#4C38FD"),
                  Shader.TileMode.CLAMP
              )
          )
          canvas.drawText(
              timeText.uppercase(),
              toPx(designSize / 1.85f),
              toPx(designSize / 1.45f),
              paint
          )
          // Cleared after drawing so the year below is drawn without the gradient.
          paint.setShader(null)
      }

      ClockDrawUtils.drawTimeText(
          paint,
          Color.WHITE,
          "yyyy",
          50f,
          Paint.Style.FILL,
          "en",
          context, calendar ?: return,
          italicFont ?: return
      ) { timeText, paint ->
          canvas.drawText(
              timeText.uppercase(),
              toPx(designSize / 1.85f),
              toPx(designSize / 1.25f),
              paint
          )
      }
  }

  private fun drawStyleFour(canvas: Canvas) {
      // Same clamps as style seven.
      unitSize = toPx(((designSize / 5.5f) / 2) * (9.2f * ClockConfig.scale))
      // Check bounds for clockWidth and clockHeight using the scale
      if (ClockConfig.clockWidth < -unitSize / 3.5f) ClockConfig.clockWidth = -unitSize / 3.5f
      if (ClockConfig.clockHeight < -unitSize / 4.2f) ClockConfig.clockHeight = -unitSize / 4.2f

      // Ensure bounds within canvas size
      if (ClockConfig.clockWidth > canvas.width - unitSize) ClockConfig.clockWidth = (canvas.width - unitSize / 1f)
      if (ClockConfig.clockHeight > canvas.height - unitSize / 0.958f) ClockConfig.clockHeight =
          (canvas.height - unitSize / 0.958f)


      // Apply translation and scaling
      canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
      canvas.scale(ClockConfig.scale, ClockConfig.scale)

      // Draw circle background
      canvas.save()
      // The dark radial background is centred at about 389,389 with radius 288 at density 1, and
      // the circle is drawn at the same radius, so the gradient just reaches the rim.
      paint.setShader(
          RadialGradient(
              toPx(designSize.toFloat()) / 1.85f,
              toPx(designSize.toFloat()) / 1.85f,
              toPx(designSize.toFloat()) / 2.5f,
              Color.parseColor("#464647"),
              Color.parseColor("#000000"),
              Shader.TileMode.CLAMP
          )
      )
      canvas.drawCircle(
          toPx(designSize.toFloat()) / 1.85f,
          toPx(designSize.toFloat()) / 1.85f,
          toPx(designSize.toFloat()) / 2.5f,
          paint
      )
      // Cleared before the digits, whose colours are set through drawTimeText.
      paint.shader = null

      // Draw hours
      ClockDrawUtils.drawTimeText(
          paint,
          Color.parseColor("#00D38D"),
          if (is24Hour) "HH" else "hh",
          250f,
          Paint.Style.FILL,
          "en",
          context, calendar ?: return,
          numberFont ?: return
      ) { timeText, paint ->
          canvas.drawText(
              timeText.uppercase(),
              toPx(designSize.toFloat()) / 1.85f,
              toPx(designSize / 1.9f),
              paint
          )
      }

      // Draw minutes
      ClockDrawUtils.drawTimeText(
          paint,
          Color.parseColor("#C872FF"),
          "mm",
          250f,
          Paint.Style.FILL,
          "en",
          context, calendar ?: return,
          numberFont ?: return
      ) { timeText, paint ->
          canvas.drawText(
              timeText.uppercase(),
              toPx(designSize.toFloat()) / 1.85f,
              toPx(designSize / 1.3f),
              paint
          )
      }
  }

    private fun drawStyleSix(canvas: Canvas) {
        // Same clamps as styles one, two, four and seven.
        unitSize = toPx(((designSize / 5.5f) / 2) * (9.2f * ClockConfig.scale))
        // Check bounds for clockWidth and clockHeight using the scale
        if (ClockConfig.clockWidth < -unitSize / 3.5f) ClockConfig.clockWidth = -unitSize / 3.5f
        if (ClockConfig.clockHeight < -unitSize / 4.2f) ClockConfig.clockHeight = -unitSize / 4.2f

        // Ensure bounds within canvas size
        if (ClockConfig.clockWidth > canvas.width - unitSize) ClockConfig.clockWidth = (canvas.width - unitSize / 1f)
        if (ClockConfig.clockHeight > canvas.height - unitSize / 0.958f) ClockConfig.clockHeight =
            (canvas.height - unitSize / 0.958f)

        // Apply translation and scaling
        canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
        canvas.scale(ClockConfig.scale, ClockConfig.scale)

        // Draw rectangles and text
        canvas.save()
        // The hour is drawn in #00FFFA at x about 327, y about 313.
        ClockDrawUtils.drawTimeText(
            paint,
            Color.parseColor("#00FFFA"),
            if (is24Hour) "HH" else "hh",
            130f,
            Paint.Style.FILL,
            "en",
            context, calendar ?: return,
            boldItalicFont ?: return
        ) { timeText, paint ->
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 2.2f),
                toPx(designSize / 2.3f),
                paint
            )
        }

        // Battery level
        val batteryText = "${context.batteryPercent()}%"
        ClockDrawUtils.drawPlainText(
            paint,
            Color.WHITE,
            batteryText,
            30f,
            Paint.Style.FILL,
            "en",
            context,
            boldItalicFont ?: return
        ) { timeText, paint ->
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 1.3f),
                toPx(designSize / 2.6f),
                paint
            )
        }

        // Two grey dividers frame the date line, one above at y about 343 and one below at about
        // 424 at density 1. Their coordinates are converted with toPx before the call.
        ClockDrawUtils.drawColoredLine(
            context, paint, canvas, Color.parseColor("#4A4A4A"),
            toPx(designSize / 4f), toPx(designSize / 2.1f), toPx(designSize / 1.2f), toPx(designSize / 2.13f)
        )
        ClockDrawUtils.drawColoredLine(
            context, paint, canvas, Color.parseColor("#4A4A4A"),
            toPx(designSize / 4f), toPx(designSize / 1.7f), toPx(designSize / 1.2f), toPx(designSize / 1.72f)
        )

        // Day, day of month and month share one line at y 400, between the dividers.
        ClockDrawUtils.drawTimeText(
            paint,
            Color.WHITE,
            "EEEE dd MMM",
            30f,
            Paint.Style.FILL,
            "en",
            context, calendar ?: return,
            italicFont ?: return
        ) { timeText, paint ->
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 1.85f),
                toPx(designSize / 1.8f),
                paint
            )
        }

        ClockDrawUtils.drawTimeText(
            paint,
            Color.parseColor("#00B4F4"),
            "mm",
            130f,
            Paint.Style.FILL,
            "en",
            context, calendar ?: return,
            boldItalicFont ?: return
        ) { timeText, paint ->
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 2.2f),
                toPx(designSize / 1.35f),
                paint
            )
        }

        // The AM/PM marker is added only in 12-hour mode, at x about 554, y 480, right of the
        // minutes.
        if (!is24Hour) {
            ClockDrawUtils.drawTimeText(
                paint,
                Color.WHITE,
                "a",
                35f,
                Paint.Style.FILL,
                "en",
                context, calendar ?: return,
                boldItalicFont ?: return
            ) { timeText, paint ->
                canvas.drawText(
                    timeText.uppercase(),
                    toPx(designSize / 1.3f),
                    toPx(designSize / 1.5f),
                    paint
                )
            }
        }

        // The year goes bottom right at x about 554, y 576. "2023" is passed as a fixed sample
        // argument, separate from the "yyyy" pattern that is formatted.
        ClockDrawUtils.drawTimeTextWithRect(
            paint, shadowPaint, "2023", true,
            Color.BLACK, "yyyy", 30f, 10f,
            Paint.Style.FILL,
            Paint.Style.FILL, "en", context,
            calendar ?: return,
            italicFont ?: return
        ) { timeText, paint, textBounds, paint2 ->
            canvas.drawText(
                timeText.uppercase(),
                toPx(designSize / 1.3f),
                toPx(designSize / 1.25f),
                paint
            )
        }
  }

  private fun drawStyleTwo(canvas: Canvas) {
      // Same clamps as styles one, four, six and seven.
      unitSize = toPx(((designSize / 5.5f) / 2) * (9.2f * ClockConfig.scale))
      // Check bounds for clockWidth and clockHeight using the scale
      if (ClockConfig.clockWidth < -unitSize / 3.5f) ClockConfig.clockWidth = -unitSize / 3.5f
      if (ClockConfig.clockHeight < -unitSize / 4.2f) ClockConfig.clockHeight = -unitSize / 4.2f

      // Ensure bounds within canvas size
      if (ClockConfig.clockWidth > canvas.width - unitSize) ClockConfig.clockWidth = (canvas.width - unitSize / 1f)
      if (ClockConfig.clockHeight > canvas.height - unitSize / 0.958f) ClockConfig.clockHeight =
          (canvas.height - unitSize / 0.958f)

      // Apply translation and scaling
      canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
      canvas.scale(ClockConfig.scale, ClockConfig.scale)

      // Draw rectangles and text
      canvas.save()
      // Only in 12-hour mode does the AM/PM marker appear at the top, y 200. It is the only call
      // in this class that passes "cz" as the language argument. Its red-to-blue gradient is
      // vertical because start and end x are equal.
      if (!is24Hour) ClockDrawUtils.drawTimeTextWithRect(
          paint, shadowPaint, "", true,
          Color.WHITE, "a", 50f, 10f,
          Paint.Style.FILL,
          Paint.Style.FILL, "cz", context,
          calendar ?: return,
          italicFont ?: return
      ) { timeText, paint, textBounds, paint2 ->
          paint.setShader(
              LinearGradient(
                  toPx(designSize / 1.85f) - textBounds.width() / 1.6f,
                  toPx(designSize / 3.6f) - textBounds.height(),
                  toPx(designSize / 1.85f) - textBounds.width() / 1.6f,
                  toPx(designSize / 3.6f) + textBounds.height() / 2f,
                  Color.parseColor("#FF1312"),
                  Color.parseColor("#4C38FD"),
                  Shader.TileMode.CLAMP
              )
          )
          canvas.drawText(
              timeText.uppercase(),
              toPx(designSize / 1.85f),
              toPx(designSize / 3.6f),
              paint
          )
          paint.setShader(null)
      }

      // As in style seven, h and n are the same pattern. This style shows hours and minutes only.
      val h = if (is24Hour) "HH:mm" else "hh:mm"
      val n = if (is24Hour) "HH:mm" else "hh:mm"
      ClockDrawUtils.drawTimeTextWithRect(
          paint, shadowPaint, h, false,
          Color.WHITE, n, 120f, 10f,
          Paint.Style.FILL,
          Paint.Style.FILL, "en", context,            // استخدم Locale.forLanguageTag للغة الموحدة
          calendar ?: return,
          boldItalicFont ?: return
      ) { timeText, paint, textBounds, paint2 ->
          canvas.drawText(
              timeText.uppercase(),
              toPx(designSize / 1.85f),
              toPx(designSize / 2.2f),
              paint
          )
      }

      // Weekday and month are joined by a bar, drawn in agencyFont over a filled gradient
      // rectangle spanning 1/1.6 of the text width each side of x about 389.
      ClockDrawUtils.drawTimeTextWithRect(
          paint, shadowPaint, "", true,
          Color.WHITE, "EEEE | MMMM", 50f, 10f,
          Paint.Style.FILL,
          Paint.Style.FILL, "en", context,
          calendar ?: return,
          agencyFont ?: return
      ) { timeText, paint, textBounds, paint2 ->
          paint.setShader(
              LinearGradient(
                  toPx(designSize / 1.85f) - textBounds.width() / 1.6f,
                  toPx(designSize / 1.75f) - textBounds.height(),
                  toPx(designSize / 1.85f) - textBounds.width() / 1.6f,
                  toPx(designSize / 1.7f) + textBounds.height() / 2f,
                  Color.parseColor("#FF1417"),
                  Color.parseColor("#FC25F0"),
                  Shader.TileMode.CLAMP
              )
          )
          // The rectangle runs from one text height above y about 411 to half a height below y
          // about 424. The text baseline sits at 424, near the rectangle's bottom.
          canvas.drawRect(
              RectF(
                  toPx(designSize / 1.85f) - textBounds.width() / 1.6f,
                  toPx(designSize / 1.75f) - textBounds.height(),
                  toPx(designSize / 1.85f) + textBounds.width() / 1.6f,
                  toPx(designSize / 1.7f) + textBounds.height() / 2f
              ),
              paint
          )
          paint.setShader(null)
          canvas.drawText(
              timeText.uppercase(),
              toPx(designSize / 1.85f),
              toPx(designSize / 1.7f),
              paint
          )
      }

      // Battery level
      val batteryText = "BATTERY ${context.batteryPercent()}%"
      // The battery line adds a fixed prefix, so 85 percent reads "BATTERY 85%", centred at y
      // about 533.
      ClockDrawUtils.drawPlainText(
          paint,
          Color.WHITE,
          batteryText,
          50f,
          Paint.Style.FILL,
          "en",
          context,
          boldItalicFont ?: return
      ) { timeText, paint ->
          canvas.drawText(
              timeText.uppercase(),
              toPx(designSize / 1.85f),
              toPx(designSize / 1.35f),
              paint
          )
      }

      // The year at the bottom, y about 626, reuses the red-to-blue vertical gradient of the AM/PM
      // marker.
      ClockDrawUtils.drawTimeTextWithRect(
          paint, shadowPaint, "", true,
          Color.WHITE, "yyyy", 55f, 10f,
          Paint.Style.FILL,
          Paint.Style.FILL, "en", context,
          calendar ?: return,
          italicFont ?: return
      ) { timeText, paint, textBounds, paint2 ->
          paint.setShader(
              LinearGradient(
                  toPx(designSize / 1.85f) - textBounds.width() / 1.6f,
                  toPx(designSize / 1.15f) - textBounds.height(),
                  toPx(designSize / 1.85f) - textBounds.width() / 1.6f,
                  toPx(designSize / 1.15f) + textBounds.height() / 2f,
                  Color.parseColor("#FF1312"),
                  Color.parseColor("#4C38FD"),
                  Shader.TileMode.CLAMP
              )
          )
          canvas.drawText(
              timeText.uppercase(),
              toPx(designSize / 1.85f),
              toPx(designSize / 1.15f),
              paint
          )
          paint.setShader(null)
      }
  }

  private fun drawStyleOne(canvas: Canvas) {
      // Same clamps as styles two, four, six and seven.
      unitSize = toPx(((designSize / 5.5f) / 2) * (9.2f * ClockConfig.scale))
      // Check bounds for clockWidth and clockHeight using the scale
      if (ClockConfig.clockWidth < -unitSize / 3.5f) ClockConfig.clockWidth = -unitSize / 3.5f
      if (ClockConfig.clockHeight < -unitSize / 4.2f) ClockConfig.clockHeight = -unitSize / 4.2f

      // Ensure bounds within canvas size
      if (ClockConfig.clockWidth > canvas.width - unitSize) ClockConfig.clockWidth = (canvas.width - unitSize / 1f)
      if (ClockConfig.clockHeight > canvas.height - unitSize / 0.958f) ClockConfig.clockHeight =
          (canvas.height - unitSize / 0.958f)

      // Apply translation and scaling
      canvas.translate(ClockConfig.clockWidth, ClockConfig.clockHeight)
      canvas.scale(ClockConfig.scale, ClockConfig.scale)

      // Draw rectangles and text
      canvas.save()
      // The outline rectangle is stroked 5 dp wide. Its gradient start and end share x 180, so the
      // colour changes top to bottom, from #4C38FD at y 180 to #F45E45 at y 600.
      paint.style = Paint.Style.STROKE
      paint.strokeWidth = toPx(5f)
      paint.setShader(
          LinearGradient(
              toPx(designSize / 4f),
              toPx(designSize / 4f),
              toPx(designSize / 4f),
              toPx(designSize / 1.2f),
              Color.parseColor("#4C38FD"), // Start color
              Color.parseColor("#F45E45"), // End color
              Shader.TileMode.CLAMP
          )
      )

      // Corner radii of 0 make this a square-cornered frame, from 180,160 to 600,about 626 at
      // density 1.
      canvas.drawRoundRect(
          RectF(
              toPx(designSize / 4f),
              toPx(designSize / 4.5f),
              toPx(designSize / 1.2f),
              toPx(designSize / 1.15f)
          ),
          0f,
          0f,
          paint
      )
      paint.setShader(null)

      // At density 1 the date frame drawable fills 327,180 to 496,400, above the day name.
      dateFrame?.let {
          it.setBounds(
              (toPx(designSize / 2.2f)).toInt(),
              (toPx(designSize / 4f)).toInt(),
              ((toPx(designSize.toFloat()) / 1.45).toInt()),
              ((toPx(designSize.toFloat()) / 1.8).toInt())
          )
      }
      dateFrame?.draw(canvas)

      // Pops the save made before the outline. The translate and scale applied before it stay in
      // force.
      canvas.restore()

      // Draw days and dates
      canvas.save()
      textBounds = Rect()
      paint.setShader(null)
      paint.setColor(Color.WHITE)
      paint.style = Paint.Style.FILL
      paint.textSize = toPx(40f)
      paint.setTypeface(italicFont)
      paint.textAlign = Paint.Align.CENTER
      // A new SimpleDateFormat is built for each element on every frame. The English locale keeps
      // the day name and its uppercase form in English.
      dateFormat = SimpleDateFormat(
          "EEEE",
          Locale.forLanguageTag("en")
      )
      // Returns from the style, skipping the time and year, if the calendar is null.
      timeText = dateFormat!!.format(calendar?.time ?: return) ?: return
      canvas.drawText(
          timeText!!.uppercase(Locale.forLanguageTag("en")),
          toPx(designSize / 1.85f),
          toPx(designSize / 1.6f),
          paint
      )

      // Draw rectangles and text
      paint.setShader(null)
      // A fixed sample, with a letter pair standing in for AM/PM in 12-hour mode, so the box width
      // depends only on the mode and not on the current digits.
      sampleText = if (is24Hour) "08:03" else "08:03 WW"
      sampleText = sampleText.uppercase(Locale.forLanguageTag("en"))
      textBounds = Rect()
      paint.setTextSize(toPx(50f))
      paint.typeface = boldFont
      paint.style = Paint.Style.FILL
      paint.textAlign = Paint.Align.CENTER

      dateFormat =
          if (!is24Hour) SimpleDateFormat(
              "hh:mm a",
              Locale.forLanguageTag("en")
          ) else SimpleDateFormat(
              "HH:mm",
              Locale.forLanguageTag("en")
          )

      timeText = dateFormat!!.format(calendar?.time ?: return) ?: return

      // The sample is measured at the 50 dp bold size just set, so textBounds matches the font the
      // time is drawn in.
      paint.getTextBounds(sampleText, 0, sampleText.length, textBounds)
      // The gradient runs diagonally across the time box, from upper left to lower right, using
      // the same two colours as the outline.
      paint.setShader(
          LinearGradient(
              toPx(designSize / 2.3f) - textBounds.width() / 2f,                   // Start X
              toPx(designSize / 1.42f) - textBounds.height(),                   // Start Y
              toPx(designSize / 1.5f) - textBounds.width() / 2f,                   // End X
              toPx(designSize / 1.4f) + textBounds.height() / 4f,               // End Y
              Color.parseColor("#4C38FD"),              // Start color
              Color.parseColor("#F45E45"),              // End color
              Shader.TileMode.CLAMP
          )
      )
      // At density 1 the box spans from about 313 minus half the sample width to 480 plus half of
      // it, and from one text height above y about 507 to a quarter height below y about 514.
      canvas.drawRect(
          RectF(
              toPx(designSize / 2.3f) - textBounds.width() / 2f,
              toPx(designSize / 1.42f) - textBounds.height(),
              toPx(designSize / 1.5f) + textBounds.width() / 2f,
              toPx(designSize / 1.4f) + textBounds.height() / 4f
          ),
          paint
      )

      paint.setShader(null)
      // The time text is drawn in black over the gradient box, centred at x about 389 on baseline
      // y about 514.
      paint.setColor(Color.BLACK)
      canvas.drawText(
          timeText ?: return,
          toPx(designSize / 1.85f),
          toPx(designSize / 1.4f),
          paint
      )

      // Draw rectangles and text
      textBounds = Rect()
      paint.setShader(null)
      paint.setColor(Color.WHITE)
      paint.style = Paint.Style.FILL
      paint.textSize = toPx(40f)
      paint.setTypeface(italicFont)
      paint.textAlign = Paint.Align.CENTER
      // The year returns to the 40 dp italic white settings and is centred at y about 590, below
      // the time box.
      dateFormat = SimpleDateFormat(
          "yyyy",
          Locale.forLanguageTag("en")
      )
      timeText = dateFormat!!.format(calendar?.time ?: return) ?: return
      canvas.drawText(
          timeText!!,
          toPx(designSize / 1.85f),
          toPx(designSize / 1.22f),
          paint
      )

  }

  /**
   * Runs once per second from the redraw loop, and also after touch or scale changes call
   * invalidate.
   */
  override fun onDraw(canvas: Canvas) {
      paint.style = Paint.Style.FILL
      paint.color = Color.BLACK
      // The paint is reset to FILL and black first, because the previous frame may have left a
      // stroke style, another colour or a shader on it.
      canvas.drawRect(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), paint)

      // A fresh Calendar per frame gives every element in the chosen style the same instant.
      calendar = Calendar.getInstance()

      // Unknown style numbers match no branch, which leaves just the black background.
      when (clockStyle) {
          1 -> drawStyleOne(canvas)
          2 -> drawStyleTwo(canvas)
          3 -> drawStyleThree(canvas)
          4 -> drawStyleFour(canvas)
          5 -> drawStyleFive(canvas)
          6 -> drawStyleSix(canvas)
          7 -> drawStyleSeven(canvas)
          8 -> drawStyleEight(canvas)
      }
      super.onDraw(canvas)
}


  /**
   * Starts the redraw loop once layout gives the view a positive width. scheduleRedraw replaces
   * any loop already running, so repeated size changes do not stack loops.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // An OutOfMemoryError from this block is caught and printed instead of being thrown out of
    // layout.
    try {
      if (width > 0 || width > 0) {

        scheduleRedraw() // Start scheduled redraw
      }
    } catch (e: OutOfMemoryError) {
      e.printStackTrace()
    }
  }

  /**
   * Always returns true, so this view consumes every touch sequence, including the moves that
   * follow a down event.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
        var pointerIndex: Int
        var f: Float
        var f2: Float
        // The scale detector sees the event before the drag logic, so its isInProgress flag is
        // current when a move is handled.
        scaleDetector.onTouchEvent(event)

        val action: Int = event.action
        // Only the first touch while ClockConfig.enabled is false calls loadAdOnTouch. The next
        // line sets the flag, so later touches skip the call.
        if (!clock.ClockConfig.enabled) {
            loadAdOnTouch?.invoke()
        }
        clock.ClockConfig.enabled = true
        // Masking with 255 keeps the action code and drops the pointer index bits: 0 is
        // ACTION_DOWN, 1 ACTION_UP, 2 ACTION_MOVE, 3 ACTION_CANCEL and 6 ACTION_POINTER_UP.
        when (action and 255) {
            0 -> {
                f = event.x
                f2 = event.y
                // The press point is stored as the reference for the first move delta, so dragging
                // starts from zero offset.
                clock.ClockConfig.posX = f
                clock.ClockConfig.posY = f2
                activePointerId = event.getPointerId(0)
                // If the double-tap timeout is 300 ms, a second press 200 ms after the first fires
                // onDoubleClick, while one 400 ms later just starts a new pair.
                if (System.currentTimeMillis() - lastTapTime < doubleTapTimeout) {
                    onDoubleClick?.invoke()
                    // Resetting to 0 means a third quick tap starts a new pair instead of firing
                    // again.
                    lastTapTime = 0L
                } else {
                    lastTapTime = System.currentTimeMillis()
                }
            }
            // Up and cancel both end the drag by clearing the active pointer.
            1, 3 -> {
                activePointerId = -1
            }
            2 -> {
                // Follows the active pointer's index, which can change between events, rather than
                // assuming index 0.
                pointerIndex = event.findPointerIndex(activePointerId)
                val x: Float = event.getX(pointerIndex)
                val y: Float = event.getY(pointerIndex)
                // During a pinch the position is left alone, but posX and posY are still updated
                // below. When the pinch ends, the next drag delta is measured from the finger's
                // latest point, so the clock does not jump.
                if (!scaleDetector.isInProgress) {
                    val deltaX: Float = x - clock.ClockConfig.posX
                    val deltaY: Float = y - clock.ClockConfig.posY
                    // Adds the finger's movement since the last event to the stored position. For
                    // example, moving from 100 to 130 shifts clockWidth by 30; the next onDraw may
                    // clamp it back.
                    clock.ClockConfig.clockWidth += deltaX
                    clock.ClockConfig.clockHeight += deltaY
                    invalidate()
                }
                clock.ClockConfig.posX = x
                clock.ClockConfig.posY = y
            }
            6 -> {
                // Shifting right by 8 and masking with 255 pulls the index of the pointer that
                // went up out of the action value.
                pointerIndex = event.action shr 8 and 255
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    // When the active finger lifts, the other of the first two pointers takes
                    // over. Its position becomes the new reference so dragging continues without a
                    // jump.
                    val newPointerIndex =
                        if (pointerIndex == 0) 1 else 0
                    f = event.getX(newPointerIndex)
                    f2 = event.getY(newPointerIndex)
                    clock.ClockConfig.posX = f
                    clock.ClockConfig.posY = f2
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }
        }
        return true
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            // The scale is multiplied by the gesture's frame-to-frame factor, then clamped between
            // 0.2 and 0.5. For example, 0.4 times 1.5 gives 0.6, which is clamped to 0.5.
            ClockConfig.scale *= scaleGestureDetector.scaleFactor
            ClockConfig.scale = max(0.2f, min(ClockConfig.scale, 0.5f))
            // Copies the clamped scale into matrix, then invalidates so onDraw applies it through
            // canvas.scale and the clamps based on unitSize.
            matrix.setScale(ClockConfig.scale, ClockConfig.scale)
            invalidate()
            return true
        }
    }
}
