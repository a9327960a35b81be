/*
 * Opens the wallpaper preview through WallpaperRun, which serves files from a local server. It
 * checks that the preview image fills in once the download ends and that the set button hands a
 * bitmap to the shadow WallpaperManager.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.app.WallpaperManager
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.callanix.speakingclock.watchapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperPreviewFragmentTest {
    private val run = WallpaperRun()

    /**
     * Stops the server and clears its base-URL property after each test, so the next test's
     * WallpaperRun starts its own server.
     */
    @After
    fun stop() = run.close()

    @Test
    fun previewShowsTheWallpaperFromServer() {
        val image = run.openPreview().view!!.findViewById<ImageFilterView>(R.id.filterImage)
        run.waitFor { image.drawable != null }
    }

    @Test
    fun setAsWallpaperHandsBitmapToWallpaperManager() {
        val view = run.openPreview().view!!
        run.click(view.findViewById(R.id.filterActionButton))
        val manager = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
        run.waitFor { manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        // The bitmap is polled for first, then its width of 8 is checked.
        assertEquals(8, manager.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.width)
    }
}
