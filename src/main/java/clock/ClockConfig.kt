/*
 * Holds process-wide clock settings in one Kotlin object: the chosen mode and name, the
 * always-on-display clock's size, position, scale and enabled flag, and four Drawables for the
 * selected preview set. getPositions builds a table of four-part drawable sets indexed by clock
 * number, and loadDrawables resolves one set into the drawable fields that the getters then
 * return. Six category lists of OnlineClockSubCategory entries are built once when the object
 * initializes and exposed as fields. Nothing here is synchronized or persisted, so values live
 * only in memory until set again.
 */
package clock

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.R
import com.callanix.speakingclock.watchapp.ui.clocks_online.OnlineClockSubCategory

object ClockConfig {
/**
 * Starts as mode 1 with name "Analog"; setSelectedMode and setSelectedName change them
 * independently, so nothing here keeps mode and name matching.
 */
private var selectedMode = 1
private var selectedName = "Analog"
private var customName: String = ""
// AOD Clocks
@JvmField var aodPositionKey: String = "AOD_POSITION"
/**
 * Defaults are 500 by 500 at position (0, 0) with scale 0.5, and none of the setters below checks
 * bounds.
 */
@JvmField var clockWidth = 500f
@JvmField var clockHeight = 500f
@JvmField var posX = 0f
@JvmField var posY = 0f
@JvmField var scale = 0.5f
@JvmField var enabled = false
/**
 * Filled only by loadDrawables, so each stays null until it has run once.
 */
private var drawable1: Drawable? = null
private var drawable2: Drawable? = null
private var drawable3: Drawable? = null
private var drawable4: Drawable? = null
/**
 * Readable from outside only through the getters below; no method in this object changes them.
 */
private var xPosKeyPrefix = "X_POS_CLOCK_"
private var yPosKeyPrefix = "Y_POS_CLOCK_"
private var scalePosKeyPrefix = "SCALE_POS_"

fun getXPosKeyPrefix() = xPosKeyPrefix
fun getYPosKeyPrefix() = yPosKeyPrefix
fun getScalePosKeyPrefix() = scalePosKeyPrefix

fun setEnabled(value: Boolean) {
    enabled = value
}
fun setPosX(value: Float) {
    posX = value
}
fun setPosY(value: Float) {
    posY = value
}
fun setClockWidth(value: Float) {
    clockWidth = value
}
fun setClockHeight(value: Float) {
    clockHeight = value
}

fun setScale(value: Float) {
    scale = value
}

fun getSelectedMode() = selectedMode
fun getSelectedName() = selectedName
/**
 * Each list is built once at object initialization, and every read returns that same instance.
 */
@JvmField val ANALOG_CLOCKS = getAnalogClocks()
@JvmField val NEON_CLOCKS = getNeonClocks()
@JvmField val SCREEN_SAVER_CLOCKS = getScreenSaverClocks()
@JvmField val AOD_CLOCKS = getAodClocks()
@JvmField val DIGITAL_CLOCKS = getDigitalClocks()
@JvmField val ANIMATED_CLOCKS = getAnimatedClocks()
fun getAodPositionKey() = aodPositionKey
fun getDrawable1() = drawable1
fun getDrawable2() = drawable2
fun getDrawable3() = drawable3
fun getDrawable4() = drawable4
fun isEnabled() = enabled
fun getClockWidth() = clockWidth
fun getClockHeight() = clockHeight
fun getPosX() = posX
fun getPosY() = posY
fun getScale() = scale

fun setSelectedMode(mode: Int) {
    selectedMode = mode
}

fun setSelectedName(name: String) {
    selectedName = name
}

/**
 * Builds a fresh list on each call. Index 0 holds zero ids, and index n from 1 to 8 holds the
 * clock_n parts, so valid indexes run 0 to 8. Each set's third slot receives part_4 and its fourth
 * slot part_3, so drawable3 ends up as part 4 and drawable4 as part 3.
 */
fun getPositions(): List<ClockPreviewSet> {
    val positions = ArrayList<ClockPreviewSet>()
    // Default position
    positions.add(ClockPreviewSet(0, 0, 0, 0))
    positions.add(ClockPreviewSet(
        R.drawable.clock_1_part_1, R.drawable.clock_1_part_2, R.drawable.clock_1_part_4, R.drawable.clock_1_part_3))
    positions.add(ClockPreviewSet(
        R.drawable.clock_2_part_1, R.drawable.clock_2_part_2, R.drawable.clock_2_part_4, R.drawable.clock_2_part_3))
    positions.add(ClockPreviewSet(
        R.drawable.clock_3_part_1, R.drawable.clock_3_part_2, R.drawable.clock_3_part_4, R.drawable.clock_3_part_3))
    positions.add(ClockPreviewSet(
        R.drawable.clock_4_part_1, R.drawable.clock_4_part_2, R.drawable.clock_4_part_4, R.drawable.clock_4_part_3))
    positions.add(ClockPreviewSet(
        R.drawable.clock_5_part_1, R.drawable.clock_5_part_2, R.drawable.clock_5_part_4, R.drawable.clock_5_part_3))
    positions.add(ClockPreviewSet(
        R.drawable.clock_6_part_1, R.drawable.clock_6_part_2, R.drawable.clock_6_part_4, R.drawable.clock_6_part_3))
    positions.add(ClockPreviewSet(
        R.drawable.clock_7_part_1, R.drawable.clock_7_part_2, R.drawable.clock_7_part_4, R.drawable.clock_7_part_3))
    positions.add(ClockPreviewSet(
        R.drawable.clock_8_part_1, R.drawable.clock_8_part_2, R.drawable.clock_8_part_4, R.drawable.clock_8_part_3))
    return positions
}

/**
 * A member extension, so it is callable only with ClockConfig in scope, e.g. with(ClockConfig) {
 * context.loadDrawables(3) }. An index outside 0..8 throws IndexOutOfBoundsException. Clearing all
 * four first means that if one lookup throws, no drawable from the previously loaded clock is left
 * mixed in. getPositions runs four times here, rebuilding the list each time.
 */
fun Context.loadDrawables(clockIndex: Int) {
    drawable1 = null
    drawable2 = null
    drawable3 = null
    drawable4 = null
    drawable1 = ContextCompat.getDrawable(this, getPositions()[clockIndex].drawable1Res)
    drawable2 = ContextCompat.getDrawable(this, getPositions()[clockIndex].drawable2Res)
    drawable3 = ContextCompat.getDrawable(this, getPositions()[clockIndex].drawable3Res)
    drawable4 = ContextCompat.getDrawable(this, getPositions()[clockIndex].drawable4Res)
}

/**
 * Ids 1 to 8 in ascending order, each paired with the analog_clock drawable of the same number;
 * the other constructor arguments are identical for every entry.
 */
fun getAnalogClocks(): List<OnlineClockSubCategory> {
    val clocks = ArrayList<OnlineClockSubCategory>()
    clocks.add(OnlineClockSubCategory(1, false, "Analog Clocks", null, null, null, R.drawable.analog_clock_1))
    clocks.add(OnlineClockSubCategory(2, false, "Analog Clocks", null, null, null, R.drawable.analog_clock_2))
    clocks.add(OnlineClockSubCategory(3, false, "Analog Clocks", null, null, null, R.drawable.analog_clock_3))
    clocks.add(OnlineClockSubCategory(4, false, "Analog Clocks", null, null, null, R.drawable.analog_clock_4))
    clocks.add(OnlineClockSubCategory(5, false, "Analog Clocks", null, null, null, R.drawable.analog_clock_5))
    clocks.add(OnlineClockSubCategory(6, false, "Analog Clocks", null, null, null, R.drawable.analog_clock_6))
    clocks.add(OnlineClockSubCategory(7, false, "Analog Clocks", null, null, null, R.drawable.analog_clock_7))
    clocks.add(OnlineClockSubCategory(8, false, "Analog Clocks", null, null, null, R.drawable.analog_clock_8))
    return clocks
}

/**
 * List order differs from id order: ids run 1, 6, 7, 8, 2, 3, 4, 5, so ANIMATED_CLOCKS[1] has id
 * 6. Look entries up by id, not by position.
 */
fun getAnimatedClocks(): List<OnlineClockSubCategory> {
    val clocks = ArrayList<OnlineClockSubCategory>()
    clocks.add(OnlineClockSubCategory(1, false, "Animated Clocks", null, null, null, R.drawable.animated_clock_1))
    clocks.add(OnlineClockSubCategory(6, false, "Animated Clocks", null, null, null, R.drawable.animated_clock_6))
    clocks.add(OnlineClockSubCategory(7, false, "Animated Clocks", null, null, null, R.drawable.animated_clock_7))
    clocks.add(OnlineClockSubCategory(8, false, "Animated Clocks", null, null, null, R.drawable.animated_clock_8))
    clocks.add(OnlineClockSubCategory(2, false, "Animated Clocks", null, null, null, R.drawable.animated_clock_2))
    clocks.add(OnlineClockSubCategory(3, false, "Animated Clocks", null, null, null, R.drawable.animated_clock_3))
    clocks.add(OnlineClockSubCategory(4, false, "Animated Clocks", null, null, null, R.drawable.animated_clock_4))
    clocks.add(OnlineClockSubCategory(5, false, "Animated Clocks", null, null, null, R.drawable.animated_clock_5))
    return clocks
}

/**
 * Ids 1 to 8 in ascending order, so position equals id minus one.
 */
fun getAodClocks(): List<OnlineClockSubCategory> {
    val clocks = ArrayList<OnlineClockSubCategory>()
    clocks.add(OnlineClockSubCategory(1, false, "AOD Clocks", null, null, null, R.drawable.aod_clock_1))
    clocks.add(OnlineClockSubCategory(2, false, "AOD Clocks", null, null, null, R.drawable.aod_clock_2))
    clocks.add(OnlineClockSubCategory(3, false, "AOD Clocks", null, null, null, R.drawable.aod_clock_3))
    clocks.add(OnlineClockSubCategory(4, false, "AOD Clocks", null, null, null, R.drawable.aod_clock_4))
    clocks.add(OnlineClockSubCategory(5, false, "AOD Clocks", null, null, null, R.drawable.aod_clock_5))
    clocks.add(OnlineClockSubCategory(6, false, "AOD Clocks", null, null, null, R.drawable.aod_clock_6))
    clocks.add(OnlineClockSubCategory(7, false, "AOD Clocks", null, null, null, R.drawable.aod_clock_7))
    clocks.add(OnlineClockSubCategory(8, false, "AOD Clocks", null, null, null, R.drawable.aod_clock_8))
    return clocks
}

/**
 * Only six entries, ordered 1, 3, 4, 5, 2, 6, so id 2 sits at position 4.
 */
fun getDigitalClocks(): List<OnlineClockSubCategory> {
    val clocks = ArrayList<OnlineClockSubCategory>()
    clocks.add(OnlineClockSubCategory(1, false, "Digital Clocks", null, null, null, R.drawable.digital_clock_1))
    clocks.add(OnlineClockSubCategory(3, false, "Digital Clocks", null, null, null, R.drawable.digital_clock_3))
    clocks.add(OnlineClockSubCategory(4, false, "Digital Clocks", null, null, null, R.drawable.digital_clock_4))
    clocks.add(OnlineClockSubCategory(5, false, "Digital Clocks", null, null, null, R.drawable.digital_clock_5))
    clocks.add(OnlineClockSubCategory(2, false, "Digital Clocks", null, null, null, R.drawable.digital_clock_2))
    clocks.add(OnlineClockSubCategory(6, false, "Digital Clocks", null, null, null, R.drawable.digital_clock_6))
    return clocks
}

/**
 * Ids 1 to 8 in ascending order, each paired with the screen_saver drawable of the same number.
 */
fun getScreenSaverClocks(): List<OnlineClockSubCategory> {
    val clocks = ArrayList<OnlineClockSubCategory>()
    clocks.add(OnlineClockSubCategory(1, false, "Screen Savers", null, null, null, R.drawable.screen_saver_1))
    clocks.add(OnlineClockSubCategory(2, false, "Screen Savers", null, null, null, R.drawable.screen_saver_2))
    clocks.add(OnlineClockSubCategory(3, false, "Screen Savers", null, null, null, R.drawable.screen_saver_3))
    clocks.add(OnlineClockSubCategory(4, false, "Screen Savers", null, null, null, R.drawable.screen_saver_4))
    clocks.add(OnlineClockSubCategory(5, false, "Screen Savers", null, null, null, R.drawable.screen_saver_5))
    clocks.add(OnlineClockSubCategory(6, false, "Screen Savers", null, null, null, R.drawable.screen_saver_6))
    clocks.add(OnlineClockSubCategory(7, false, "Screen Savers", null, null, null, R.drawable.screen_saver_7))
    clocks.add(OnlineClockSubCategory(8, false, "Screen Savers", null, null, null, R.drawable.screen_saver_8))
    return clocks
}

/**
 * Eight entries in order 1, 4, 6, 7, 2, 3, 5, 8, so NEON_CLOCKS[2] has id 6.
 */
fun getNeonClocks(): List<OnlineClockSubCategory> {
    val clocks = ArrayList<OnlineClockSubCategory>()
    clocks.add(OnlineClockSubCategory(1, false, "Neon Clocks", null, null, null, R.drawable.neon_clock_1))
    clocks.add(OnlineClockSubCategory(4, false, "Neon Clocks", null, null, null, R.drawable.neon_clock_4))
    clocks.add(OnlineClockSubCategory(6, false, "Neon Clocks", null, null, null, R.drawable.neon_clock_6))
    clocks.add(OnlineClockSubCategory(7, false, "Neon Clocks", null, null, null, R.drawable.neon_clock_7))
    clocks.add(OnlineClockSubCategory(2, false, "Neon Clocks", null, null, null, R.drawable.neon_clock_2))
    clocks.add(OnlineClockSubCategory(3, false, "Neon Clocks", null, null, null, R.drawable.neon_clock_3))
    clocks.add(OnlineClockSubCategory(5, false, "Neon Clocks", null, null, null, R.drawable.neon_clock_5))
    clocks.add(OnlineClockSubCategory(8, false, "Neon Clocks", null, null, null, R.drawable.neon_clock_8))
    return clocks
}
}
