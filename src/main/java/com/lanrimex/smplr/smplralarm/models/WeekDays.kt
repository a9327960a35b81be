package com.lanrimex.smplr.smplralarm.models

/** Days an alarm repeats on; value runs 1..7 from Sunday to Saturday, like Calendar.DAY_OF_WEEK. */
enum class WeekDays(val value: Int) {
    SUNDAY(1), MONDAY(2), TUESDAY(3), WEDNESDAY(4), THURSDAY(5), FRIDAY(6), SATURDAY(7)
}
