/*
 * App-facing alarm; requestId is the id that update and cancel take.
 */
package com.lanrimex.smplr.smplralarm.models

data class AlarmItem(
    val requestId: Int,
    var hour: Int,
    var minute: Int,
    val weekDays: List<WeekDays>,
    val isActive: Boolean,
    val infoPairs: String,
    val speakAlarm: Boolean,
    val speakWeather: Boolean
)
