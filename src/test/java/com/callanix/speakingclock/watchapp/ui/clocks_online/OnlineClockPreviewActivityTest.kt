/*
 * Drives the Home screen under Robolectric with native graphics. For each of four Home lists, the
 * first test taps a face and follows the started activities until the clock preview opens. It then
 * checks the preview's catName extra, the exact class of the face in its frame, and that the drawn
 * frame is not blank. The second test draws one Neon face outside any activity onto a canvas that
 * records where text lands. openPreview feeds the preview to shot, and litPixels samples the
 * bitmap that shot returns.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnlineClockPreviewActivityTest {

    /** Taps the second face of a Home list and follows the started activities to the preview. */
    private fun openPreview(main: Activity, listId: Int): Activity {
        // The same MainActivity is reused for each list, so every call repeats the idle, guard
        // reset and layout below.
        val app = RuntimeEnvironment.getApplication()
        // Lets two seconds of queued and delayed main-looper work run before the list is looked
        // up.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        mLastClickTime = 0 // the app-wide double-tap guard outlives earlier tests' clocks
        val list = main.findViewById<RecyclerView>(listId)
        // Home's placeholder layout leaves the lists below the screen with no height; give this one room
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Position 1 is the second item. The !! fails the test if that row has no view holder,
        // which is why the list is measured and laid out first.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Each started activity that is not the preview is built and set up, and its own start
        // requests are then read in turn. A chain of any length is walked until the preview or no
        // further start is found.
        var intent: Intent? = shadowOf(app).nextStartedActivity
        while (intent != null && intent.component?.className != OnlineClockPreviewActivity::class.java.name) {
            // The permission helper's own screen reports the granted permission and calls back.
            Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
            ShadowLooper.idleMainLooper()
            intent = shadowOf(app).nextStartedActivity
        }
        // The intent that reached the preview is handed to it, so extras such as catName are
        // visible to the activity.
        return Robolectric.buildActivity(OnlineClockPreviewActivity::class.java, intent).setup().get()
    }

    private fun shot(view: View): Bitmap {
        // ARGB_8888 keeps the alpha channel that litPixels reads. A view with zero width or height
        // makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Samples one pixel in every 4×4 block and counts those that are neither transparent nor pure
     * black. A 480×800 frame gives 120×200 = 24000 samples, of which the test needs more than 100
     * lit.
     */
    private fun litPixels(b: Bitmap) = (0 until b.width step 4).sumOf { x ->
        (0 until b.height step 4).count { y -> b.getPixel(x, y).let { Color.alpha(it) > 0 && (it and 0xFFFFFF) != 0 } }
    }

    @Test
    fun tappingAFaceInEachHomeListShowsItsPreviewDrawn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each triple pairs a Home list with the catName the preview must receive and the face
        // class it must show.
        val lists = listOf(
            Triple(R.id.second_list, "Analog", AnalogClockView::class.java),
            Triple(R.id.fourth_list, "Digital", DigitalClock::class.java),
            Triple(R.id.fifth_list, "Neon", NeonClockCanvas::class.java),
            Triple(R.id.third_list, "CAT_ANIMATED", AnimatedClock::class.java),
        )
        for ((listId, catName, faceClass) in lists) {
            val preview = openPreview(main, listId)
            assertEquals(catName, preview.intent.getStringExtra("catName"))
            val frame = preview.findViewById<FrameLayout>(com.callanix.speakingclock.watchapp.R.id.clock_preview)
            // javaClass compares exact classes, so a subclass of the expected face fails.
            assertEquals(faceClass, frame.getChildAt(0).javaClass)
            val bitmap = shot(frame)
            assertTrue("$catName preview is blank", litPixels(bitmap) > 100)
            if (catName == "Neon" || catName == "CAT_ANIMATED") {
                // The PNG is written under target, which must already exist because outputStream
                // does not create directories.
                File("target/preview_$catName.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun theSixthNeonFacePutsItsWeekdayAndBatteryOnTheDpGridAtDensityTwo() {
        val face = NeonClockCanvas(RuntimeEnvironment.getApplication(), 8)
        face.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        face.layout(0, 0, 720, 1280)
        val drawn = mutableListOf<Pair<Float, Float>>()
        // The anonymous Canvas records each drawText call as (y, x) and then draws it normally.
        face.draw(object : Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn += y to x
                super.drawText(text, x, y, paint)
            }
        })
        // weekday and battery rows, as (y, x)
        val rows = listOf(720 / 4.5f to 720 / 1.6f, 720 / 3.25f to 720 / 1.78f).map { (y, x) -> face.toPixels(y) to face.toPixels(x) }
        // Only text drawn on the two expected baselines is kept, so exactly one draw per row,
        // weekday first, must match. At 720 px the weekday row is 720/4.5 = 160 by 720/1.6 = 450,
        // and the battery row about 221.5 by 404.5, before face.toPixels converts them.
        assertEquals(rows, drawn.filter { it.first in rows.map { row -> row.first } })
    }
}
