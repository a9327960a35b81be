/*
 * Opens MainActivity under Robolectric with the phone-state, notification and overlay permissions
 * already granted, taps the dial_icon tile and expects SpeakAlarmActivity to be the next activity
 * started.
 */
package com.callanix.speakingclock.watchapp.extensions

import android.Manifest
import android.app.Application
import android.view.View
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.SpeakAlarmActivity
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.idle
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.prepareAlarmScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class HomeAlarmTileTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun alarmTileOpensTheAlarmScreen() {
        prepareAlarmScreen()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(3000)
        // nextStartedActivity removes each intent it returns, so this loop empties the queue and
        // the assert below sees only what the tap started.
        while (shadowOf(app).nextStartedActivity != null) Unit // what Main itself started
        main.findViewById<View>(R.id.dial_icon).performClick()
        idle(3000)

        // The safe calls turn an empty queue into a null class name, so a tap that starts nothing
        // fails the assert instead of throwing.
        assertEquals(SpeakAlarmActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
