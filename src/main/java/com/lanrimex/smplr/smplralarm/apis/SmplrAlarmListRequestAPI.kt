/*
 * Maps each stored alarm row to an AlarmItem, turning the day text into a list and a null info
 * text into an empty string, and passes the whole list to the listener in one call.
 */
package com.lanrimex.smplr.smplralarm.apis

import android.content.Context
import com.lanrimex.smplr.smplralarm.models.ActiveAlarmList
import com.lanrimex.smplr.smplralarm.models.AlarmItem
import com.lanrimex.smplr.smplralarm.models.WeekDays
import com.lanrimex.smplr.smplralarm.repository.AlarmNotificationDatabase

/** Reads the stored alarms and hands them to the listener. */
class SmplrAlarmListRequestAPI(private val context: Context) {
    internal var alarmListChangeOrRequestedListener: ((ActiveAlarmList) -> Unit)? = null

    fun requestAlarmList() {
        val rows = AlarmNotificationDatabase.getInstance(context).getDaoAlarmNotification().getAllAlarmNotification()
        val items = rows.map {
            AlarmItem(
                it.alarmNotificationId, it.hour, it.min, weekDaysOf(it.weekDays), it.isActive,
                it.infoPairs ?: "", it.speakAlarm, it.speakWeather
            )
        }
        alarmListChangeOrRequestedListener?.invoke(ActiveAlarmList(items))
    }

    companion object {
        /**
         * MONDAY,FRIDAY gives [MONDAY, FRIDAY]; null or empty text gives an empty list; a name
         * that is not a WeekDays constant makes valueOf throw.
         */
        fun weekDaysOf(text: String?): List<WeekDays> =
            text.orEmpty().split(",").filter { it.isNotBlank() }.map { WeekDays.valueOf(it) }
    }
}
