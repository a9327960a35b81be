package com.callanix.speakingclock.watchapp.ui.fragments

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.nio.file.Paths
import java.time.Duration

/** Test helper, not a test: the stand-in server on a free port, and the taps from Home to the wallpaper screens. */
class WallpaperRun : AutoCloseable {
    val server = StubServer(0, Paths.get("stubs/server/files"))

    init {
        System.setProperty("wallpaper.base.url", server.baseUrl())
        mLastClickTime = 0 // the app's tap guard is a static that outlives a test, while the clock starts again
    }

    lateinit var activity: MainActivity

    /** Home, then its wallpaper tile. The system's network state is a sticky broadcast, sent first. */
    fun openCategories(): JsonWallPaperFragment {
        val app = RuntimeEnvironment.getApplication()
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(activity.findViewById(R.id.badge_image))
        return current()
    }

    fun openCategory(): AllWallpaperFragment {
        val grid = openCategories().view!!.findViewById<RecyclerView>(R.id.detailRecycler)
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        click(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        return current()
    }

    fun openPreview(): WallpaperPreviewFragment {
        val grid = openCategory().view!!.findViewById<RecyclerView>(R.id.itemsRecycler)
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        click(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        return current()
    }

    /** The app ignores taps less than a second apart, so a second passes before each one. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the network threads and the main looper run until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> current(): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    override fun close() {
        server.stop()
        System.clearProperty("wallpaper.base.url")
    }
}
