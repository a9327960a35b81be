/*
 * Shows that two Home tiles of MainActivity open their screens: help_icon opens ReminderActivity
 * and settings_icon opens AntiTheftActivity. openFromHome grants every permission the tiles may
 * ask for first, so the Dexter activities started on the way can be built and passed through to
 * reach the screen behind them.
 */
package com.callanix.speakingclock.watchapp.extensions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.permissions.cameraPermissions
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.activities.AntiTheftActivity
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.ui.activities.ReminderActivity
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeReminderAntiTheftTilesTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Taps a Home tile with its permissions granted; returns the screen it opens, past Dexter's checks. */
    private fun openFromHome(tileId: Int): String? {
        // cameraPermissions is an array, spread into the vararg with *.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE, *cameraPermissions)
        ShadowSettings.setCanDrawOverlays(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // idleFor moves the looper clock three seconds ahead, running delayed work that
        // MainActivity posts during start-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        while (shadowOf(app).nextStartedActivity != null) Unit
        // mLastClickTime is top-level shared state. It is zeroed so that no value from earlier
        // work in the same process bears on this tap.
        mLastClickTime = 0
        main.findViewById<View>(tileId).performClick()
        // idle() runs what is due now without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
        var next: Intent? = shadowOf(app).nextStartedActivity
        // Each DexterActivity is built from its own intent and run. The loop stops at the first
        // other activity, or at null when nothing else was started.
        while (next?.component?.className == DexterActivity::class.java.name) {
            Robolectric.buildActivity(DexterActivity::class.java, next).setup()
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
        }
        return next?.component?.className
    }

    @Test
    fun theReminderTileOpensReminders() {
        assertEquals(ReminderActivity::class.java.name, openFromHome(R.id.help_icon))
    }

    @Test
    fun theAntiTheftTileOpensAntiTheft() {
        assertEquals(AntiTheftActivity::class.java.name, openFromHome(R.id.settings_icon))
    }
}
