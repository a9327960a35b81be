/*
 * Opens the settings screen from Home and checks three kinds of behaviour. The four switches write
 * their preferences and show as checked when the screen is reopened. The lock switch first opens
 * the overlay-permission settings and turns on only after the result returns with the permission
 * held. Each row starts the intent, dialog, toast or navigation its test expects. The activity is
 * built once per test as a field, and tap waits past the one-second debounce so that consecutive
 * taps all register.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.R
import app.databinding.SettingsFragmentBinding
import com.callanix.speakingclock.watchapp.ui.activities.CaptureActivity
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("speakingPref", 0)
    /**
     * Placed before the activity field because Kotlin runs initializers and init blocks in
     * declaration order, and the static tap guard must be cleared before MainActivity is built.
     */
    init { mLastClickTime = 0 }
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Re-read on each access because every navigation replaces the primary fragment.
     */
    private val current: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /** Taps a view as a finger does (pressed), then lets the click debounce of one second pass. */
    private fun tap(v: View) {
        // isPressed is held true only across performClick and reset afterwards, so the click looks
        // like a finger touch and later changes to the view do not.
        v.isPressed = true
        v.performClick()
        v.isPressed = false
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
    }

    /** Home's settings icon opens the settings screen. */
    private fun openSettings(): SettingsFragmentBinding {
        // Lets Home finish its startup tasks and moves past the debounce window before the first
        // tap.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        tap(current.requireView().findViewById(R.id.avatar_image))
        assertTrue(current is SettingsFragment)
        return DataBindingUtil.getBinding(current.requireView())!!
    }

    @Test
    fun switchesStoreTheirPreferencesAndShowThemOnReturn() {
        // Overlay drawing is allowed up front, so the lock switch turns on directly instead of
        // opening the permission screen tested below.
        ShadowSettings.setCanDrawOverlays(true)
        // The toggles are tapped in the same order as the keys listed next: lock, always-on
        // display, flash, vibrate.
        openSettings().apply { listOf(toggleFirst, toggleTwo, toggleThree, toggleFour).forEach(::tap) }
        val keys = listOf("lockEnabled", "saverAODEnabled", "flashEnabled", "vibrateEnabled")
        keys.forEach { assertTrue(it, prefs.getBoolean(it, false)) }

        // Going back and reopening builds a new settings view, so the checked states below come
        // from the stored preferences.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        val again = openSettings()
        listOf(again.toggleFirst, again.toggleTwo, again.toggleThree, again.toggleFour).forEach { assertTrue(it.isChecked) }
        // A tap on a switch that is on turns it off; the default of true in the read below makes
        // the check fail if the key were missing.
        tap(again.toggleThree)
        assertFalse(prefs.getBoolean("flashEnabled", true))
    }

    @Test
    fun lockSwitchAsksForTheOverlayPermissionFirst() {
        val b = openSettings()
        tap(b.toggleFirst)
        // The permission screen is expected to be started for a result, and the switch's
        // preference stays false until that result comes back.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.action)
        assertFalse(prefs.getBoolean("lockEnabled", false))
        ShadowSettings.setCanDrawOverlays(true)
        // Result code 0 is RESULT_CANCELED, yet the lock still turns on, so what counts is the
        // overlay check made when the result arrives, not the code.
        shadowOf(activity).receiveResult(asked.intent, 0, null)
        ShadowLooper.idleMainLooper()
        assertTrue(prefs.getBoolean("lockEnabled", false))
        assertTrue(b.toggleFirst.isChecked)
    }

    @Test
    fun rowsDoWhatTheyName() {
        // Granted so that rows needing the camera or images start their activity rather than a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val b = openSettings()
        // Each call taps one row and takes the next started intent off the application's queue, so
        // the checks must run one row at a time.
        fun started(row: View): Intent {
            tap(row)
            return shadowOf(app).nextStartedActivity
        }
        assertEquals(app.getString(com.callanix.speakingclock.watchapp.R.string.privacy_policy_link), started(b.iconTwo).dataString)
        assertEquals(app.getString(com.callanix.speakingclock.watchapp.R.string.more_apps_link), started(b.iconThree).dataString)
        assertEquals(Intent.ACTION_CHOOSER, started(b.iconFour).action)
        assertEquals(CaptureActivity::class.java.name, started(b.iconEight).component?.className)
        assertEquals(Intent.ACTION_DELETE, started(b.iconNine).action)
        tap(b.iconFive)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        tap(b.iconTen)
        assertEquals("Not Applicable in Your Region", ShadowToast.getTextOfLatestToast())

        // After the themes screen opens, going back creates a new settings view, so the old
        // binding b no longer points at what is shown.
        tap(b.iconSix)
        assertEquals(R.id.themesDestination, host.navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        tap(DataBindingUtil.getBinding<SettingsFragmentBinding>(current.requireView())!!.iconSeven)
        assertEquals(R.id.languageSelectFragment, host.navController.currentDestination?.id)
    }
}
