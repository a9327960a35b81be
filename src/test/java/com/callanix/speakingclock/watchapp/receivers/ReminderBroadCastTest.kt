/*
 * Drives the reminder path end to end: fills in and saves CreateNote's form, fires the one alarm
 * that saving scheduled, and checks the outcome for each reminder kind. A notification reminder is
 * expected to post one notification on the reminder channel carrying the title. An alarm reminder
 * is expected to start ReminderShowActivity with the title as an extra. The LocalBroadcastManager
 * singleton is reset before each test so receivers registered by earlier services do not also
 * react.
 */
package com.callanix.speakingclock.watchapp.receivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.databinding.EventFormBinding
import com.callanix.speakingclock.watchapp.services.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.ui.activities.CreateNote
import com.callanix.speakingclock.watchapp.ui.activities.ReminderShowActivity
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReminderBroadCastTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow alarm manager records what the app schedules, so the test can fire it by hand
     * instead of waiting for its time.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** LocalBroadcastManager keeps one instance per process; each test starts with its own. */
    @Before
    fun freshLocalBroadcasts() = ReflectionHelpers.setStaticField(LocalBroadcastManager::class.java, "mInstance", null)

    /** Saves a reminder in CreateNote and fires the alarm it scheduled, with the lock-screen service running. */
    private fun saveAndFire(title: String, notification: Boolean) {
        Robolectric.buildService(LockScreenServiceNew::class.java).create().startCommand(0, 1)
        val note = Robolectric.buildActivity(CreateNote::class.java).setup().get()
        val form = EventFormBinding.bind(note.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.notesInput.setText(title)
        // DatePicker months start at 0, so 5 is June, and the year keeps the reminder after the
        // current time.
        form.datePicker.updateDate(2035, 5, 1)
        (if (notification) form.radioTwo else form.radioOne).isChecked = true
        // Clearing mLastClickTime and then advancing the looper two seconds lets the save tap
        // through the app's guard against taps in quick succession.
        mLastClickTime = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        form.avatarImage.performClick()

        // single() fails if saving scheduled no alarm or more than one.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNotificationReminderPostsItsNotification() {
        saveAndFire("Dentist", notification = true)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { it.channelId == "Channel_id_reminder_speaking_sound" }.map { it.extras.getString("android.text") }
        assertEquals(listOf("Dentist"), posted)
    }

    @Test
    fun anAlarmReminderOpensReminderShowActivity() {
        saveAndFire("Gym", notification = false)
        val started = generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.className == ReminderShowActivity::class.java.name }
        assertEquals("Gym", started.getStringExtra("reminderAlertTitle"))
    }
}
