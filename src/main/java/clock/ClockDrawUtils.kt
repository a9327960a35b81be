/*
 * Draws rectangles, polygons and rounded paths onto a Canvas, and prepares a caller's Paint for
 * text, handing back the text, and sometimes its measured bounds, through a callback instead of
 * drawing it. Every method mutates the Paint passed in, leaving its color, style and size changed
 * for the caller's next use. Time text is formatted from a Calendar by a SimpleDateFormat built on
 * each call and stored in the single shared dateFormat field, which every formatting call
 * replaces. The short overloads at the end only forward to the full methods, some adding a Rect
 * measured from the returned text.
 */
package clock

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.TypedValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

object ClockDrawUtils {
private var dateFormat: SimpleDateFormat? = null

/**
 * Converts density-independent pixels using the context's display metrics; at density 2.0, 10 dp
 * gives 20 px.
 */
fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp, this.resources.displayMetrics
    )
}

/**
 * Coordinates are used as pixels with no dp conversion, unlike drawGradientRect. Any shader still
 * set on the Paint takes precedence over color.
 */
fun drawFillRect(
    context: Context,
    paint: Paint,
    canvas: Canvas,
    color: Int,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float
) {
    paint.style = Paint.Style.FILL
    paint.color = color
    paint.style = Paint.Style.FILL
    canvas.drawRect(RectF(left, top, right, bottom), paint)
}

/**
 * All four edges are taken in dp and converted. The gradient runs diagonally from (left, top) to
 * (right, bottom), so the color changes along both axes, and the rectangle exactly spans the
 * gradient line.
 */
fun drawGradientRect(
    context: Context,
    paint: Paint,
    canvas: Canvas,
    startColor: Int,
    endColor: Int,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float
) {
    // **Set Gradient Shader**
    paint.shader = LinearGradient(
        context.dpToPx(left),
        context.dpToPx(top),
        context.dpToPx(right),
        context.dpToPx(bottom),
        startColor,
        endColor,
        Shader.TileMode.MIRROR
    )
    paint.style = Paint.Style.FILL

    // **Draw the Gradient Rectangle**
    canvas.drawRect(
        RectF(
            context.dpToPx(left),
            context.dpToPx(top),
            context.dpToPx(right),
            context.dpToPx(bottom)
        ), paint
    )

    // Clearing the shader leaves the Paint ready for solid fills; without this, the next
    // drawFillRect on this Paint would paint the gradient.
    paint.shader = null
}

/**
 * The rectangle is in pixels but the corner radius is in dp, so a radius of 8 on a density-2
 * screen rounds each corner by 16 px. strokeCap affects only stroked drawing, not this fill.
 */
fun drawRoundedRect(
    context: Context,
    paint: Paint,
    canvas: Canvas,
    color: Int,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    radius: Float
) {
    paint.color = color
    paint.style = Paint.Style.FILL // Use FILL to draw it solid
    paint.strokeCap = Paint.Cap.ROUND // Keep rounded caps if needed

    // Draw the rounded rectangle
    canvas.drawRoundRect(
        RectF(left, top, right, bottom),
        context.dpToPx(radius),
        context.dpToPx(radius),
        paint
    )
}

/**
 * Vertices lie on a circle of the given radius around (cx, cy), the first at angle 0 before
 * rotation, which is in degrees. For 4 sides the step is π/2, giving vertices (r, 0), (0, r), (-r,
 * 0), (0, -r); clockwise only negates the step. With fractional sides, vertices are added while i
 * is below sides, but the step stays 2π/sides.
 */
fun drawPolygon(
    mCanvas: Canvas,
    cx: Float,
    cy: Float,
    radius: Float,
    sides: Float,
    rotation: Float,
    clockwise: Boolean,
    paint: Paint,
    style: Paint.Style,
    color: Int
) {
    // Fewer than three sides encloses no area, so nothing is drawn.
    if (sides < 3) return
    paint.shader = null
    val deltaAngle = (2 * Math.PI).toFloat() / sides * if (clockwise) -1 else 1
    paint.style = style
    paint.color = color
    // save and restore confine the translate and rotate to this path, so later draws on the canvas
    // use the original coordinates.
    mCanvas.save()
    mCanvas.translate(cx, cy)
    mCanvas.rotate(rotation)
    val path = Path()
    path.moveTo(radius, 0f)
    var i = 1
    while (i < sides) {
        val angle = (i * deltaAngle).toDouble()
        path.lineTo(radius * cos(angle).toFloat(), radius * sin(angle).toFloat())
        i++
    }
    path.close()
    mCanvas.drawPath(path, paint)
    mCanvas.restore()
}

/**
 * Traces the outline counterclockwise on screen, starting on the right edge just below the
 * top-right corner. Each rounded corner is a quadratic curve whose control point is the true
 * corner; a square corner is two straight segments meeting at that point. All moves after the
 * first are relative, so each segment starts where the previous one ended.
 */
fun createRoundedPath(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    rx: Float,
    ry: Float,
    isTopLeftRounded: Boolean,
    isTopRightRounded: Boolean,
    isBottomRightRounded: Boolean,
    isBottomLeftRounded: Boolean
): Path {

    val path = Path()
    var calculatedRx = rx
    var calculatedRy = ry

    // Ensure rx and ry are non-negative
    if (calculatedRx < 0) calculatedRx = 0f
    if (calculatedRy < 0) calculatedRy = 0f
    val width = right - left
    val height = bottom - top

    // Ensure rx and ry are not larger than half the width/height
    if (calculatedRx > width / 2) calculatedRx = width / 2
    if (calculatedRy > height / 2) calculatedRy = height / 2
    // These are the straight lengths between the corners, used by the rLineTo calls along each
    // edge.
    val widthMinusCorners = width - 2 * calculatedRx
    val heightMinusCorners = height - 2 * calculatedRy

    path.moveTo(right, top + calculatedRy)
    // Top-right corner
    if (isTopRightRounded) {
        path.rQuadTo(0f, -calculatedRy, -calculatedRx, -calculatedRy)
    } else {
        path.rLineTo(0f, -calculatedRy)
        path.rLineTo(-calculatedRx, 0f)
    }
    path.rLineTo(-widthMinusCorners, 0f)
    // Top-left corner
    if (isTopLeftRounded) {
        path.rQuadTo(-calculatedRx, 0f, -calculatedRx, calculatedRy)
    } else {
        path.rLineTo(-calculatedRx, 0f)
        path.rLineTo(0f, calculatedRy)
    }
    path.rLineTo(0f, heightMinusCorners)
    // Bottom-left corner
    if (isBottomLeftRounded) {
        path.rQuadTo(0f, calculatedRy, calculatedRx, calculatedRy)
    } else {
        path.rLineTo(0f, calculatedRy)
        path.rLineTo(calculatedRx, 0f)
    }
    path.rLineTo(widthMinusCorners, 0f)
    // Bottom-right corner
    if (isBottomRightRounded) {
        path.rQuadTo(calculatedRx, 0f, calculatedRx, -calculatedRy)
    } else {
        path.rLineTo(calculatedRx, 0f)
        path.rLineTo(0f, -calculatedRy)
    }
    path.rLineTo(0f, -heightMinusCorners)
    path.close()
    return path
}

/**
 * Nothing is drawn. The Paint is set up for centered text in the given typeface, and the
 * uppercased text is passed to onTextReturn for the caller to draw. Uppercasing follows the given
 * language tag, so with "tr" an i becomes İ.
 */
fun drawDemoText(
    paint: Paint,
    color: Int,
    demoText: String,
    textSize: Float,
    style: Paint.Style,
    lang_Local: String,
    context: Context,
    font: Typeface,
    onTextReturn: (text: String, paint: Paint) -> Unit
) {
    paint.shader = null
    paint.textSize = context.dpToPx(textSize)
    paint.style = style
    paint.color = color
    paint.textAlign = Paint.Align.CENTER
    paint.typeface = font
    val locale = Locale.forLanguageTag(lang_Local)
    val formattedText = demoText.uppercase(locale) // Convert to uppercase according to the locale

    // Use onTextReturn to get the text and paint values
    onTextReturn(formattedText, paint)
}

/**
 * Formats calender.time with time_format in the locale from lang_Local and passes it to
 * onTextReturn; for example, "HH:mm" at 9:05 gives "09:05". Each call builds a new formatter and
 * replaces dateFormat with it.
 */
fun drawTimeText(
    paint: Paint,
    color: Int,
    time_format: String,
    textSize: Float,
    style: Paint.Style,
    lang_Local: String,
    context: Context,
    calender: Calendar,
    font: Typeface,
    onTextReturn: (text: String, paint: Paint) -> Unit

) {

    paint.shader = null
    paint.textSize = context.dpToPx(textSize)
    paint.style = style
    paint.color = color
    paint.textAlign = Paint.Align.CENTER
    paint.typeface = font
    val currentTime: String?
    // **Get Updated Time**
    dateFormat = SimpleDateFormat(time_format, Locale.forLanguageTag(lang_Local))
    currentTime = dateFormat?.format(calender.time ?: return)

    if (currentTime != null) {
        onTextReturn(currentTime, paint)
    }
}

/**
 * Bounds are measured on demoText, not on the formatted time, so the rect stays the same while the
 * time changes, as long as demoText and the text size do. Typeface and textAlign are not set here,
 * so both the bounds and later drawing use whatever the Paint already holds. strokeWidth is
 * applied as given, in pixels.
 */
fun drawTimeTextWithBounds(
    paint: Paint,
    demoText: String,
    color: Int,
    time_format: String,
    textSize: Float,
    strokeWidth: Float,
    style: Paint.Style,
    lang_Local: String,
    context: Context,
    calender: Calendar,
    onTextReturn: (text: String, paint: Paint, rect: Rect) -> Unit
) {
    val bounds = Rect()
    paint.shader = null
    paint.textSize = context.dpToPx(textSize)
    paint.style = style
    paint.color = color
    paint.strokeWidth = strokeWidth
    val locale = Locale.forLanguageTag(lang_Local)
    demoText.uppercase(locale) // Convert to uppercase according to the locale
    var currentTime: String?
    // **Get Updated Time**
    dateFormat = SimpleDateFormat(time_format, Locale.forLanguageTag(lang_Local))
    currentTime = dateFormat?.format(calender.time ?: return)

    paint.getTextBounds(demoText, 0, demoText.length, bounds)

    if (currentTime != null) {
        onTextReturn(currentTime, paint, bounds)
    }
}

/**
 * Sets up two paints. The text paint is sized from getStrokeWidth in dp and colored with
 * getStrokeColor; the stroke paint gets strokeLinear as its style and getStrokeHorizontalPadding
 * as its stroke width in pixels. getStrokeFill chooses what is measured: the formatted time when
 * true, the pattern string when false. Any exception is printed and swallowed, and the callback is
 * then skipped.
 */
fun drawTimeTextWithRect(
    getTextPaint: Paint,
    getStrokePaint: Paint,
    pattern: String,
    getStrokeFill: Boolean,
    getStrokeColor: Int,
    time_format: String,
    getStrokeWidth: Float,
    getStrokeHorizontalPadding: Float,
    strokeStyle: Paint.Style,
    strokeLinear: Paint.Style,
    lang_Local: String,
    context: Context,
    calender: Calendar,
    font: Typeface,
    onTextAndBoundsListener: (text: String, paint: Paint, rect: Rect, paintRect: Paint) -> Unit
) {

    try {
        val bounds = Rect()
        getTextPaint.shader = null
        getTextPaint.textSize = context.dpToPx(getStrokeWidth)
        getTextPaint.style = strokeStyle
        getTextPaint.color = getStrokeColor
        getTextPaint.textAlign = Paint.Align.CENTER
        getTextPaint.typeface = font
        getStrokePaint.style = strokeLinear
        getStrokePaint.strokeWidth = getStrokeHorizontalPadding

        var currentTime: String? = null
        // **Get Updated Time**
        dateFormat = SimpleDateFormat(time_format, Locale.forLanguageTag(lang_Local))
        val locale = Locale.forLanguageTag(lang_Local)
        pattern.uppercase(locale) // Convert to uppercase according to the locale

        if (dateFormat != null) {
            currentTime = dateFormat?.format(calender.time ?: return)
        }

        if (getStrokeFill) {
            if (currentTime == null) return
            // **Get Time Bounds for Accurate Centering**
            getTextPaint.getTextBounds(currentTime, 0, currentTime.length, bounds)
        } else {
            getTextPaint.getTextBounds(pattern, 0, pattern.length, bounds)
        }

        if (currentTime != null) {
            onTextAndBoundsListener(currentTime, getTextPaint, bounds, getStrokePaint)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@JvmName("drawTimeTextOnPaint")
fun Paint.drawTimeText(color: Int, time_format: String, textSize: Float, style: Paint.Style, lang_Local: String, context: Context, calender: Calendar, font: Typeface, onTextReturn: (text: String, paint: Paint) -> Unit) =
    drawTimeText(this, color, time_format, textSize, style, lang_Local, context, calender, font, onTextReturn)

/**
 * Chosen over the other drawTimeText by its three-argument callback. The rect holds the bounds of
 * the formatted time, measured after the Paint has been set up.
 */
fun drawTimeText(paint: Paint, color: Int, time_format: String, textSize: Float, style: Paint.Style, lang_Local: String, context: Context, calender: Calendar, font: Typeface, onTextAndBoundsListener: (text: String, paint: Paint, rect: Rect) -> Unit) =
    drawFormattedText(paint, color, time_format, textSize, style, lang_Local, context, calender, font, onTextAndBoundsListener)

/**
 * The rect holds the bounds of the uppercased text, measured with the Paint as drawDemoText left
 * it.
 */
fun drawDemoText(paint: Paint, color: Int, demoText: String, textSize: Float, style: Paint.Style, lang_Local: String, context: Context, font: Typeface, onTextAndBoundsListener: (text: String, paint: Paint, rect: Rect) -> Unit) =
    drawDemoText(paint, color, demoText, textSize, style, lang_Local, context, font) { t, p -> onTextAndBoundsListener(t, p, Rect().also { p.getTextBounds(t, 0, t.length, it) }) }

/**
 * Forwards unchanged to the two-argument drawDemoText.
 */
fun drawPlainText(paint: Paint, color: Int, demoText: String, textSize: Float, style: Paint.Style, lang_Local: String, context: Context, font: Typeface, onTextReturn: (text: String, paint: Paint) -> Unit) =
    drawDemoText(paint, color, demoText, textSize, style, lang_Local, context, font, onTextReturn)

fun drawFormattedText(paint: Paint, color: Int, time_format: String, textSize: Float, style: Paint.Style, lang_Local: String, context: Context, calender: Calendar, font: Typeface, onTextReturn: (text: String, paint: Paint, rect: Rect) -> Unit) =
    drawTimeText(paint, color, time_format, textSize, style, lang_Local, context, calender, font) { t, p -> onTextReturn(t, p, Rect().also { p.getTextBounds(t, 0, t.length, it) }) }

/**
 * Forwards unchanged, so the bounds still come from demoText, not from the time.
 */
fun drawMeasuredText(paint: Paint, demoText: String, color: Int, time_format: String, textSize: Float, strokeWidth: Float, style: Paint.Style, lang_Local: String, context: Context, calender: Calendar, onTextReturn: (text: String, paint: Paint, rect: Rect) -> Unit) =
    drawTimeTextWithBounds(paint, demoText, color, time_format, textSize, strokeWidth, style, lang_Local, context, calender, onTextReturn)

/**
 * Takes pixel coordinates, like drawFillRect.
 */
fun drawColoredLine(context: Context, paint: Paint, canvas: Canvas, color: Int, left: Float, top: Float, right: Float, bottom: Float) =
    drawFillRect(context, paint, canvas, color, left, top, right, bottom)

/**
 * Takes dp coordinates, like drawGradientRect.
 */
fun drawGradientLine(context: Context, paint: Paint, canvas: Canvas, startColor: Int, endColor: Int, left: Float, top: Float, right: Float, bottom: Float) =
    drawGradientRect(context, paint, canvas, startColor, endColor, left, top, right, bottom)
}
