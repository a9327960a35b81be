/*
 * Draws a digital clock face in one of eight styles onto a canvas that the user can drag and
 * pinch-zoom, and keeps the position and zoom in AppPreference storage. updateDisplaySize loads
 * the screen size and the chosen style, either from preferences or by measuring the Activity's
 * display. Until it runs, displayWidth, displayHeight and clockStyle stay 0, so onDraw clamps
 * against a zero-size screen and draws no style. onTouchEvent and ScaleListener change the offsets
 * and scale shared in the companion object. onDraw clamps and saves those values, translates and
 * scales the canvas, then calls the drawStyle method picked by clockStyle, and each of those
 * formats the current time itself. setTime and setAutoUpdate drive redraws with a one-second
 * Handler tick while no finger is down.
 */
package com.callanix.speakingclock.watchapp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyView: View {
    /**
     * Only read by setTime(Calendar): while true, each redraw schedules the next one-second tick.
     * It starts false, so ticking begins only after setAutoUpdate(true), which onTouchEvent calls
     * on ACTION_UP.
     */
    private var autoUpdate: Boolean = false
    /**
     * Replaced by the caller's object in setTime(Calendar) and changed in place by setTime(Long),
     * so after setTime(Calendar) the Long overload also alters the caller's Calendar.
     */
    private var currentCalendar = Calendar.getInstance()
    /**
     * Screen size in pixels, set only by updateDisplaySize; onDraw uses both as drag bounds, and
     * both stay 0 until that call.
     */
    private var displayWidth = 0
    private var displayHeight = 0
    /**
     * Each drawStyle method assigns the formats it uses just before formatting, so the ?.format
     * calls there always get a non-null format; the fields keep whatever the last style created.
     */
    private var yearFormat: SimpleDateFormat? = null
    private var monthFormat: SimpleDateFormat? = null
    private var weekdayFormat: SimpleDateFormat? = null
    private var hourMinuteFormat: SimpleDateFormat? = null
    private var amPmFormat: SimpleDateFormat? = null
    private var dayFormat: SimpleDateFormat? = null
    /**
     * Assigned in both constructors and again on every updateDisplaySize call; lateinit only lets
     * the declaration go without an initial value.
     */
    lateinit var appPreference: AppPreference
    /**
     * Selects the drawStyle method in onDraw and is read from the "DigiatL_postion" preference by
     * updateDisplaySize; 0, or any value outside 1..8, draws nothing.
     */
    private var clockStyle = 0 // Initialize with a default clock style
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Set to the date passed to updateDisplaySize whenever that date is not null.
     */
    private val dateCalendar= Calendar.getInstance()
    /**
     * Created in each constructor, because a val without an initializer must be assigned on every
     * constructor path; onTouchEvent feeds it every event first.
     */
    private val scaleDetector: ScaleGestureDetector
    /**
     * Tracks which finger drives dragging: set on ACTION_DOWN, swapped on ACTION_POINTER_UP and
     * cleared on ACTION_CANCEL. ACTION_MOVE reads ev.x and ev.y, which belong to the first
     * pointer, not to this id.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    /**
     * Preference keys under which onDraw saves and reloads offsetX and offsetY.
     */
    private val posXKey ="scalePosXDigital"
    private val posYKey ="scalePosYDigital"
    /**
     * Read from the "no" preference in both constructors.
     */
    private var layoutMode: Int = 0
    /**
     * Extra room for vertical dragging, 2 × displayWidth − 10, set by updateDisplaySize; onDraw
     * adds it to the bottom bound of offsetY.
     */
    private var scrollLimit:Int =0
    /**
     * These belong to the class, not to an instance, so every MyView in the process shares one
     * drag position, one last touch point and one scale; a new view starts where the previous one
     * left them.
     */
    companion object {
        private var offsetX = 0f
        private var offsetY = 0f
        private var lastTouchX = 0f
        private var lastTouchY = 0f
        /**
         * Zoom factor applied with canvas.scale in onDraw. ScaleListener keeps it within 0.3..1.5,
         * and onDraw reloads it from the "scaleKey" preference on each draw, so a stored value
         * wins over the field.
         */
        var scale = 0.5f
    }
    /**
     * Both constructors run the same setup: a view inflated from XML arrives through the
     * AttributeSet constructor, and a view built in code arrives through this one.
     */
    constructor(context: Context) : super(context) {
        appPreference = AppPreferenceImpl(context)
        layoutMode = appPreference.getInt("no", 0)
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        val res = resources
        val configuration = res.configuration
        val dm = res.displayMetrics
        // Forces left-to-right layout direction on the resources' Configuration object, which the
        // branch below then applies; English is a left-to-right locale.
        configuration.setLayoutDirection(Locale.ENGLISH)
        // The test is strictly greater than N, so on API 24 itself the updateConfiguration path
        // runs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            context.createConfigurationContext(configuration)
        } else {
            res.updateConfiguration(configuration, dm)
        }
    }

    /**
     * Same setup as the single-argument constructor; keep the two in step when changing either.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        appPreference = AppPreferenceImpl(context)
        layoutMode = appPreference.getInt("no", 0)
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        val res = resources
        val configuration = res.configuration
        val dm = res.displayMetrics
        configuration.setLayoutDirection(Locale.ENGLISH)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            context.createConfigurationContext(configuration)
        } else {
            res.updateConfiguration(configuration, dm)
        }
    }

    /**
     * Loads the screen size and clock style that onDraw depends on. With defindmatric true it
     * measures the Activity's default display and stores height and width in preferences; with
     * false it reads them back, getting 0 when nothing was stored. The cast to Activity throws
     * ClassCastException if the view's context is not an Activity. A null date leaves dateCalendar
     * unchanged, but the sizes, style and scrollLimit are still updated.
     */
    fun  updateDisplaySize(date: Date?, defindmatric :Boolean) {
        appPreference = AppPreferenceImpl(context)
        if (defindmatric) {
            val displayMetrics = DisplayMetrics()
            (getContext() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayHeight = displayMetrics.heightPixels
            displayWidth = displayMetrics.widthPixels
            appPreference.setInt("displayHeight",displayHeight)
            appPreference.setInt("displayWidth",displayWidth)
        } else {
            displayHeight = appPreference.getInt("displayHeight", 0)
            displayWidth = appPreference.getInt("displayWidth", 0)
        }
        clockStyle =  appPreference.getInt("DigiatL_postion", 0)
        // Example: a 400-pixel-wide display gives scrollLimit 400 × 2 − 10 = 790.
        scrollLimit = (displayWidth * 2 - 10)
        if (date == null) return
        dateCalendar.setTime(date)
    }
    /**
     * Multiplies the shared scale by each pinch step's factor and persists it under "scaleKey",
     * which onDraw reads back on the next draw.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Limit scale between 0.3x and 1.5x
            scale = scale * detector.scaleFactor
            // Example: scale 0.5 times a factor of 0.5 gives 0.25, which is raised to 0.3; 1.2
            // times 1.5 gives 1.8, which is cut to 1.5.
            scale = Math.max(0.3f, Math.min(scale, 1.5f))
            matrix.setScale(scale, scale)
            appPreference.setFloat("scaleKey", scale )
            // invalidate leads to onDraw, which reloads the stored scale and redraws at the new
            // size.
            invalidate()
            return true
        }
    }
    /**
     * Fills the whole canvas with the background colour, then draws the time, AM/PM marker,
     * weekday, year and an ordinal date line in bold. Positions are fractions of centerX and
     * offsets from centerY, which onDraw sets before calling, all in the translated and scaled
     * canvas space.
     */
    fun drawStyle1(canvas: Canvas) {
            // Scale text size & stroke width.
        val stroke = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.5f,
            resources.displayMetrics
        ).toInt()
        // applyDimension turns dp into pixels by the display density, and toInt drops the
        // fraction: at density 2.0, 60 dp gives 120 px and 1.5 dp gives 3. The value named size20
        // holds 13 dp, size16 holds 15 dp and sizenew holds 10 dp.
        val size60 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            resources.displayMetrics
        ).toInt()
        val size20 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            13f,
            resources.displayMetrics
        ).toInt()
        val size16 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            resources.displayMetrics
        ).toInt()
        val sizenew = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        ).toInt()
        val sizeDateLine =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            30f, resources.displayMetrics
        ).toInt()
        // A new Paint is made for each draw. Its default left text alignment means every x passed
        // to drawText is where the string starts, and every y is the baseline.
        val paint = Paint()
        paint.style = Paint.Style.FILL // Try FILL_AND_STROKE too
        paint.color = -0x1000000
        // drawPaint covers the whole clip with the current colour, painting over the previous
        // frame's text.
        canvas.drawPaint(paint)

        // SimpleDateFormat built from a pattern alone uses the device's default locale, so month
        // and weekday names and the AM/PM marker follow the device language.
        yearFormat = SimpleDateFormat("yyyy") // 2022
        monthFormat = SimpleDateFormat("MMMM") // November
        weekdayFormat = SimpleDateFormat("EEEE") // Sunday, Monday, ...
        hourMinuteFormat = SimpleDateFormat("hh:mm") // 11:28
        amPmFormat = SimpleDateFormat("aa") // AM or PM
        dayFormat = SimpleDateFormat("dd") // 29

        // hh gives a 12-hour hour from 01 to 12, so at 13:05 "hh:mm" renders as 01:05 and amPmStr
        // holds the PM marker.
        val amPmStr = amPmFormat?.format(Date().time)
        val weekdayStr = weekdayFormat?.format(Date().time)
        val monthStr = monthFormat?.format(Date().time)
        val dayNum = dayFormat?.format(Date().time)
        val yearStr = yearFormat?.format(Date().time)
        val hourMinuteStr = hourMinuteFormat?.format(Date().time)
        paint.color = -0xff0016
        paint.style = Paint.Style.FILL

        paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        paint.textSize = size16.toFloat()
        // Example: a 400-px-wide canvas gives centerX 200, so the weekday starts at x 100 and the
        // year at x 300, both on a baseline sizeDateLine below the time's.
        canvas.drawText(weekdayStr ?: "", centerX / 2, centerY +sizeDateLine, paint)
        canvas.drawText(yearStr ?: "", (centerX * 1.5).toFloat() , centerY +sizeDateLine  , paint)
        paint.textSize = sizenew.toFloat()
        // lineDate is the two-digit day followed by the month name, such as "02November";
        // comparing it with "02" plus the same month amounts to testing dayNum alone.
        val lineDate = dayNum + monthStr
        val dateAfter: String
        val secondAdd: String
        dateAfter = "th  "
        // Only days 01, 02 and 03 get st, nd and rd; every other day, such as 15, gets "th  ".
        // Each suffix ends in two spaces that separate it from the month name.
        secondAdd = if (lineDate == "01" + monthStr) {
            "st  "
        } else if (lineDate == "02" + monthStr) {
            "nd  "
        } else if (lineDate == "03" + monthStr) {
            "rd  "
        } else {
            dateAfter
        }

        // Example: day 02 in November draws "02nd  November" starting at centerX.
        canvas.drawText(dayNum + secondAdd +  monthStr , centerX, centerY + sizeDateLine ,paint)
        paint.color = -0xff0016
        paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        paint.textSize = size20.toFloat()
        paint.strokeWidth = stroke.toFloat()
        // Turns a lowercase am or pm marker into upper case; a marker that is already upper case
        // passes through unchanged.
        val amPm = amPmStr?.replace("am", "AM")?.replace("pm", "PM")
        // At centerX 200 the marker starts at x 308, to the right of the time, on the same
        // baseline.
        canvas.drawText(amPm ?: "", (centerX * 1.54).toFloat(), centerY, paint)
        paint.textSize = size60.toFloat()
        canvas.drawText(hourMinuteStr ?: "", centerX / 2, centerY, paint)
        // Logs the drawn time under the "timeUpdate" tag on every draw.
        Log.d("timeUpdate","" + hourMinuteStr)

    }
    /**
     * Draws the weekday above the time and the year and date line below it, all in #4591C1. The
     * time is drawn twice at the same spot and size: first filled in colour, then as a white
     * outline over it.
     */
    fun drawStyle8(canvas: Canvas) {

        // Scale text size & stroke width.
        val stroke = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.5f,
            resources.displayMetrics
        ).toInt()
        val size60y = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            resources.displayMetrics
        ).toInt()
        val size60 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            resources.displayMetrics
        ).toInt()
        val size20 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            13f,
            resources.displayMetrics
        ).toInt()
        val size16 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            resources.displayMetrics
        ).toInt()
        val sizenew = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        ).toInt()
        val sizeDateLine =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            30f, resources.displayMetrics
        ).toInt()
        // A negative dp value, so centerY + sizeday lies above the time's baseline. At density 2.0
        // it is −110 px, so with centerY 100 the weekday baseline sits at y −10 before the canvas
        // translation.
        val sizeday =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            -55f, resources.displayMetrics
        ).toInt()
        val paint = Paint()
        paint.style = Paint.Style.FILL // Try FILL_AND_STROKE too
        paint.color = -0x1000000
        canvas.drawPaint(paint)

        yearFormat = SimpleDateFormat("yyyy") // 2022
        monthFormat = SimpleDateFormat("MMMM") // November
        weekdayFormat = SimpleDateFormat("EEEE") // Sunday, Monday, ...
        hourMinuteFormat = SimpleDateFormat("hh:mm") // 11:28
        amPmFormat = SimpleDateFormat("aa") // AM or PM
        dayFormat = SimpleDateFormat("dd") // 29


        // One Calendar snapshot feeds every format below, so all the strings describe the same
        // instant.
        val currentTime = Calendar.getInstance()

        val hourMinuteStr = hourMinuteFormat?.format(currentTime.time)
        val amPmStr = amPmFormat?.format(currentTime.time)
        val weekdayStr = weekdayFormat?.format(currentTime.time)
        val monthStr = monthFormat?.format(currentTime.time)
        val dayNum = dayFormat?.format(currentTime.time)

        val yearStr = yearFormat?.format(currentTime.time)
        paint.textSize = size16.toFloat()
        paint.color = Color.parseColor("#4591C1")
        paint.style = Paint.Style.FILL

        // centerX/1.5 puts the weekday and date line at two thirds of centerX, and centerX/0.9
        // puts the year at about 1.11 × centerX; at centerX 200 that is x 133 and x 222.
        canvas.drawText(weekdayStr ?: "", (centerX/1.5).toFloat() , centerY +sizeday  , paint)
        paint.color = Color.parseColor("#4591C1")
        paint.style = Paint.Style.FILL
        canvas.drawText(yearStr ?: "", (centerX/0.9).toFloat() , centerY +sizeDateLine  , paint)
        paint.textSize = sizenew.toFloat()
        paint.color = Color.parseColor("#4591C1")
        paint.style = Paint.Style.FILL
        val lineDate = dayNum + monthStr
        val dateAfter: String
        val secondAdd: String
        dateAfter = "th  "
        secondAdd = if (lineDate == "01" + monthStr) {
            "st  "
        } else if (lineDate == "02" + monthStr) {
            "nd  "
        } else if (lineDate == "03" + monthStr) {
            "rd  "
        } else {
            dateAfter
        }
        canvas.drawText(dayNum + secondAdd +  monthStr , (centerX/1.5).toFloat(), centerY + sizeDateLine ,paint)


        val amPm = amPmStr?.replace("am", "AM")?.replace("pm", "PM")
        paint.color = Color.parseColor("#4591C1")
        paint.textSize = size20.toFloat()
        paint.strokeWidth = stroke.toFloat()

        canvas.drawText(amPm ?: "", (centerX * 1.54).toFloat(), centerY, paint)
        paint.textSize = size60.toFloat()
        canvas.drawText(hourMinuteStr ?: "", centerX / 2, centerY, paint)
        // The outline pass keeps the strokeWidth set above, so the white outline is 1.5 dp wide.
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.textSize = size60y.toFloat()
        canvas.drawText(hourMinuteStr ?: "", centerX / 2, centerY, paint)


    }
    /**
     * Draws every element as outlined text only, because the paint stays in STROKE style
     * throughout; the colour is #10EAEE and the layout matches drawStyle8.
     */
    fun drawStyle4(canvas: Canvas) {

        val stroke = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.5f,
            resources.displayMetrics
        ).toInt()
        val size60y = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            resources.displayMetrics
        ).toInt()
        val size20 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            13f,
            resources.displayMetrics
        ).toInt()
        val size16 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            resources.displayMetrics
        ).toInt()
        val sizenew = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        ).toInt()

        val sizeDateLine =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            30f, resources.displayMetrics
        ).toInt()
        val sizeday =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            -55f, resources.displayMetrics
        ).toInt()
        val paint = Paint()
        paint.style = Paint.Style.FILL // Try FILL_AND_STROKE too
        paint.color = -0x1000000
        canvas.drawPaint(paint)

        yearFormat = SimpleDateFormat("yyyy") // 2022
        monthFormat = SimpleDateFormat("MMMM") // November
        weekdayFormat = SimpleDateFormat("EEEE") // Sunday, Monday, ...
        hourMinuteFormat = SimpleDateFormat("hh:mm") // 11:28
        amPmFormat = SimpleDateFormat("aa") // AM or PM
        dayFormat = SimpleDateFormat("dd") // 29


        val currentTime = Calendar.getInstance()
        val hourMinuteStr = hourMinuteFormat?.format(currentTime.time)
        val amPmStr = amPmFormat?.format(currentTime.time)
        val weekdayStr = weekdayFormat?.format(currentTime.time)
        val monthStr = monthFormat?.format(currentTime.time)
        val dayNum = dayFormat?.format(currentTime.time)
        val yearStr = yearFormat?.format(currentTime.time)

        // strokeWidth is still the Paint default of 0, a one-pixel hairline, for the weekday, year
        // and date line; it becomes 1.5 dp only before the AM/PM marker and the time.
        paint.color = Color.parseColor("#10EAEE")
        paint.style = Paint.Style.STROKE
        paint.textSize = size16.toFloat()
        paint.color = Color.parseColor("#10EAEE")
        paint.style = Paint.Style.STROKE
        canvas.drawText(weekdayStr ?: "", (centerX/1.5).toFloat() , centerY +sizeday  , paint)
        paint.color = Color.parseColor("#10EAEE")
        paint.style = Paint.Style.STROKE
        canvas.drawText(yearStr ?: "", (centerX/0.9).toFloat() , centerY +sizeDateLine  , paint)
        paint.textSize = sizenew.toFloat()
        paint.color = Color.parseColor("#10EAEE")
        paint.style = Paint.Style.STROKE
        val lineDate = dayNum + monthStr
        val dateAfter: String
        val secondAdd: String
        dateAfter = "th  "
        secondAdd = if (lineDate == "01" + monthStr) {
            "st  "
        } else if (lineDate == "02" + monthStr) {
            "nd  "
        } else if (lineDate == "03" + monthStr) {
            "rd  "
        } else {
            dateAfter
        }
        val dateText = dayNum + secondAdd +  monthStr
        canvas.drawText(dateText , (centerX/1.5).toFloat() , centerY +sizeDateLine  , paint)

        val amPm = amPmStr?.replace("am", "AM")?.replace("pm", "PM")
        paint.color = Color.parseColor("#10EAEE")
        paint.textSize = size20.toFloat()
        paint.strokeWidth = stroke.toFloat()
        canvas.drawText(amPm ?: "", (centerX * 1.54).toFloat(), centerY, paint)
        paint.textSize = size60y.toFloat()
        canvas.drawText(hourMinuteStr ?: "", centerX / 2, centerY, paint)
    }

    /**
     * Same drawing steps as drawStyle8 but in #FF00FF: the elements are filled first, then a white
     * 1.5 dp outline is drawn over the filled time.
     */
    fun drawStyle7(canvas: Canvas) {

        // Scale text size & stroke width.
         val stroke = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.5f,
            resources.displayMetrics
        ).toInt()
         val size60y = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            resources.displayMetrics
        ).toInt()
         val size60 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            resources.displayMetrics
        ).toInt()
         val size20 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            13f,
            resources.displayMetrics
        ).toInt()
         val size16 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            resources.displayMetrics
        ).toInt()
         val sizenew = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        ).toInt()

         val sizeDateLine =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            30f, resources.displayMetrics
        ).toInt()
         val sizeday =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            -55f, resources.displayMetrics
        ).toInt()
        val paint = Paint()
        paint.style = Paint.Style.FILL // Try FILL_AND_STROKE too
        paint.color = -0x1000000
        canvas.drawPaint(paint)

        yearFormat = SimpleDateFormat("yyyy") // 2022
        monthFormat = SimpleDateFormat("MMMM") // November
        weekdayFormat = SimpleDateFormat("EEEE") // Sunday, Monday, ...
        hourMinuteFormat = SimpleDateFormat("hh:mm") // 11:28
        amPmFormat = SimpleDateFormat("aa") // AM or PM
        dayFormat = SimpleDateFormat("dd") // 29


        val currentTime = Calendar.getInstance()
        val hourMinuteStr = hourMinuteFormat?.format(currentTime.time)
        val amPmStr = amPmFormat?.format(currentTime.time)
        val weekdayStr = weekdayFormat?.format(currentTime.time)
        val monthStr = monthFormat?.format(currentTime.time)
        val dayNum = dayFormat?.format(currentTime.time)
        val yearStr = yearFormat?.format(currentTime.time)
        paint.textSize = size16.toFloat()
        paint.color = Color.parseColor("#FF00FF")
        paint.style = Paint.Style.FILL

        canvas.drawText(weekdayStr ?: "", (centerX/1.5).toFloat() , centerY +sizeday  , paint)
        paint.color = Color.parseColor("#FF00FF")
        paint.style = Paint.Style.FILL
        canvas.drawText(yearStr ?: "", (centerX/0.9).toFloat() , centerY +sizeDateLine  , paint)
        paint.textSize = sizenew.toFloat()
        paint.color = Color.parseColor("#FF00FF")
        paint.style = Paint.Style.FILL
        val lineDate = dayNum + monthStr
        val dateAfter: String
        val secondAdd: String
        dateAfter = "th  "
        secondAdd = if (lineDate == "01" + monthStr) {
            "st  "
        } else if (lineDate == "02" + monthStr) {
            "nd  "
        } else if (lineDate == "03" + monthStr) {
            "rd  "
        } else {
            dateAfter
        }

        canvas.drawText(dayNum + secondAdd +  monthStr , (centerX/1.5).toFloat(), centerY + sizeDateLine ,paint)
        val amPm = amPmStr?.replace("am", "AM")?.replace("pm", "PM")
        paint.color = Color.parseColor("#FF00FF")
        paint.textSize = size20.toFloat()
        paint.strokeWidth = stroke.toFloat()

        canvas.drawText(amPm ?: "", (centerX * 1.54).toFloat(), centerY, paint)
        paint.textSize = size60.toFloat()
        canvas.drawText(hourMinuteStr ?: "", centerX / 2, centerY, paint)
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.textSize = size60y.toFloat()
        canvas.drawText(hourMinuteStr ?: "", centerX / 2, centerY, paint)
    }
    /**
     * Draws the date parts in red and the time and AM/PM marker in #F9FD52, all filled and bold,
     * with the drawStyle8 layout.
     */
    fun drawStyle2(canvas: Canvas) {


        val stroke = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.5f,
            resources.displayMetrics
        ).toInt()

        val size60 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            resources.displayMetrics
        ).toInt()
        val size20 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            13f,
            resources.displayMetrics
        ).toInt()
        val size16 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            resources.displayMetrics
        ).toInt()
        val sizenew = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        ).toInt()
        val sizeDateLine =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            30f, resources.displayMetrics
        ).toInt()
        val sizeday =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            -55f, resources.displayMetrics
        ).toInt()
        val paint = Paint()
        paint.style = Paint.Style.FILL // Try FILL_AND_STROKE too
        paint.color = -0x1000000
        canvas.drawPaint(paint)

        yearFormat = SimpleDateFormat("yyyy") // 2022
        monthFormat = SimpleDateFormat("MMMM") // November
        weekdayFormat = SimpleDateFormat("EEEE") // Sunday, Monday, ...
        hourMinuteFormat = SimpleDateFormat("hh:mm") // 11:28
        amPmFormat = SimpleDateFormat("aa") // AM or PM
        dayFormat = SimpleDateFormat("dd") // 29

        val hourMinuteStr = hourMinuteFormat?.format(Date().time)
        val amPmStr = amPmFormat?.format(Date().time)
        val weekdayStr = weekdayFormat?.format(Date().time)
        val monthStr = monthFormat?.format(Date().time)
        val dayNum = dayFormat?.format(Date().time)
        val yearStr = yearFormat?.format(Date().time)
        paint.color = Color.parseColor("#F9FD52")
        paint.style = Paint.Style.FILL

        paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        paint.textSize = size16.toFloat()
        // The #F9FD52 set just above is replaced before anything is drawn; that colour comes back
        // at the AM/PM step.
        paint.color = Color.RED
        paint.style = Paint.Style.FILL

        canvas.drawText(weekdayStr ?: "", (centerX/1.5).toFloat() , centerY +sizeday  , paint)
        paint.color = Color.RED
        paint.style = Paint.Style.FILL
        canvas.drawText(yearStr ?: "", (centerX/0.9).toFloat() , centerY +sizeDateLine  , paint)
        val lineDate = dayNum + monthStr
        val dateAfter: String
        val secondAdd: String
        dateAfter = "th  "
        secondAdd = if (lineDate == "01" + monthStr) {
            "st  "
        } else if (lineDate == "02" + monthStr) {
            "nd  "
        } else if (lineDate == "03" + monthStr) {
            "rd  "
        } else {
            dateAfter
        }
        val dateText = dayNum + secondAdd +  monthStr
        paint.textSize = sizenew.toFloat()
        paint.color = Color.RED
        paint.style = Paint.Style.FILL

        canvas.drawText(dateText , (centerX/1.5).toFloat() , centerY +sizeDateLine  , paint)

        paint.color = Color.parseColor("#F9FD52")
        paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        paint.textSize = size20.toFloat()
        paint.strokeWidth = stroke.toFloat()
        val amPm = amPmStr?.replace("am", "AM")?.replace("pm", "PM")
        canvas.drawText(amPm ?: "", (centerX * 1.54).toFloat(), centerY, paint)
        paint.textSize = size60.toFloat()
        canvas.drawText(hourMinuteStr ?: "", centerX / 2, centerY, paint)
    }
    /**
     * Shows only the time and the AM/PM marker, both filled and bold in #B7B7B7; no date text is
     * drawn.
     */
    fun drawStyle5(canvas: Canvas) {

        // Scale text size & stroke width.
        val stroke = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.5f,
            resources.displayMetrics
        ).toInt()
        val size60y = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            resources.displayMetrics
        ).toInt()
        val size20 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            13f,
            resources.displayMetrics
        ).toInt()
        val paint = Paint()
        paint.style = Paint.Style.FILL // Try FILL_AND_STROKE too
        paint.color = -0x1000000
        canvas.drawPaint(paint)

        monthFormat = SimpleDateFormat("MMMM") // November
        hourMinuteFormat = SimpleDateFormat("hh:mm") // 11:28
        amPmFormat = SimpleDateFormat("aa") // AM or PM
        dayFormat = SimpleDateFormat("dd") // 29


        val currentTime = Calendar.getInstance()
        val hourMinuteStr = hourMinuteFormat?.format(currentTime.time)
        val amPmStr = amPmFormat?.format(currentTime.time)
        val amPm = amPmStr?.replace("am", "AM")?.replace("pm", "PM")
        paint.color = Color.parseColor("#B7B7B7")
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#B7B7B7")
        paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        paint.textSize = size20.toFloat()
        paint.strokeWidth = stroke.toFloat()

        // centerX/2.5 starts the marker left of the time's start at centerX/2; at centerX 200 that
        // is x 80 against x 100.
        canvas.drawText(amPm ?: "", (centerX/2.5).toFloat() , (centerY), paint)
        paint.textSize = size60y.toFloat()
        canvas.drawText(hourMinuteStr ?: "", centerX / 2, centerY, paint)
    }
    /**
     * Uses the digital font from the app's assets for the weekday and the 70 dp time, and switches
     * back to the bold default face only for the AM/PM marker.
     */
    fun drawStyle6(canvas: Canvas) {

        // Scale text size & stroke width.
        val stroke = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.5f,
            resources.displayMetrics
        ).toInt()
        val size70 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            70f,
            resources.displayMetrics
        ).toInt()
        val size20 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            13f,
            resources.displayMetrics
        ).toInt()
        val size22 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            resources.displayMetrics
        ).toInt()
        val sizeday =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            -55f, resources.displayMetrics
        ).toInt()
        val paint = Paint()
        paint.style = Paint.Style.FILL // Try FILL_AND_STROKE too
        paint.color = -0x1000000
        canvas.drawPaint(paint)

        monthFormat = SimpleDateFormat("MMMM") // November
        weekdayFormat = SimpleDateFormat("EEEE") // Sunday, Monday, ...
        hourMinuteFormat = SimpleDateFormat("hh:mm") // 11:28
        amPmFormat = SimpleDateFormat("aa") // AM or PM
        dayFormat = SimpleDateFormat("dd") // 29


        val currentTime = Calendar.getInstance()
        val hourMinuteStr = hourMinuteFormat?.format(currentTime.time)
        val amPmStr = amPmFormat?.format(currentTime.time)
        val weekdayStr = weekdayFormat?.format(currentTime.time)
        val amPm = amPmStr?.replace("am", "AM")?.replace("pm", "PM")
        paint.color = Color.parseColor("#2BF4F2")
        paint.style = Paint.Style.FILL
        paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // createFromAsset loads the font file from the APK assets on every draw; the same Typeface
        // object goes back on the paint for the time at the end.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/new_digital.ttf");
        paint.typeface = typeface
        paint.textSize = size22.toFloat()
        canvas.drawText(weekdayStr ?: "", (centerX/1.5).toFloat() , centerY +sizeday  , paint)
        paint.color = Color.parseColor("#2BF4F2")
        // Swaps to the default bold face for the marker; the asset typeface is restored two steps
        // later.
        paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        paint.textSize = size20.toFloat()
        paint.strokeWidth = stroke.toFloat()
        canvas.drawText(amPm ?: "", (centerX * 1.54).toFloat(), centerY, paint)
        paint.typeface = typeface
        paint.textSize = size70.toFloat()
        canvas.drawText(hourMinuteStr ?: "", (centerX/1.5).toFloat(), centerY, paint)
    }
    /**
     * Puts the weekday, date line and year on one baseline 40 dp below centerY, the AM/PM marker
     * 25 dp below centerY under the time, and the time itself in the asset font at 70 dp.
     */
    fun drawStyle3(canvas: Canvas) {

        // Scale text size & stroke width.
        val stroke = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.5f,
            resources.displayMetrics
        ).toInt()
        val size70 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            70f,
            resources.displayMetrics
        ).toInt()
        val size20 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            13f,
            resources.displayMetrics
        ).toInt()
        val size16 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            resources.displayMetrics
        ).toInt()
        val sizenew = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        ).toInt()
        val sizeDateLine =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            40f, resources.displayMetrics
        ).toInt()
        val sizeApmLine =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            25f, resources.displayMetrics
        ).toInt()
        val paint = Paint()
        paint.style = Paint.Style.FILL // Try FILL_AND_STROKE too
        paint.color = -0x1000000
        canvas.drawPaint(paint)

        yearFormat = SimpleDateFormat("yyyy") // 2022
        monthFormat = SimpleDateFormat("MMMM") // November
        weekdayFormat = SimpleDateFormat("EEEE") // Sunday, Monday, ...
        hourMinuteFormat = SimpleDateFormat("hh:mm") // 11:28
        amPmFormat = SimpleDateFormat("aa") // AM or PM
        dayFormat = SimpleDateFormat("dd") // 29


        val currentTime = Calendar.getInstance()
        val hourMinuteStr = hourMinuteFormat?.format(currentTime.time)
        val amPmStr = amPmFormat?.format(currentTime.time)
        val weekdayStr = weekdayFormat?.format(currentTime.time)
        val monthStr = monthFormat?.format(currentTime.time)
        val dayNum = dayFormat?.format(currentTime.time)
        val yearStr = yearFormat?.format(currentTime.time)
        paint.color = Color.parseColor("#4399CA")
        paint.style = Paint.Style.FILL
        paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        paint.textSize = size16.toFloat()
        // Example at centerX 200: the weekday starts at x 100, the date line at x 200 and the year
        // at about x 286 (200 / 0.7).
        canvas.drawText(weekdayStr ?: "", centerX/2 , centerY +sizeDateLine  , paint)
        canvas.drawText(yearStr ?: "", (centerX/0.7).toFloat() , centerY +sizeDateLine  , paint)
        paint.textSize = sizenew.toFloat()
        val lineDate = dayNum + monthStr
        val dateAfter: String
        val secondAdd: String
        dateAfter = "th  "
        secondAdd = if (lineDate == "01" + monthStr) {
            "st  "
        } else if (lineDate == "02" + monthStr) {
            "nd  "
        } else if (lineDate == "03" + monthStr) {
            "rd  "
        } else {
            dateAfter
        }
        canvas.drawText(dayNum + secondAdd +  monthStr , centerX, centerY +  sizeDateLine  , paint)
        val amPm = amPmStr?.replace("am", "AM")?.replace("pm", "PM")
        paint.color = Color.parseColor("#4399CA")
        paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        paint.textSize = size20.toFloat()
        paint.strokeWidth = stroke.toFloat()
        // centerX/1.2 is about 0.83 × centerX, so at centerX 200 the marker starts near x 167,
        // below the time, which starts near x 133.
        canvas.drawText(amPm ?: "", (centerX/1.2).toFloat(), centerY+ sizeApmLine , paint)
        paint.typeface = Typeface.createFromAsset(context.assets, "fonts/new_digital.ttf");
        paint.textSize = size70.toFloat()
        canvas.drawText(hourMinuteStr ?: "", (centerX / 1.5).toFloat(), centerY, paint)
    }


    /**
     * Clamps the shared drag offsets, stores and reloads them along with the scale, then moves and
     * scales the canvas and hands it to the selected style. The DrawAllocation suppression only
     * silences the lint warning; the style methods still build a Paint and formats each frame, and
     * styles 3 and 6 also load a Typeface.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val maxX = displayWidth
        val maxY = displayHeight

        // imageWidth is half the screen width and imageHeight grows with scale: with displayWidth
        // 400 and scale 0.5, imageHeight is (400/5)/2 × 5 = 200 and imageWidth is 200.
        val imageWidth = maxX / 2    // Adjust according to your image size
        val imageHeight = ((maxX/5.0f)/2 * (scale * 10)).toInt()   // Adjust according to your image size

        // Constrain the X-coordinate within the allowed range
        if (offsetX < 0) {
            // Offsets never go below 0, so the clock cannot be dragged past the top or left edge.
            offsetX = 0f // Prevent going beyond the left edge
        }
        if (offsetY < 0) {
            offsetY = 0f // Prevent going beyond the top edge
        }

        // Right bound: offsetX is at most displayWidth − imageHeight, which with the numbers above
        // is 400 − 200 = 200; a bigger zoom lowers this bound.
        if (offsetX > maxX - imageHeight) {
            offsetX = (maxX - imageHeight).toFloat() // Prevent going beyond the right edge
        }
        if (offsetX > maxX - imageHeight) {
            offsetX = (maxX - imageHeight).toFloat() // Prevent going beyond the right edge
        }
        // Bottom bound: displayHeight/4 − imageHeight + scrollLimit + imageWidth. With
        // displayHeight 800 and width 400 at scale 0.5 this is 200 − 200 + 790 + 200 = 990.
        if (offsetY > (maxY/4.0f) - imageHeight + (scrollLimit + imageWidth) ) {
            offsetY = (maxY/4.0f) - imageHeight+ (scrollLimit + imageWidth) // Prevent going beyond the bottom edge
        }
        // Saving before reading back means the draw uses the values now held in the preference
        // store, and the next view or launch starts from this position.
        appPreference.setFloat(posXKey,offsetX)
        appPreference.setFloat(posYKey,offsetY)
        offsetX = appPreference.getFloat(posXKey, offsetX)
        offsetY = appPreference.getFloat(posYKey, offsetY)
        // Picks up the zoom that ScaleListener stored, with the current field value as the
        // fallback while nothing is stored yet.
        scale = appPreference.getFloat("scaleKey", scale)


        // Translate first, then scale: the offset is in unscaled screen pixels, and everything
        // drawn afterwards is scaled about that moved origin.
        canvas.translate(offsetX, offsetY)
        canvas.scale(scale, scale)
        // centerX and centerY come from the canvas size, not from displayWidth: half the width and
        // one eighth of the height, such as 200 and 100 on a 400 × 800 canvas. The style methods
        // read them, so they must be set before the when.
        centerX = (canvas.width / 2).toFloat()
        centerY = (canvas.height / 8).toFloat()
        when (clockStyle) {
            // Style 0 draws nothing at all, not even the background fill.
            0 -> {
            }
            1 -> drawStyle1(canvas)
            2 -> drawStyle2(canvas)
            3 -> drawStyle3(canvas)
            4 -> drawStyle4(canvas)
            5 -> drawStyle5(canvas)
            6 -> drawStyle6(canvas)
            7 -> drawStyle7(canvas)
            8 -> drawStyle8(canvas)
        }
        canvas.save()
    }
    /**
     * Every event goes to the scale detector first so pinches are tracked, then the action decides
     * dragging and ticking. Returning true claims the gesture, so the later MOVE and UP events
     * keep arriving here.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Pass event to scale gesture detector
        scaleDetector.onTouchEvent(ev)

        // ACTION_MASK strips the pointer index bits, so ACTION_POINTER_UP for any finger matches
        // its branch.
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val x = ev.x
                val y = ev.y

                lastTouchX = x
                lastTouchY = y
                activePointerId = ev.getPointerId(0)
                // Stops the one-second tick while a finger is down; setAutoUpdate still redraws
                // once with the current time.
                setAutoUpdate(false)
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y


                // Only move if scale gesture is not in progress
                if (!scaleDetector.isInProgress()) {
                    // dx and dy are the movement since the last event, in view pixels, added
                    // straight to the offsets for onDraw to clamp. During a pinch the offsets stay
                    // put but the last point still updates, so the clock does not jump when the
                    // pinch ends.
                    val dx = x - lastTouchX
                    val dy = y - lastTouchY

                    offsetX += dx
                    offsetY += dy
                    invalidate()
                }
                lastTouchX = x
                lastTouchY = y
            }

            // setAutoUpdate(true) redraws and, through setTime, schedules the next tick.
            MotionEvent.ACTION_UP -> {
                // Resume auto-update when touch is released
                setAutoUpdate(true)
            }

            // Only forgets the active pointer; autoUpdate stays false, so ticking resumes only
            // after a later ACTION_UP.
            MotionEvent.ACTION_CANCEL -> activePointerId = MotionEvent.INVALID_POINTER_ID
            MotionEvent.ACTION_POINTER_UP -> {
                // In Kotlin the infix and and shr share one precedence and run left to right, so
                // this masks first and then shifts, giving the index of the finger that lifted.
                val pointerIndex = ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = ev.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // This was our active pointer going up, choose another active pointer
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    // With two fingers down, the other index is the finger still on screen; its
                    // position becomes the new reference, so the next move measures from it.
                    lastTouchX = ev.getX(newPointerIndex)
                    lastTouchY = ev.getY(newPointerIndex)
                    activePointerId = ev.getPointerId(newPointerIndex)
                }
            }
        }
        return true
    }

    /**
     * Stores the flag and redraws at once through setTime; passing true also starts the one-second
     * chain.
     */
    fun setAutoUpdate(autoUpdate: Boolean) {
        this.autoUpdate = autoUpdate
        // A fresh Calendar is passed, so the redraw and any tick start from the moment of this
        // call.
        val cal = Calendar.getInstance()
        setTime(cal)
    }

    /**
     * Changes the current Calendar in place and redraws; unlike the Calendar overload, it never
     * schedules a tick.
     */
    fun setTime(epochMillis: Long) {
        currentCalendar.setTimeInMillis(epochMillis)
        invalidate()
    }

    /**
     * Bound to the main looper, so queued ticks run on the UI thread, where invalidate and drawing
     * are allowed. The property initializer runs before any constructor body.
     */
    private val tickHandler = Handler(Looper.getMainLooper())

    /**
     * Keeps the caller's Calendar object itself rather than a copy. While autoUpdate is true, each
     * call replaces the pending tick with one a second later, so the view redraws about once a
     * second on the main thread. Setting autoUpdate to false ends the chain at the next tick, and
     * detaching the view stops it.
     */
    fun setTime(calendar: Calendar) {
        currentCalendar = calendar
        invalidate()
        if (autoUpdate) {
            tickHandler.removeCallbacksAndMessages(null)
            tickHandler.postDelayed(Runnable { setTime(Calendar.getInstance()) }, 1000)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the tick chain that onDetachedFromWindow stopped, if autoUpdate is still true.
        if (autoUpdate) setTime(Calendar.getInstance())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending tick, so no redraw is scheduled for a detached view; autoUpdate keeps
        // its value for a later attach.
        tickHandler.removeCallbacksAndMessages(null)
    }
}
