package com.lanrimex.smplr.smplralarm.repository.entity

/** Row of alarm_notification_table; weekDays is the comma-joined WeekDays names. */
data class AlarmNotificationEntity(
    val alarmNotificationId: Int,
    val hour: Int,
    val min: Int,
    val weekDays: String?,
    val isActive: Boolean,
    val infoPairs: String?,
    val speakAlarm: Boolean,
    val speakWeather: Boolean
)
