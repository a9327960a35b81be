/*
 * Checks the alarm library at two levels. The first is the next-occurrence calculation from a
 * fixed Wednesday: a time at or before now moves to the next day, and with week days the nearest
 * listed day is chosen. The second is the full path of setting alarms, calling the receiver and
 * cancelling: a one-time alarm is marked inactive after it fires, a repeating one stays active,
 * and cancelling removes the row. After each test the database singleton is closed and cleared, so
 * the next test opens a fresh one.
 */
package com.lanrimex.smplr.smplralarm

import android.app.AlarmManager
import android.content.Context
import com.lanrimex.smplr.smplralarm.apis.WeekDaysAPI
import com.lanrimex.smplr.smplralarm.extensions.getTimeExactForAlarmInMilliseconds
import com.lanrimex.smplr.smplralarm.models.WeekDays.*
import com.lanrimex.smplr.smplralarm.receivers.SmplrAlarmReceiver
import com.lanrimex.smplr.smplralarm.repository.AlarmNotificationDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SmplrAlarmTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() = resetAlarmDatabase()

    /** Wednesday 16 Dec 2026 at hh:mm. */
    private fun wed(hour: Int, minute: Int, plusDays: Int = 0): Calendar =
        Calendar.getInstance().apply { clear(); set(2026, Calendar.DECEMBER, 16 + plusDays, hour, minute) }

    @Test
    fun nextOccurrenceFollowsTimeAndWeekDays() {
        val now = wed(10, 0)
        fun next(h: Int, m: Int, vararg days: com.lanrimex.smplr.smplralarm.models.WeekDays) =
            now.getTimeExactForAlarmInMilliseconds(h, m, days.toList())
        assertEquals("later today", wed(10, 30).timeInMillis, next(10, 30))
        assertEquals("already past: tomorrow", wed(9, 0, 1).timeInMillis, next(9, 0))
        assertEquals("this very minute: tomorrow", wed(10, 0, 1).timeInMillis, next(10, 0))
        assertEquals("today's weekday, later", wed(11, 0).timeInMillis, next(11, 0, WEDNESDAY))
        assertEquals("today's weekday, past: a week on", wed(9, 0, 7).timeInMillis, next(9, 0, WEDNESDAY))
        // From Wednesday, Thursday comes before Sunday, so the listed order of days does not
        // decide the result.
        assertEquals("next listed day", wed(9, 0, 1).timeInMillis, next(9, 0, SUNDAY, THURSDAY))
        // From Wednesday, Sunday is four days on: Thursday, Friday, Saturday, Sunday.
        assertEquals("across the week end", wed(7, 0, 4).timeInMillis, next(7, 0, SUNDAY))

        // Friday is added twice but kept once, and the list comes back in week order rather than
        // call order.
        val days = WeekDaysAPI().apply { friday(); monday(); friday() }.weekDays
        assertEquals(listOf(MONDAY, FRIDAY), days)
        assertEquals(emptyList<Any>(), WeekDaysAPI().weekDays)
    }

    @Test
    fun firingReschedulesRepeatingAndEndsOneTimeAlarms() {
        // smplrAlarmSet returns the request id that is later used to fire and cancel the alarm.
        val once = context.smplrAlarmSet { hour { 6 }; min { 15 } }
        val daily = context.smplrAlarmSet { hour { 7 }; min { 0 }; weekdays { monday(); thursday() } }
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val now = Calendar.getInstance()
        assertEquals(
            listOf(now.getTimeExactForAlarmInMilliseconds(6, 15, emptyList()), now.getTimeExactForAlarmInMilliseconds(7, 0, listOf(MONDAY, THURSDAY))),
            alarms.scheduledAlarms.map { it.triggerAtTime }.sorted()
        )

        for (id in listOf(once, daily)) {
            // The receiver is called directly with the request id extra instead of through the
            // shadow AlarmManager.
            SmplrAlarmReceiver().onReceive(context, android.content.Intent().putExtra(SMPLR_ALARM_REQUEST_ID, id))
        }
        val dao = AlarmNotificationDatabase.getInstance(context).getDaoAlarmNotification()
        assertEquals(false, dao.getAlarmNotification(once)!!.isActive)
        assertEquals(true, dao.getAlarmNotification(daily)!!.isActive)

        // Cancelling deletes the repeating alarm's row, while the fired one-time alarm stays in
        // the table, marked inactive.
        context.smplrAlarmCancel { requestCode { daily } }
        assertEquals(listOf(once), dao.getAllAlarmNotification().map { it.alarmNotificationId })
    }
}

/** Closes the alarm database and forgets its single instance, as a process restart does. */
fun resetAlarmDatabase() {
    // The singleton lives in a private static field, so reflection is used to close it and set it
    // to null, and the next getInstance builds a new database.
    val field = AlarmNotificationDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as AlarmNotificationDatabase?)?.close()
    field.set(null, null)
}
