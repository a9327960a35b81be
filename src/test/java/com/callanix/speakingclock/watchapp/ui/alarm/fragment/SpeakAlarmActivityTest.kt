/*
 * Tests SpeakAlarmActivity's alarm list: adding, editing, toggling, deleting, the ringing
 * notification's actions, and the list surviving a restart. Expected trigger times come from the
 * alarm library's getTimeExactForAlarmInMilliseconds and must equal the scheduled times exactly.
 * The file also defines top-level helpers that the other alarm tests import. These helpers read
 * private fields by reflection ("_binding", "popUpMenu", "addAlarmDialogBinding", "dialogBinding")
 * and space taps more than a second apart so the app's click guard doesn't drop them.
 */
package com.callanix.speakingclock.watchapp.ui.alarm.fragment

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerScreenBinding
import app.databinding.ReminderFormBinding
import app.databinding.ReminderSettingsBinding
import app.databinding.SwitchItemBinding2
import com.callanix.speakingclock.watchapp.ui.adpater.AlarmsAdapter
import com.callanix.speakingclock.watchapp.utils.AddAlarmPopUpMenu
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import com.lanrimex.smplr.smplralarm.extensions.getTimeExactForAlarmInMilliseconds
import com.lanrimex.smplr.smplralarm.models.WeekDays
import com.lanrimex.smplr.smplralarm.resetAlarmDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SpeakAlarmActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun setUp() = prepareAlarmScreen()

    @After
    fun tearDown() = resetAlarmDatabase()

    /**
     * Computes the expected next trigger for the given time and days from the current calendar,
     * using the same library call the scheduled times are checked against.
     */
    private fun next(hour: Int, minute: Int, vararg days: WeekDays) =
        Calendar.getInstance().getTimeExactForAlarmInMilliseconds(hour, minute, days.toList())

    @Test
    fun addingTwoAlarmsListsAndSchedulesBoth() {
        val screen = openAlarmScreen()
        screen.addAlarm(7, 30)
        screen.addAlarm(21, 5, weekendOnly = true)

        assertEquals(listOf("7:30" to "SUN, MON, TUE, WED, THU, FRI, SAT", "21:05" to "SUN, SAT"),
            screen.rows().map { it.value1.text.toString() to it.label2.text.toString() })
        // Both sides are sorted, since the order in which the two alarms are scheduled isn't
        // asserted.
        assertEquals(
            listOf(next(7, 30, *WeekDays.values()), next(21, 5, WeekDays.SATURDAY, WeekDays.SUNDAY)).sorted(),
            alarms.scheduledAlarms.map { it.triggerAtTime }.sorted()
        )
    }

    @Test
    fun editingAnAlarmChangesItsTimeAndDays() {
        val screen = openAlarmScreen()
        screen.addAlarm(7, 30)
        val form = screen.openRow(0)
        form.timePicker.hour = 8
        form.timePicker.minute = 45
        form.checkBoxFour.isChecked = false // Sunday
        // actionText saves the edit; the single scheduled entry must then move to 8:45 on every
        // day except Sunday.
        click(form.actionText)

        assertEquals("8:45", screen.rows().single().value1.text.toString())
        val weekdays = WeekDays.values().filter { it != WeekDays.SUNDAY }.toTypedArray()
        assertEquals(listOf(next(8, 45, *weekdays)), alarms.scheduledAlarms.map { it.triggerAtTime })
    }

    @Test
    fun togglingAndDeletingWork() {
        val screen = openAlarmScreen()
        screen.addAlarm(7, 30)
        screen.addAlarm(9, 0)

        // Switching row 0 off leaves only the 9:00 alarm scheduled, and switching it back on
        // restores two entries.
        screen.rows()[0].toggleSwitch.performClick()
        assertEquals(listOf(next(9, 0, *WeekDays.values())), alarms.scheduledAlarms.map { it.triggerAtTime })
        screen.rows()[0].toggleSwitch.performClick()
        assertEquals(2, alarms.scheduledAlarms.size)

        // labelText on row 1's edit form deletes that alarm, leaving 7:30 both in the list and in
        // the schedule.
        click(screen.openRow(1).labelText)
        assertEquals(listOf("7:30"), screen.rows().map { it.value1.text.toString() })
        assertEquals(listOf(next(7, 30, *WeekDays.values())), alarms.scheduledAlarms.map { it.triggerAtTime })
    }

    @Test
    fun aRingingAlarmsSnoozeAndDismissReachActionReceiver() {
        openAlarmScreen().addAlarm(7, 30)
        // The PendingIntent is sent directly, which runs the alarm without taking it out of the
        // shadow schedule.
        val alarm = alarms.scheduledAlarms.single().operation!!
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Sends the alarm, idles 100 ms, expects exactly one notification and returns its actions.
        fun ring(): List<Notification.Action> {
            alarm.send()
            idle(100)
            return notifications.allNotifications.single().actions.toList()
        }

        val snooze = ring()
        // The actions come in the order Snooze then Dismiss, so index 0 snoozes and index 1
        // dismisses.
        assertEquals(listOf("Snooze", "Dismiss"), snooze.map { it.title.toString() })
        snooze[0].actionIntent.send()
        idle(100)
        assertEquals(0, notifications.size())
        // Snoozing cancels the notification and adds an entry at 7:31, computed with no days,
        // while the 7:30 entry stays.
        assertEquals(listOf(next(7, 30, *WeekDays.values()), next(7, 31)), alarms.scheduledAlarms.map { it.triggerAtTime })

        ring()[1].actionIntent.send()
        idle(100)
        assertEquals(0, notifications.size())
        // Dismissing cancels the notification and adds no entry, so the two entries from before
        // remain.
        assertEquals(2, alarms.scheduledAlarms.size)
    }

    @Test
    fun theListSurvivesARestart() {
        val controller = Robolectric.buildActivity(SpeakAlarmActivity::class.java).setup()
        controller.get().addAlarm(6, 10)
        // The activity is destroyed and resetAlarmDatabase called, yet a new screen must still
        // list 6:10.
        controller.pause().stop().destroy()
        resetAlarmDatabase()

        assertEquals(listOf("6:10"), openAlarmScreen().rows().map { it.value1.text.toString() })
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/** Exact alarms allowed, 24-hour times, and the app's one-second click guard cleared. */
fun prepareAlarmScreen() {
    ShadowAlarmManager.setCanScheduleExactAlarms(true)
    // Forces 24-hour display, so times render as "21:05" rather than with AM or PM.
    Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.System.TIME_12_24, "24")
    mLastClickTime = 0
}

/**
 * Moves the main looper's clock forward by ms, running every task that becomes due.
 */
fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

/** A tap a while after the last one (the app drops taps within a second), then the screen settles. */
fun click(view: View) {
    idle(1100)
    view.performClick()
    // 300 ms lets work posted by the tap run before the next step.
    idle(300)
}

fun openAlarmScreen(): SpeakAlarmActivity = Robolectric.buildActivity(SpeakAlarmActivity::class.java).setup().get()

/**
 * Uses the private "_binding" actionIcon as the add button for this activity.
 */
fun SpeakAlarmActivity.addAlarm(hour: Int, minute: Int, weekendOnly: Boolean = false, oneTime: Boolean = false) =
    addAlarm(field<RecyclerScreenBinding>("_binding").actionIcon, this, hour, minute, weekendOnly, oneTime)

/** The screen's add button, the sheet's time and days (all days are ticked at first), then its done text. */
fun addAlarm(add: View, screen: Any, hour: Int, minute: Int, weekendOnly: Boolean, oneTime: Boolean = false) {
    click(add)
    // The sheet binding is reached through "popUpMenu" and exists only after the add tap, so it
    // must be read after click(add).
    val sheet = screen.field<AddAlarmPopUpMenu>("popUpMenu").field<ReminderSettingsBinding>("addAlarmDialogBinding")
    sheet.timePicker.hour = hour
    sheet.timePicker.minute = minute
    // The five weekday boxes; checkBox3 and checkBox4 stay ticked for weekendOnly, giving "SUN,
    // SAT", and oneTime unticks those as well, leaving no day.
    val weekdayBoxes = with(sheet) { listOf(checkBox2, checkBox6, checkBox7, checkBox5, checkBox1) }
    if (weekendOnly || oneTime) weekdayBoxes.forEach { it.isChecked = false }
    if (oneTime) listOf<CheckBox>(sheet.checkBox3, sheet.checkBox4).forEach { it.isChecked = false }
    // valueText is the sheet's done control, which saves the alarm.
    click(sheet.valueText)
}

fun SpeakAlarmActivity.rows() = rows(field<RecyclerScreenBinding>("_binding").recyclerView)

fun rows(list: RecyclerView): List<SwitchItemBinding2> {
    // Measuring and laying out at exactly 1080×1920 creates view holders.
    // findViewHolderForAdapterPosition returns null for a row not laid out, and casting that null
    // throws, so every row must fit on screen.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return (0 until (list.adapter as AlarmsAdapter).itemCount).map { (list.findViewHolderForAdapterPosition(it) as AlarmsAdapter.ViewHolder).binding }
}

/** Taps a row, which opens the edit form for that alarm. */
fun SpeakAlarmActivity.openRow(position: Int): ReminderFormBinding {
    click(rows()[position].container)
    // Read after the tap, because the row click is what fills "dialogBinding" with that alarm's
    // form.
    return field("dialogBinding")
}
