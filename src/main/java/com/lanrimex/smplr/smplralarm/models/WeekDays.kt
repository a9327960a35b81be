package com.lanrimex.smplr.smplralarm.models

/** Days an alarm repeats on; value runs 1..7 from Monday to Sunday. */
enum class WeekDays(val value: Int) {
    SUNDAY(7), MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6)
}
