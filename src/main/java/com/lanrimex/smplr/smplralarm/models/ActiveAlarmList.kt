/*
 * Wraps the alarm list that SmplrAlarmListRequestAPI hands to its listener.
 */
package com.lanrimex.smplr.smplralarm.models

data class ActiveAlarmList(val alarmItems: List<AlarmItem>)
