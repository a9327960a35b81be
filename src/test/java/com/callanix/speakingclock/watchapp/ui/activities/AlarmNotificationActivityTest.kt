/*
 * Exercises the alarm ring screen end to end under Robolectric. Each test adds an alarm through
 * the shared alarm-screen helpers, fires the one scheduled AlarmManager entry, and builds the
 * activity that the firing started. The test then reads the activity's private binding to check
 * the spoken label, snoozing and dismissing. setUp enables exact alarms, sets 24-hour time and
 * clears the click guard before each test, and tearDown resets the alarm database afterwards. The
 * single() call in ring depends on only one alarm being scheduled, so alarms must not carry over
 * from earlier tests.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.app.AlarmManager
import android.app.Application
import android.view.MotionEvent
import android.widget.SeekBar
import app.databinding.ClockScreenBinding
import app.di.StringIds
import com.callanix.speakingclock.watchapp.services.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.addAlarm
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.field
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.idle
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.openAlarmScreen
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.prepareAlarmScreen
import com.callanix.speakingclock.watchapp.utils.TTSEngineManager
import com.lanrimex.smplr.smplralarm.resetAlarmDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmNotificationActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the shadow AlarmManager again instead of holding one captured
     * when the class is built.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun setUp() = prepareAlarmScreen()

    @After
    fun tearDown() = resetAlarmDatabase()

    /** Adds an alarm on the alarm screen, lets AlarmManager fire it and opens the screen the receivers start. */
    private fun ring(oneTime: Boolean = false): AlarmNotificationActivity {
        openAlarmScreen().addAlarm(7, 30, oneTime = oneTime)
        // single() throws if nothing, or more than one entry, is scheduled, so the add must
        // produce exactly one alarm.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        // Advances the main looper 100 ms so the receivers run and queue the activity start.
        idle(100)
        // nextStartedActivity takes the intent off the queue, so a second read would return a
        // different start or null.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AlarmNotificationActivity::class.java.name, started.component?.className)
        // Built from the captured intent so the screen gets the same extras the receivers put on
        // it.
        return Robolectric.buildActivity(AlarmNotificationActivity::class.java, started).setup().get()
    }

    /**
     * Reads the private field "binding" by reflection, so this breaks if the activity renames that
     * field.
     */
    private val AlarmNotificationActivity.screen get() = field<ClockScreenBinding>("binding")

    @Test
    fun firingOpensTheRingScreenWhichSpeaksTheLabel() {
        // Starts LockScreenServiceNew (flags 0, start id 1) before the alarm rings.
        Robolectric.buildService(LockScreenServiceNew::class.java).create().startCommand(0, 1)
        val ringing = ring()
        // Idles past the first second, so a repeat of the label at the one-second mark would show
        // up in the count below.
        idle(1100)

        // The header text is trimmed before comparison, so only surrounding whitespace may differ
        // from the resource string.
        val label = app.getString(StringIds.speakAlarmTitle)
        assertEquals(label, ringing.screen.headerText.text.toString().trim())
        val spoken = shadowOf(TTSEngineManager.getTTS(0)).lastSpokenText
        // The spoken text is the failure message, so a failing run prints what was actually said.
        assertTrue(spoken, spoken.startsWith(" It's Time for ") && spoken.contains(label))
        assertEquals(shadowOf(TTSEngineManager.getTTS(0)).spokenTextList.toString(), 1, shadowOf(TTSEngineManager.getTTS(0)).spokenTextList.count { it.contains(label) }) // once, not twice at the first second
    }

    @Test
    fun snoozeSetsItAgainLater() {
        val ringing = ring()
        idle(1000)
        ringing.screen.buttonThree.performClick() // 5 more minutes
        // After one tap the status text must read the snooze format with 10 minutes.
        assertEquals(app.getString(StringIds.snoozeMinutesFormat, 10), ringing.screen.statusText.text.toString())
        // buttonOne confirms the snooze, which must reschedule the alarm and finish the screen.
        ringing.screen.buttonOne.performClick()

        // Converts the remaining milliseconds to fractional minutes. For example, a trigger
        // 570,000 ms ahead gives 9.5, which lies in (9, 10].
        val inMinutes = (alarms.scheduledAlarms.single().triggerAtTime - System.currentTimeMillis()) / 60_000.0
        assertTrue("snoozed to the minute 10 minutes on: $inMinutes", inMinutes > 9 && inMinutes <= 10)
        assertTrue(ringing.isFinishing)
    }

    @Test
    fun dismissStopsIt() {
        // A one-time alarm, so nothing should stay scheduled after dismissing.
        val ringing = ring(oneTime = true)
        idle(1000)
        val slider = ringing.screen.slideOne.getChildAt(0) as SeekBar
        // Sets the SeekBar inside slideOne to 100, then sends an ACTION_UP event at (0, 0) with
        // zero down and event times, which ends the slide as a release would.
        slider.progress = 100
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

        assertTrue(ringing.isFinishing)
        // The AlarmManager shadow must hold no entries once the one-time alarm is dismissed.
        assertEquals(emptyList<Any>(), alarms.scheduledAlarms)
    }
}
