package com.callanix.speakingclock.watchapp.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.google.android.material.tabs.TabLayout
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.ui.activities.SplashActivity
import com.callanix.speakingclock.watchapp.ui.fragments.HomeFragment
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.TimeUnit

/** A person on a 360x740dp phone walks by touch from the first screen to Home and into each of its tiles. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartWalkTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** The next screen the app starts, built as the system would (waits up to 30 s for it). */
    private fun next(): Activity {
        repeat(30) { if (shadowOf(app).peekNextStartedActivity() == null) idle(1000) }
        val intent = shadowOf(app).nextStartedActivity!!
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /** Scrolls the control into view, checks it has a size and lies in the window, and taps its centre: the finger must land on it. */
    private fun touch(v: View) {
        val scroller = generateSequence(v.parent) { it.parent }.firstOrNull { it is ScrollView || it is NestedScrollView } as ViewGroup?
        scroller?.scrollTo(0, Rect().also { scroller.offsetDescendantRectToMyCoords(v, it) }.top)
        idle(1100) // the app drops taps within a second of the last one
        val window = v.rootView
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))) // a frame: scrolls and page turns come to rest
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val name = if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName
        assertTrue("$name is ${v.width}x${v.height} px", v.width > 0 && v.height > 0)
        assertTrue("$name lies off the screen at ${at.toList()}", at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= window.width && at[1] + v.height <= window.height)
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(200)
        assertTrue("$name is not reached by a touch", v.isPressed)
        window.dispatchTouchEvent(MotionEvent.obtain(0, 250, MotionEvent.ACTION_UP, x, y, 0))
        idle(300)
    }

    @Test
    fun eachControlOnTheWayInTakesATouch() {
        mLastClickTime = 0
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, 4096).requestedPermissions!!)
        ShadowSettings.setCanDrawOverlays(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val language = next()
        touch(language.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).findViewById(R.id.optionsLayout))
        touch(language.findViewById(R.id.endImage))
        touch(next().findViewById(R.id.itemButton))
        val intro = next()
        repeat(3) { touch(intro.findViewById(R.id.caption_text)) }
        val main = next() as MainActivity
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.lottieActionButton))
        ShadowDialog.getLatestDialog().dismiss()

        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun home() = (host.childFragmentManager.primaryNavigationFragment as HomeFragment).binding!!
        // Each tile, then the controls touched on the screen it opens, the last leading back out.
        val tiles = mapOf(R.id.logo_image to listOf(R.id.firstImage), R.id.dial_icon to listOf(R.id.leftIcon),
            R.id.settings_icon to listOf(R.id.left_icon),
            R.id.avatar_image to listOf(R.id.textIconTwo, R.id.firstImage, R.id.switchIconTwo), R.id.header_layout to listOf(R.id.leftIcon),
            R.id.info_icon to listOf(R.id.firstImage), R.id.share_icon to listOf(R.id.backIcon), R.id.badge_image to listOf(R.id.firstImage),
            R.id.refresh_icon to listOf(R.id.firstImage))
        for ((tile, controls) in tiles) {
            touch(home().root.findViewById(tile))
            val screen = shadowOf(app).peekNextStartedActivity()?.let { next() } ?: main
            controls.forEach { touch(screen.findViewById(it)) }
            if (screen === main) host.navController.popBackStack(R.id.homeDestination, false)
        }
        // Reminders, its second tab, a new reminder: the form is taller than the screen and scrolls to the time picker and save.
        touch(home().root.findViewById(R.id.help_icon))
        val reminders = next()
        touch(reminders.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        touch(reminders.findViewById(R.id.endIcon))
        val form = next()
        touch(form.findViewById(R.id.event_name_input))
        touch(form.findViewById<View>(R.id.time_picker).findViewById(app.resources.getIdentifier("hours", "id", "android")))
        touch(form.findViewById(R.id.event_avatar_image))
    }
}
