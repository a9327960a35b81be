/*
 * Walks from Home through the themes list to a theme's preview and presses Apply there, once with
 * the premium flag unset and once with it set in the speakingPref preferences. Without premium,
 * Apply goes through a rewarded ad that gets no fill in the test, so only the ad-failed toast
 * appears, nothing is stored and the preview stays open. With premium, the theme name is stored,
 * navigation returns to the themes list and the activity's status bar takes the pink primary
 * color. applyPink sets host, which both tests then read.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.R
import app.databinding.FragmentThemesBinding
import app.databinding.ThemeItemBinding
import app.di.StringIds
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThemePreviewFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("speakingPref", 0)
    private lateinit var host: NavHostFragment
    /**
     * Read on each access because the primary navigation fragment changes after every navigation.
     */
    private val current: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    private fun tap(v: View) {
        v.performClick()
        // 1100 ms is just over the app's one-second click debounce, so the next tap is not
        // dropped.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
    }

    /** Home's theme card, then the Pink theme, then Apply on its preview. */
    private fun applyPink(): MainActivity {
        // The tap timestamp is static and survives between tests while the clock starts again, so
        // it is cleared before the first tap.
        mLastClickTime = 0
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        tap(current.requireView().findViewById(R.id.header_layout))
        val list = DataBindingUtil.getBinding<FragmentThemesBinding>(current.requireView())!!.rvThemes
        // Laid out by hand at 1080 by 4000 so the adapter binds holders down to position 3, which
        // findViewHolderForAdapterPosition needs; position 3 is the item the premium test expects
        // to store as Pink.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        tap(list.findViewHolderForAdapterPosition(3)!!.itemView)
        assertEquals(R.id.themePreviewDestination, host.navController.currentDestination?.id)
        // The preview's layout binds as a theme item, and its icon is what acts as Apply here.
        tap(ThemeItemBinding.bind(current.requireView()).icon)
        return activity
    }

    @Test
    fun withoutPremiumApplyGoesThroughTheRewardedAdWhichHasNoFill() {
        applyPink()
        assertEquals(app.getString(StringIds.adFailed), ShadowToast.getTextOfLatestToast())
        assertNull(prefs.getString("pref_selected_app_theme", null))
        assertEquals(R.id.themePreviewDestination, host.navController.currentDestination?.id)
    }

    @Test
    fun premiumAppliesTheThemeAndTheNextScreenUsesIt() {
        // commit writes synchronously, so the premium flag is in place before the activity is
        // built.
        prefs.edit().putBoolean("inApp", true).commit()
        val activity = applyPink()
        assertEquals("Pink", prefs.getString("pref_selected_app_theme", null))
        assertEquals(R.id.themesDestination, host.navController.currentDestination?.id)
        assertEquals(ContextCompat.getColor(activity, R.color.pinkPrimary), activity.window.statusBarColor)
    }
}
