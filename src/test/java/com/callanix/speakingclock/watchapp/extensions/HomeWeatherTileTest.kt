/*
 * Drives the Home weather tile end to end against a local StubServer, whose only forecast file the
 * test rewrites between reads. Each call to rows builds a fresh ShowWeatherActivity from the
 * tile's intent, so every check reflects the file as it stands at that moment: the stub data, a
 * changed temperature, a changed icon code and finally a missing file.
 */
package com.callanix.speakingclock.watchapp.extensions

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.ui.fragments.HomeFragment
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import com.callanix.speakingclock.watchapp.weather.ShowWeatherActivity
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeWeatherTileTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Builds the weather screen from the tile's intent; returns the temperatures (or other texts) its rows show (after at most 3 s). */
    private fun rows(intent: Intent, text: Int = R.id.tvTemperature): List<String> {
        val screen = Robolectric.buildActivity(ShowWeatherActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Polls up to 60 times while the list is empty. The real 50 ms sleep lets the network
        // thread progress, and the looper is moved by the same 50 ms, about 3 s in all.
        for (i in 0 until 60) if (list.childCount == 0) { Thread.sleep(50); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        val gone = screen.findViewById<View>(R.id.progressBar).visibility == View.GONE
        // The progress bar must be GONE exactly when rows exist; with no rows it has to stay not
        // GONE.
        assertEquals(list.childCount > 0, gone)
        // childCount counts only the rows laid out as views, not every item the adapter holds.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(text).text.toString() }
    }

    @Test
    fun theWeatherTileListsTheServersForecast() {
        // A temporary copy of the stub file is served, so rewriting and deleting it below leaves
        // the repository's file untouched.
        val root = Files.createTempDirectory("weather")
        val city = root.resolve("data/2.5/forecast/London.json")
        Files.createDirectories(city.parent)
        Files.copy(Paths.get("stubs/server/files/data/2.5/forecast/London.json"), city)
        val server = StubServer(0, root)
        System.setProperty("weather.base.url", server.baseUrl())
        // A fresh HomeFragment is made only to read its locationPermissions array, so the grant
        // follows the fragment's own list.
        shadowOf(app).grantPermissions(*HomeFragment().locationPermissions)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        while (shadowOf(app).nextStartedActivity != null) Unit
        mLastClickTime = 0
        main.findViewById<View>(R.id.star_icon).performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        var tile = shadowOf(app).nextStartedActivity
        while (tile?.component?.className == DexterActivity::class.java.name) {
            Robolectric.buildActivity(DexterActivity::class.java, tile).setup()
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            tile = shadowOf(app).nextStartedActivity
        }
        assertEquals(ShowWeatherActivity::class.java.name, tile.component?.className)

        assertEquals(listOf("5.0 ℃", "8.0 ℃", "7.0 ℃"), rows(tile))
        Files.writeString(city, """{"city":{"name":"London"},"list":[{"dt":1,"dt_txt":"2025-01-01 00:00:00","main":{"temp":50},"weather":[{"icon":"01n"}]}]}""")
        // The payload's temp of 50 is shown as 10.0 ℃, which matches (50 − 32) × 5 / 9.
        assertEquals(listOf("10.0 ℃"), rows(tile))
        Files.writeString(city, """{"city":{"name":"London"},"list":[{"dt":1,"dt_txt":"2025-01-01 00:00:00","main":{"temp":50},"weather":[{"icon":"03d"}]}]}""")
        // Only the icon code differs from the previous payload, so the condition text is shown to
        // follow it.
        assertEquals(listOf("Scattered clouds"), rows(tile, R.id.tvCondition))
        Files.delete(city)
        // With the file gone the screen shows no rows, and rows() then also checks that the
        // progress bar is not GONE.
        assertEquals(emptyList<String>(), rows(tile))
        server.stop()
    }
}
