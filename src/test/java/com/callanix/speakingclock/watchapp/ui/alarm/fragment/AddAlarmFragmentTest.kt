/*
 * Tests the alarm tab (AddAlarmFragment) inside ReminderActivity, using the shared helpers from
 * SpeakAlarmActivityTest. It adds two alarms, one daily and one weekend-only. Both alarms are
 * edited through the fragment's single reusable dialogBinding form, and the check is that an
 * off-mode change on one row doesn't show up on the other. It then toggles the second alarm off
 * and on, resumes the activity, and checks that both rows keep their times and days.
 */
package com.callanix.speakingclock.watchapp.ui.alarm.fragment

import app.databinding.RecyclerListBinding
import app.databinding.ReminderFormBinding
import app.di.StringIds
import com.callanix.speakingclock.watchapp.ui.activities.ReminderActivity
import com.lanrimex.smplr.smplralarm.resetAlarmDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Reminders screen's alarm tab. */
@RunWith(RobolectricTestRunner::class)
class AddAlarmFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = prepareAlarmScreen()

    @After
    fun tearDown() = resetAlarmDatabase()

    @Test
    fun eachAlarmKeepsItsOwnOffModeAndDaysWhenEditedOrToggled() {
        val hub = Robolectric.buildActivity(ReminderActivity::class.java).setup()
        val tab = hub.get().supportFragmentManager.fragments.first { it is AddAlarmFragment }
        // The fragment's private "binding" is read by reflection.
        val list = tab.field<RecyclerListBinding>("binding")
        addAlarm(list.iconView, tab, 7, 30, weekendOnly = false)
        addAlarm(list.iconView, tab, 9, 0, weekendOnly = true)

        click(rows(list.list)[0].container)
        // The form is read once, after opening row 0; later rows reuse the same binding object, so
        // it shows whichever row was opened last.
        val form = tab.field<ReminderFormBinding>("dialogBinding")
        click(form.valueText) // off by shaking
        // The subtitleText tap ends the edit before another row is opened.
        click(form.subtitleText)
        click(rows(list.list)[1].container)
        // Row 1 must still show the general option, so row 0's change stayed on row 0.
        assertEquals(app.getString(StringIds.generalOption), form.hintText.text.toString())
        click(form.subtitleText)
        click(rows(list.list)[0].container)
        assertEquals(app.getString(StringIds.shakeOption), form.hintText.text.toString())
        click(form.subtitleText)

        // Two taps switch row 1 off and back on; its weekend days must survive both.
        click(rows(list.list)[1].toggleSwitch)
        click(rows(list.list)[1].toggleSwitch)
        hub.pause().resume()
        idle(300)
        // Row 1 was added weekend-only, so its days read "SUN, SAT".
        assertEquals(listOf("7:30" to "SUN, MON, TUE, WED, THU, FRI, SAT", "9:00" to "SUN, SAT"),
            rows(list.list).map { it.value1.text.toString() to it.label2.text.toString() })
    }
}
