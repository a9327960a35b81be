/*
 * Reacts only to ACTION_SCREEN_OFF and ignores every other action, reading the two flags from
 * AppPreferenceImpl fresh on each broadcast.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.callanix.speakingclock.watchapp.ui.activities.AlwaysOnDisplayActivity
import com.callanix.speakingclock.watchapp.ui.activities.LockScreenActivity
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl

/** When the screen goes off, opens the lock screen or the always-on display the settings switched on. */
class ScreenStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_SCREEN_OFF) return
        val preference = AppPreferenceImpl(context)
        // lockEnabled is checked first, so it wins when both flags are on. With neither on,
        // onReceive returns and starts nothing; a missing key counts as false.
        val screen = when {
            preference.getBoolean("lockEnabled", false) -> LockScreenActivity::class.java
            preference.getBoolean("saverAODEnabled", false) -> AlwaysOnDisplayActivity::class.java
            else -> return
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
        context.startActivity(Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
