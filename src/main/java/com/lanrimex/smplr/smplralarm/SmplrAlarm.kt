package com.lanrimex.smplr.smplralarm

import android.content.Context
import com.lanrimex.smplr.smplralarm.apis.AlarmNotificationAPI
import com.lanrimex.smplr.smplralarm.apis.SmplrAlarmAPI
import com.lanrimex.smplr.smplralarm.apis.SmplrAlarmListRequestAPI
import com.lanrimex.smplr.smplralarm.models.ActiveAlarmList

/** Flags the app sets around its alarm-list requests (1 = on), e.g. while the weather alarm screen runs. */
var SPEAK_ALARM_DB = 0
var SPEAK_ALARM_WEATHER = 0

/** Extras put on the intents handed back when an alarm goes off. */
const val SMPLR_ALARM_NOTIFICATION_ID = "smplr_alarm_notification_id"
const val SMPLR_ALARM_REQUEST_ID = "smplr_alarm_request_id"

/** Sets an alarm and returns its id (the request code). */
@JvmName("smplrAlarmSetFor")
fun smplrAlarmSet(context: Context, lambda: SmplrAlarmAPI.() -> Unit): Int =
    SmplrAlarmAPI(context).apply(lambda).setAlarm()

fun Context.smplrAlarmSet(lambda: SmplrAlarmAPI.() -> Unit): Int = smplrAlarmSet(this, lambda)

/** Changes the alarm named by requestCode; only the values given are changed. */
fun Context.smplrAlarmUpdate(lambda: SmplrAlarmAPI.() -> Unit) = SmplrAlarmAPI(this).apply(lambda).updateAlarm()

/** Cancels and deletes the alarm named by requestCode. */
fun Context.smplrAlarmCancel(lambda: SmplrAlarmAPI.() -> Unit) = SmplrAlarmAPI(this).apply(lambda).removeAlarm()

fun alarmNotification(lambda: AlarmNotificationAPI.() -> Unit): AlarmNotificationAPI = AlarmNotificationAPI().apply(lambda)

/** Returns the API whose requestAlarmList() hands the stored alarms to listener. */
fun Context.smplrAlarmChangeOrRequestListener(listener: (ActiveAlarmList) -> Unit): SmplrAlarmListRequestAPI =
    SmplrAlarmListRequestAPI(this).apply { alarmListChangeOrRequestedListener = listener }
