/*
 * Checks the always-on-display screen in native graphics mode, so views draw real pixels into
 * bitmaps. The first test applies a face from the online preview and then checks three things: the
 * always-on-display activity holds a MissingAODClock, it sets a window brightness, and it draws
 * the same picture as the preview. The second test forces 24-hour time and a time zone where the
 * local hour is 15. It then records every string the face draws and checks that the hour appears
 * with no AM or PM.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import clock.ClockConfig
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.clocks_online.MissingAODClock
import com.callanix.speakingclock.watchapp.ui.clocks_online.OnlineClockPreviewActivity
import com.callanix.speakingclock.watchapp.ui.clocks_online.drawnAlike
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlwaysOnDisplayActivityTest {

    /**
     * Draws the view into a new 500×500 ARGB bitmap without measuring or laying it out, so the
     * view draws at whatever size it already has.
     */
    private fun render(view: View): Bitmap =
        Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    @Test
    fun applyingAnAodFaceMakesAlwaysOnDisplayDrawIt() {
        val app = RuntimeEnvironment.getApplication()
        // Opens the preview with the extras "index" and "catName".
        val intent = Intent(app, OnlineClockPreviewActivity::class.java).putExtra("index", 5).putExtra("catName", "AOD")
        val preview = Robolectric.buildActivity(OnlineClockPreviewActivity::class.java, intent).setup().get()
        // The preview's first child is the drawn face, kept to compare with what the
        // always-on-display screen draws.
        val face = preview.findViewById<FrameLayout>(R.id.clock_preview).getChildAt(0)
        // Clicking apply must leave the choice where an always-on-display activity built
        // afterwards will pick it up.
        preview.findViewById<View>(R.id.apply_button).performClick()

        val aod = Robolectric.buildActivity(AlwaysOnDisplayActivity::class.java).setup().get()
        val clock = aod.findViewById<FrameLayout>(R.id.root_frame).getChildAt(0)

        assertEquals(MissingAODClock::class.java, clock.javaClass)
        // Window brightness defaults to -1 (no override), so a value in 0..1 means the activity
        // set an explicit brightness.
        assertTrue(aod.window.attributes.screenBrightness in 0f..1f)
        assertTrue(drawnAlike({ render(clock) }, { render(face) }))
        val drawn = render(clock)
        // Samples every fifth pixel on both axes, 100×100 = 10,000 points, and requires more than
        // two distinct colours, so the face draws more than a background.
        assertTrue((0 until 500 step 5).flatMap { x -> (0 until 500 step 5).map { y -> drawn.getPixel(x, y) } }.toSet().size > 2)
    }

    @Test
    fun theDefaultFaceShowsTheAfternoonInTwentyFourHourTimeWithoutAmPm() {
        ShadowSettings.set24HourTimeFormat(true)
        AppPreferenceImpl(RuntimeEnvironment.getApplication()).setInt(ClockConfig.aodPositionKey, 3) // the face with the AM/PM box
        val zone = TimeZone.getDefault()
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Picks an offset that puts local time at 15:xx. With UTC hour 9, (27 - 9) % 24 - 12 = 6,
        // so UTC+6 gives 15. With UTC hour 20, 7 - 12 = -5, which also gives 15. Offsets stay
        // within -12..+11.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((27 - utcHour) % 24 - 12))) // 15:xx here
        // The finally block restores the old default zone so later tests don't run at the shifted
        // offset.
        try {
            val aod = Robolectric.buildActivity(AlwaysOnDisplayActivity::class.java).setup().get()
            val texts = mutableListOf<String>()
            // A Canvas subclass that records each string passed to the String overload of drawText
            // before drawing it normally.
            aod.findViewById<FrameLayout>(R.id.root_frame).getChildAt(0).draw(object : Canvas(Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)) {
                override fun drawText(text: String, x: Float, y: Float, paint: Paint) = super.drawText(text.also { texts += it }, x, y, paint)
            })
            // SimpleDateFormat uses the default zone set above, so "HH" is the local hour 15 that
            // the face must have drawn.
            assertTrue(texts.toString(), SimpleDateFormat("HH").format(Date()) in texts && texts.none { it == "AM" || it == "PM" })
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
