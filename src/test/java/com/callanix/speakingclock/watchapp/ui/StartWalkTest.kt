package com.callanix.speakingclock.watchapp.ui

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.R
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
        val scroller = generateSequence(v.parent) { it.parent }.firstOrNull { it is ScrollView || it is NestedScrollView } as View?
        scroller?.scrollTo(0, Rect().also { (scroller as android.view.ViewGroup).offsetDescendantRectToMyCoords(v, it) }.top)
        idle(1100) // the app drops taps within a second of the last one
        val window = v.rootView
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val name = app.resources.getResourceEntryName(v.id)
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

        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        fun home() = ((main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment).binding!!
        // Each tile, and the control that leads back out of the screen it opens.
        val tiles = mapOf(R.id.logo_image to R.id.firstImage, R.id.dial_icon to R.id.leftIcon, R.id.help_icon to R.id.leftIcon,
            R.id.settings_icon to R.id.left_icon, R.id.avatar_image to R.id.switchIconTwo, R.id.header_layout to R.id.leftIcon,
            R.id.info_icon to R.id.firstImage, R.id.share_icon to R.id.backIcon, R.id.badge_image to R.id.firstImage,
            R.id.refresh_icon to R.id.firstImage)
        for ((tile, back) in tiles) {
            touch(home().root.findViewById(tile))
            val screen = shadowOf(app).peekNextStartedActivity()?.let { next() } ?: main
            touch(screen.findViewById(back))
            if (screen === main) nav.popBackStack(R.id.homeDestination, false)
        }
    }
}
