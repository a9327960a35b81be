/*
 * Checks that applying a clock face from OnlineClockPreviewActivity leads to a live wallpaper
 * engine that draws that same face. The first test follows the apply button to the live wallpaper
 * picker intent and builds the wallpaper service it names. It then calls the engine's drawClock
 * step reflectively on a bitmap and compares the result with the preview view drawn the same way.
 * The second test starts a Neon engine on face 1, then applies face 6 and expects the running
 * engine to switch, with isMainClock stored as false. Native graphics mode makes the bitmaps hold
 * real pixels.
 */
package com.callanix.speakingclock.watchapp.services

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.service.wallpaper.WallpaperService
import android.view.View
import android.widget.FrameLayout
import clock.ClockConfig
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.clocks_online.OnlineClockPreviewActivity
import com.callanix.speakingclock.watchapp.ui.clocks_online.drawnAlike
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperServiceEngineTest {

    /**
     * The engine frame and the preview view are both drawn at this same 500x500 ARGB size before
     * they are compared.
     */
    private fun render(draw: (Canvas) -> Unit): Bitmap =
        Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    /**
     * Counts distinct colours on a 5-pixel grid, which is 100x100 = 10,000 samples. More than two
     * colours counts as a frame that is not blank.
     */
    private fun colours(b: Bitmap) = (0 until 500 step 5).flatMap { x -> (0 until 500 step 5).map { y -> b.getPixel(x, y) } }.toSet().size

    @Test
    fun applyingAFaceMakesItsWallpaperEngineDrawThatFace() {
        val app = RuntimeEnvironment.getApplication()
        // Each pair is the category name and face index passed to the preview as extras.
        val faces = listOf("Analog" to 3, "Digital" to 3, "Neon" to 4, "CAT_ANIMATED" to 6)
        for ((catName, index) in faces) {
            val intent = Intent(app, OnlineClockPreviewActivity::class.java).putExtra("index", index).putExtra("catName", catName)
            val preview = Robolectric.buildActivity(OnlineClockPreviewActivity::class.java, intent).setup().get()
            val face = preview.findViewById<FrameLayout>(R.id.clock_preview).getChildAt(0)
            preview.findViewById<View>(R.id.apply_button).performClick()

            val picker = shadowOf(preview).nextStartedActivity
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
            @Suppress("DEPRECATION")
            val component = picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!
            val service = Robolectric.setupService(Class.forName(component.className).asSubclass(WallpaperService::class.java))
            val engine = service.onCreateEngine()
            // The engine's own frame step, given a bitmap canvas in place of the surface's
            val drawClock = engine.javaClass.declaredMethods.first { it.name.startsWith("drawClock") }.apply { isAccessible = true }
            // Wrapped in a function so each call draws a fresh frame from the engine's current
            // state.
            val drawn = { render { drawClock.invoke(engine, it) } }

            assertTrue("$catName engine did not draw face $index", drawnAlike(drawn) { render { face.draw(it) } })
            assertTrue("$catName engine drew a blank frame", colours(drawn()) > 2)
        }
    }

    @Test
    fun aRunningWallpaperSwitchesToTheFaceAppliedLater() {
        val app = RuntimeEnvironment.getApplication()
        ClockConfig.setSelectedMode(1) // the wallpaper is running face 1
        val engine = Robolectric.setupService(NeonWallpaperService::class.java).onCreateEngine()
        // onCreate is called by hand with the engine's own surface holder, as the system would
        // when attaching the engine.
        engine.onCreate(engine.surfaceHolder)
        val drawClock = engine.javaClass.getDeclaredMethod("drawClock", Canvas::class.java).apply { isAccessible = true }

        val intent = Intent(app, OnlineClockPreviewActivity::class.java).putExtra("index", 6).putExtra("catName", "Neon")
        val preview = Robolectric.buildActivity(OnlineClockPreviewActivity::class.java, intent).setup().get()
        val face = preview.findViewById<FrameLayout>(R.id.clock_preview).getChildAt(0)
        preview.findViewById<View>(R.id.apply_button).performClick()
        // Three seconds of looper time let the work posted by the apply click reach the already
        // running engine before it is drawn.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

        assertTrue(drawnAlike({ render { drawClock.invoke(engine, it) } }, { render { face.draw(it) } }))
        assertFalse(AppPreferenceImpl(app).getBoolean("isMainClock", true))
    }
}
