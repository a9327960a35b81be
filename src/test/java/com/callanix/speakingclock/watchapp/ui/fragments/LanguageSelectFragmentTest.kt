/*
 * Walks from Home to the settings screen and on to the language list, then picks the third row and
 * confirms it. It checks that "fr" is stored under localeString and that the app returns to Home.
 * It also checks that both the activity configuration and the JVM default locale are French. The
 * default locale is reset to US after the test so later tests in the same JVM do not run in
 * French.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.R
import app.databinding.ProgressListBinding2
import app.databinding.RadioItemBinding
import app.databinding.SettingsFragmentBinding
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LanguageSelectFragmentTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("speakingPref", 0)

    private fun tap(v: View) {
        v.performClick()
        // 1100 ms keeps each tap more than a second after the one before, outside the double-tap
        // guard.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
    }

    @After
    fun restoreLocale() = Locale.setDefault(Locale.US)

    @Test
    fun pickingALanguageStoresAndAppliesIt() {
        // Zeroed so the first tap is not dropped as a double tap of a click from an earlier test
        // in this JVM.
        mLastClickTime = 0
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A lambda, because each tap navigates and the shown fragment changes.
        val current: () -> Fragment = { host.childFragmentManager.primaryNavigationFragment!! }
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        tap(current().requireView().findViewById(R.id.avatar_image))
        tap(DataBindingUtil.getBinding<SettingsFragmentBinding>(current().requireView())!!.iconSeven)
        ShadowLooper.idleMainLooper()

        val list = ProgressListBinding2.bind(current().requireView())
        // A fixed 1080×4000 layout gives the rows down to the third a view holder, which the !!
        // below requires.
        list.recyclerView.measure(0, 0); list.recyclerView.layout(0, 0, 1080, 4000)
        // The third row is French.
        tap(RadioItemBinding.bind(list.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView).optionsLayout)
        // imageThree stores the pick before the dialog appears, so localeString is checked before
        // the confirm.
        tap(list.imageThree)
        assertEquals("fr", prefs.getString("localeString", null))
        // The dialog's primary button applies the choice, and only then are navigation and locale
        // checked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.primaryButton))

        assertEquals(R.id.homeDestination, host.navController.currentDestination?.id)
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        assertEquals("fr", Locale.getDefault().language)
    }
}
