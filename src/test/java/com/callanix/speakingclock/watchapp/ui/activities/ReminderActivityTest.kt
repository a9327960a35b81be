/*
 * Tests the reminder tab of ReminderActivity end to end. Reminders are created in CreateNote,
 * listed from a Cursor-backed adapter and scheduled through AlarmManager. They are edited in
 * EditReminderActivity, deleted through a long-press dialog and shown in ViewReminderActivity, and
 * a reminder with an empty title is refused. reminderTab must run first in each test because it
 * sets hub, which refresh pauses and resumes to reload the list. Exact alarms are allowed before
 * each test so scheduling can succeed.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.app.AlarmManager
import android.content.Intent
import android.database.Cursor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding.ButtonPanelBinding
import app.databinding.EventFormBinding
import app.databinding.EventFormCompactBinding
import app.databinding.SettingsRowBinding
import app.di.StringIds
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.ReminderAlertFragment
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReminderActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by reminderTab; calling refresh before it throws UninitializedPropertyAccessException.
     */
    private lateinit var hub: ActivityController<ReminderActivity>

    @Before
    fun exactAlarmsAllowed() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    /**
     * Clears the click guard and lets two seconds pass before the tap, then runs everything the
     * tap queued.
     */
    private fun click(view: View) {
        mLastClickTime = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The content view's first child is the layout root that the generated bindings attach to.
     */
    private fun root(activity: android.app.Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** ReminderActivity on its reminder tab; returns the list row binding. */
    private fun reminderTab(): SettingsRowBinding {
        hub = Robolectric.buildActivity(ReminderActivity::class.java).setup()
        // Selects page 1 of the pager, and the idle lets that page's fragment attach before it is
        // looked up.
        hub.get().findViewById<androidx.viewpager.widget.ViewPager>(com.callanix.speakingclock.watchapp.R.id.viewPager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // first() throws NoSuchElementException if no ReminderAlertFragment is attached.
        val fragment = hub.get().supportFragmentManager.fragments.first { it is ReminderAlertFragment }
        return SettingsRowBinding.bind(fragment.requireView())
    }

    private fun refresh(list: SettingsRowBinding): List<String> {
        // The pause and resume make the tab reload. Each row view is then built with no recycled
        // view, and its text1 is read.
        hub.pause().resume()
        val adapter = list.listView.adapter
        return (0 until adapter.count).map {
            adapter.getView(it, null, list.listView).findViewById<TextView>(android.R.id.text1).text.toString()
        }
    }

    /** Taps "add", fills CreateNote and saves; returns the CreateNote activity. */
    private fun create(list: SettingsRowBinding, title: String, notification: Boolean): CreateNote {
        click(list.iconEnd)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CreateNote::class.java.name, intent.component?.className)
        val note = Robolectric.buildActivity(CreateNote::class.java, intent).setup().get()
        val form = EventFormBinding.bind(root(note))
        form.notesInput.setText(title)
        // DatePicker months count from zero, so (2035, 5, 1) is 1 June 2035.
        form.datePicker.updateDate(2035, 5, 1)
        (if (notification) form.radioTwo else form.radioOne).run { isPressed = true; performClick() }
        // avatarImage is the save control; on success the activity finishes.
        click(form.avatarImage)
        return note
    }

    /**
     * Maps every scheduled alarm to the action of the intent saved in its PendingIntent.
     */
    private fun scheduledActions() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .map { shadowOf(it.operation).savedIntent.action }

    @Test
    fun twoCreatedRemindersAreListedAndScheduled() {
        val list = reminderTab()
        assertTrue(create(list, "Dentist", notification = false).isFinishing)
        assertTrue(create(list, "Call mum", notification = true).isFinishing)

        // The reminder created second is listed first.
        assertEquals(listOf("Call mum", "Dentist"), refresh(list))
        val rows = list.listView.adapter
        // Column 3 of each row's cursor holds the type text: "Notify" for the notification
        // reminder and "Alert" for the other, in list order.
        assertEquals(listOf("Notify", "Alert"), (0 until rows.count).map { (rows.getItem(it) as Cursor).getString(3) })
        assertEquals(setOf("reminderTypeAlarm", "reminderTypeNotification"), scheduledActions().toSet())
    }

    @Test
    fun editingChangesTheReminderAndDeletingRemovesIt() {
        val list = reminderTab()
        create(list, "Dentist", notification = false)
        create(list, "Gym", notification = false)
        refresh(list)

        // Position 1 is "Dentist", created first and so listed second, as the next assertion
        // confirms.
        list.listView.performItemClick(null, 1, list.listView.adapter.getItemId(1))
        val edit = Robolectric.buildActivity(EditReminderActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val form = EventFormCompactBinding.bind(root(edit))
        assertEquals("Dentist", form.notesInput.text.toString())
        form.notesInput.setText("Dentist at 9")
        // Moves the reminder to 2 June 2035.
        form.datePicker.updateDate(2035, 5, 2)
        click(form.avatarImage)
        assertEquals(listOf("Gym", "Dentist at 9"), refresh(list))
        assertEquals(3, scheduledActions().size)

        // Calls the long-click listener directly on row 0, "Gym", then confirms the deletion with
        // the dialog's positive button.
        list.listView.onItemLongClickListener.onItemLongClick(list.listView, null, 0, list.listView.adapter.getItemId(0))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Dentist at 9"), refresh(list))
    }

    @Test
    fun aReminderEditedTwiceRingsWithTheLastTitle() {
        val list = reminderTab()
        create(list, "Dentist", notification = false)
        // Row 0 is edited twice, and refresh runs first each time so getItemId reads the current
        // cursor.
        for (title in listOf("Dentist at 9", "Dentist at 10")) {
            refresh(list)
            list.listView.performItemClick(null, 0, list.listView.adapter.getItemId(0))
            val edit = Robolectric.buildActivity(EditReminderActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            EventFormCompactBinding.bind(root(edit)).run { notesInput.setText(title); datePicker.updateDate(2035, 5, 2); click(avatarImage) }
        }
        val titles = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent.getStringExtra("reminderAlertTitle") }
        // Only the latest title may remain in any scheduled alarm's "reminderAlertTitle" extra.
        assertTrue(titles.toString(), "Dentist at 10" in titles && "Dentist at 9" !in titles)
    }

    @Test
    fun viewingShowsTheReminder() {
        val list = reminderTab()
        create(list, "Dentist", notification = true)
        refresh(list)
        // The row id is passed to ViewReminderActivity under the key read from reminderIdKey.
        val id = list.listView.adapter.getItemId(0)

        val view = Robolectric.buildActivity(
            ViewReminderActivity::class.java,
            Intent(app, ViewReminderActivity::class.java).putExtra(app.getString(StringIds.reminderIdKey), id)
        ).setup().get()
        assertEquals("Dentist", ButtonPanelBinding.bind(root(view)).messageText.text.toString())
    }

    @Test
    fun anEmptyTitleIsRefused() {
        val list = reminderTab()
        // With an empty title, CreateNote must stay open, show emptyTitleError on the input, and
        // add or schedule nothing.
        val note = create(list, "", notification = false)

        assertFalse(note.isFinishing)
        assertEquals(app.getString(StringIds.emptyTitleError), EventFormBinding.bind(root(note)).notesInput.error)
        assertEquals(emptyList<String>(), refresh(list))
        assertEquals(0, scheduledActions().size)
    }
}
