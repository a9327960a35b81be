package com.lanrimex.smplr.smplralarm.extensions

import com.lanrimex.smplr.smplralarm.models.WeekDays
import java.util.Calendar

/** Next moment after this one at hour:minute, on one of weekDays when any are given. */
fun Calendar.getTimeExactForAlarmInMilliseconds(hour: Int, minute: Int, weekDays: List<WeekDays>): Long {
    val next = clone() as Calendar
    next.set(Calendar.HOUR_OF_DAY, hour)
    next.set(Calendar.MINUTE, minute)
    next.set(Calendar.SECOND, 0)
    next.set(Calendar.MILLISECOND, 0)
    if (!next.after(this)) next.add(Calendar.DAY_OF_YEAR, 1)
    if (weekDays.isNotEmpty()) {
        while (WeekDays.values()[next.get(Calendar.DAY_OF_WEEK) - 1] !in weekDays) next.add(Calendar.DAY_OF_YEAR, 1)
    }
    return next.timeInMillis
}
