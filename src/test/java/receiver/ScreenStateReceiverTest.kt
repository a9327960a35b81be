/*
 * Starts the lock-screen service and sends screen-off broadcasts under three preference states.
 * With both switches off, no activity starts. With always-on display on, the always-on-display
 * activity starts and shows a ScreenSaverClock. With the lock switch also on, the lock-screen
 * activity starts instead. Each case reads the next activity the application started, and later
 * cases keep the preferences set by earlier ones.
 */
package receiver

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import app.di.ViewIds
import com.callanix.speakingclock.watchapp.services.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.ui.activities.AlwaysOnDisplayActivity
import com.callanix.speakingclock.watchapp.ui.activities.LockScreenActivity
import com.callanix.speakingclock.watchapp.ui.clocks_online.ScreenSaverClock
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenStateReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun screenOff(): Intent? {
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the head of the started queue, so each call sees only what
        // this broadcast started, or null.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun screenOffOpensTheScreenTheSettingsAskFor() {
        Robolectric.buildService(LockScreenServiceNew::class.java).create().startCommand(0, 1)
        assertNull("both switches off", screenOff())

        val preferences = AppPreferenceImpl(app)
        preferences.setBoolean("saverAODEnabled", true)
        val aod = screenOff()!!
        assertEquals(AlwaysOnDisplayActivity::class.java.name, aod.component?.className)
        val activity = Robolectric.buildActivity(AlwaysOnDisplayActivity::class.java, aod).setup().get()
        assertTrue(activity.findViewById<FrameLayout>(ViewIds.root_frame).getChildAt(0) is ScreenSaverClock)

        preferences.setBoolean("lockEnabled", true)
        // The lock screen is started even though saverAODEnabled is still true from the previous
        // step.
        val lock = screenOff()!!
        assertEquals(LockScreenActivity::class.java.name, lock.component?.className)
        // Built only to check that the lock-screen activity sets up from this intent without
        // throwing.
        Robolectric.buildActivity(LockScreenActivity::class.java, lock).setup()
    }
}
