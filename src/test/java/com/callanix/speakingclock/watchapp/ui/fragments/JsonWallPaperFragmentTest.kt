/*
 * Opens the wallpaper categories screen through a WallpaperRun that is closed after each test. One
 * test waits until the third row is bound, then checks that the grid lists three categories in the
 * server's order. The other stops the server first and waits for the error line in the dataLoading
 * log. It then checks that no adapter was set and that the animation view is still shown.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callanix.speakingclock.watchapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class JsonWallPaperFragmentTest {
    private val run = WallpaperRun()

    @After
    fun stop() = run.close()

    @Test
    fun wallpaperTileLoadsCategoryGridFromServer() {
        val grid = run.openCategories().view!!.findViewById<RecyclerView>(R.id.detailRecycler)
        // Waiting on position 2 rather than on the adapter means all three rows are bound before
        // their titles are read.
        run.waitFor { grid.findViewHolderForAdapterPosition(2) != null }
        assertEquals(3, grid.adapter!!.itemCount)
        val titles = (0..2).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.wallpaperTitle).text }
        assertEquals(listOf("Animals", "Abstract", "Cars"), titles)
    }

    @Test
    fun serverStoppedRunsErrorPath() {
        run.server.stop()
        val view = run.openCategories().view!!
        run.waitFor { ShadowLog.getLogsForTag("dataLoading").any { it.msg == "  ERROR" } }
        // On the error path the grid never receives an adapter.
        assertNull(view.findViewById<RecyclerView>(R.id.detailRecycler).adapter)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.animationView).visibility)
    }
}
