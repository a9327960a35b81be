/*
 * Walks a fresh install through splash, language choice, privacy, the intro slider and the main
 * screen's home destination. It then checks that a second splash launch goes straight to main.
 * Each step waits up to 30 simulated seconds for the current screen to start another activity. It
 * checks that activity's class and builds it from that same intent. Preferences written during the
 * first pass persist for the second splash, which must skip the onboarding screens.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.app.Activity
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.RadioItemBinding
import app.di.ViewIds
import com.callanix.speakingclock.watchapp.services.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.ui.activities.intro_slider_screen.IntroSliderScreen
import com.callanix.speakingclock.watchapp.ui.dialogs.PremiumDialog
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper one second per step, but only while no activity start is queued.
     * Peeking leaves the intent in place, so time stops moving once the next screen has been
     * requested.
     */
    private fun idle(seconds: Int) = repeat(seconds) {
        if (shadowOf(app).peekNextStartedActivity() == null) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Waits until the current screen opens the next one, checks which one it is, and builds it. */
    private fun <T : Activity> next(cls: Class<T>): T {
        idle(30)
        val intent = shadowOf(app).nextStartedActivity
        // The safe calls make a missing start fail this assertion with null instead of throwing.
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** A person's tap, a second after the last one (taps closer together are dropped). */
    private fun Activity.tap(id: Int) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        findViewById<View>(id).performClick()
    }

    @Test
    fun freshInstallWalksToHomeAndASecondStartGoesStraightToMain() {
        // Clears the shared last-click time so a value left by another test can't make the first
        // tap be dropped.
        com.callanix.speakingclock.watchapp.utils.mLastClickTime = 0
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val language = next(LanguageSelectActivity::class.java)
        // Picks the first language row; the end-image tap then must store "en" under
        // "localeString".
        RadioItemBinding.bind(language.findViewById<RecyclerView>(ViewIds.recyclerView).getChildAt(0)).optionsLayout.performClick()
        language.tap(ViewIds.endImage)
        assertEquals("en", AppPreferenceImpl(app).getString("localeString", ""))
        next(PrivacyActivity::class.java).tap(ViewIds.itemButton)
        val intro = next(IntroSliderScreen::class.java)
        // Three taps on caption_text move through the intro to the main screen.
        repeat(3) { intro.tap(R.id.caption_text) }
        val main = next(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(ViewIds.homeDestination, host.navController.currentDestination?.id)
        // The main screen must open a PremiumDialog on first arrival.
        assertTrue(ShadowDialog.getLatestDialog() is PremiumDialog)
        // Two more seconds pass before LockScreenServiceNew is expected to have been started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(LockScreenServiceNew::class.java.name, shadowOf(app).nextStartedService?.component?.className)

        // The second launch reuses the stored preferences, so splash must go directly to
        // MainActivity.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        next(MainActivity::class.java)
    }
}
