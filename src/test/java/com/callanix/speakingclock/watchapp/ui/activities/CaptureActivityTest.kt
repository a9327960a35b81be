/*
 * Checks that the gallery lists only the images in the "WrongLockScreen" folder under public
 * Downloads. Three files are written there: a jpg, a png and a txt. The grid must use three
 * columns and show two items, with the names of the jpg and the png.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.os.Environment
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import com.callanix.speakingclock.watchapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CaptureActivityTest {

    @Test
    fun theGalleryListsTheSavedImages() {
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WrongLockScreen")
        folder.mkdirs()
        // Each file holds one byte, because only the names and extensions matter here.
        listOf("1.jpg", "2.png", "notes.txt").forEach { File(folder, it).writeBytes(byteArrayOf(1)) }

        val gallery = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        val grid = gallery.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these calls childCount would be 0.
        grid.measure(0, 0)
        grid.layout(0, 0, 900, 900)

        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, grid.adapter!!.itemCount)
        val names = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(ViewIds.itemName).text.toString() }
        // Compared as sets, since the order of the two rows isn't asserted.
        assertEquals(setOf("1.jpg", "2.png"), names.toSet())
    }
}
