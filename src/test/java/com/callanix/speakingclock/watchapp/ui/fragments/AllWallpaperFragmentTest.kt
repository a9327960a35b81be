/*
 * Opens the Animals category through a WallpaperRun that is closed after each test. It waits for
 * the grid to be filled, then checks the screen title and that two wallpapers are listed.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callanix.speakingclock.watchapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AllWallpaperFragmentTest {
    private val run = WallpaperRun()

    @After
    fun stop() = run.close()

    @Test
    fun categoryShowsItsWallpapersFromServer() {
        val view = run.openCategory().view!!
        val grid = view.findViewById<RecyclerView>(R.id.itemsRecycler)
        // The grid gets its adapter only once loading completes, so the title and count are read
        // after this wait.
        run.waitFor { grid.adapter != null }
        assertEquals("Animals", view.findViewById<TextView>(R.id.screenTitle).text)
        assertEquals(2, grid.adapter!!.itemCount)
    }
}
