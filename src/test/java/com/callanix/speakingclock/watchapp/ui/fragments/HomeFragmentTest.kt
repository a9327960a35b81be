/*
 * Exercises the Home screen under Robolectric. The first test grants every requested permission,
 * allows overlays and starts the lock-screen service by hand. It then checks the clock and six
 * lists, taps the clock to hear speech, and taps tiles that either start activities or navigate
 * inside the host. It finishes by rating the app and pressing back. The second test runs on a
 * 411×891 dp screen with native graphics. It scrolls each list's first row and each tile into
 * view, checks that each fits in the window, is at least 48 dp square and takes a press, then
 * saves a screenshot. tap spaces every click a second from its neighbours.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.R
import app.di.ViewIds
import com.callanix.speakingclock.watchapp.services.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.ui.activities.AntiTheftActivity
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.ui.activities.PremiumScreenActivity
import com.callanix.speakingclock.watchapp.ui.activities.ReminderActivity
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.SpeakAlarmActivity
import com.callanix.speakingclock.watchapp.ui.dialogs.BottomDialogExit
import com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment.SettingsFragment
import com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals.SpeakingIntervalsFragment
import com.callanix.speakingclock.watchapp.ui.fragments.themes.ThemesFragment
import com.callanix.speakingclock.watchapp.utils.TTSEngineManager
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A person's tap, a second after the last one (taps closer together are dropped). */
    private fun tap(v: View) {
        // The idle before the click moves the clock a second past the previous tap. The idle after
        // lets the click's posted work run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        v.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun homeShowsClockAndListsSpeaksOpensTilesRatesAndAsksBeforeExit() {
        mLastClickTime = 0 // as in a new process: no earlier tap (this JVM ran other tests)
        // Grants every permission the package info lists as requested, so permission checks in
        // Home and the service pass without prompts.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, 4096).requestedPermissions!!)
        ShadowSettings.setCanDrawOverlays(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Any dialog shown at start-up is dismissed so later taps reach Home.
        ShadowDialog.getLatestDialog()?.dismiss()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Robolectric does not run a started service by itself. The intent the activity queued is
        // used to build the service and give it one start command.
        Robolectric.buildService(LockScreenServiceNew::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The primary navigation fragment is the destination on screen, which must be Home at this
        // point.
        val home = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        val b = home.binding!!
        assertEquals(View.VISIBLE, b.analogClock.visibility)
        listOf(b.firstList, b.secondList, b.thirdList, b.fourthList, b.fifthList, b.sixthList)
            .forEach { assertTrue(it.adapter!!.itemCount > 0) }

        tap(b.analogClock)
        // Any non-empty text recorded by the shadow of engine 0 passes.
        assertTrue(shadowOf(TTSEngineManager.getTTS(0)).lastSpokenText!!.isNotEmpty())

        // nextStartedActivity takes the oldest queued start, so a tile that started two activities
        // would shift every later check.
        mapOf(b.logoImage to PremiumScreenActivity::class.java, b.dialIcon to SpeakAlarmActivity::class.java,
            b.helpIcon to ReminderActivity::class.java, b.settingsIcon to AntiTheftActivity::class.java).forEach { (tile, screen) ->
            tap(tile)
            assertEquals(screen.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
        // These tiles navigate inside the host instead. After each check the stack is popped back
        // to Home, keeping Home itself, so the next tile is tapped on Home.
        mapOf(b.avatarImage to SettingsFragment::class.java, b.headerLayout to ThemesFragment::class.java,
            b.infoIcon to SpeakingDateFragment::class.java, b.shareIcon to SpeakingIntervalsFragment::class.java,
            b.badgeImage to JsonWallPaperFragment::class.java, b.refreshIcon to SpeakingClockFragment::class.java).forEach { (tile, screen) ->
            tap(tile)
            assertEquals(screen.name, (nav.currentDestination as FragmentNavigator.Destination).className)
            nav.popBackStack(ViewIds.homeDestination, false)
        }

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        home.binding!!.ratingBar.rating = 5f // the view is built anew on the way back
        tap(home.binding!!.labelOne)
        // The five-star rating set above plus the tap on labelOne must leave IS_RATED true in the
        // app's preferences.
        assertTrue(AppPreferenceImpl(app).getBoolean("IS_RATED", false))

        // Back on Home must leave BottomDialogExit as the latest dialog.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is BottomDialogExit)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyListAndTileScrollsIntoTheWindowAndTakesAFinger() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.dismiss()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val b = ((main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment).binding!!
        val window = main.window.decorView
        // 48 dp in pixels at this screen's density. Each checked control must reach this size in
        // both width and height.
        val finger = 48 * main.resources.displayMetrics.density
        // Touches the view's centre in window coordinates. A view at (16, 300) sized 96×48 is
        // touched at (64, 324).
        fun touch(v: View, action: Int, at: IntArray) =
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        fun check(v: View) {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            // After scrolling, the whole view must lie inside the window, or the centre touch
            // could miss it.
            assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= window.width && at[1] + v.height <= window.height)
            assertTrue(v.width >= finger && v.height >= finger)
            touch(v, MotionEvent.ACTION_DOWN, at)
            // Inside a scrolling parent a view turns pressed only after the tap timeout, so 200 ms
            // of looper time passes before isPressed is read.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            assertTrue(v.isPressed) // the finger lands on this control, nothing over it takes the touch
            // Cancel rather than up, so no click fires and no tile leaves Home during the loop.
            touch(v, MotionEvent.ACTION_CANCEL, at)
        }
        // Only the first child of each list is checked. Each control is scrolled so its top meets
        // the top of the scroll view.
        listOf(b.firstList, b.secondList, b.thirdList, b.fourthList, b.fifthList, b.sixthList).map { it.getChildAt(0) }
            .plus(listOf(b.avatarImage, b.headerLayout, b.analogClock, b.emptyImage, b.arrowImage, b.toggleSwitch,
                b.descriptionText, b.shareIcon, b.logoImage, b.dialIcon, b.settingsIcon, b.helpIcon, b.infoIcon, b.refreshIcon,
                b.starIcon, b.badgeImage, b.labelOne)).forEach { v ->
                b.scrollView.scrollTo(0, Rect().also { b.scrollView.offsetDescendantRectToMyCoords(v, it) }.top)
                check(v)
            }

        val content = b.scrollView.getChildAt(0)
        val shot = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        // drawColor(-1) first fills opaque white, so transparent parts show white in the PNG.
        Canvas(shot).apply { drawColor(-1); content.draw(this) }
        File("target/screens").mkdirs()
        File("target/screens/home.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
