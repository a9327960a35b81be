/*
 * Maps interval names, stored as strings, to repeat lengths and to the next aligned clock time,
 * and sends option messages to SpeakingClockService as local broadcasts. getIntervalMillis gives
 * the gap between alarms and getNextAlarmTime gives the first wall-clock instant. Both use the
 * same "INTERVAL_..." names, so a new interval needs a branch in each. The two broadcast helpers
 * build the same action and extra: one starts the service first and waits, and the other sends
 * only if the service is already running. The permission helper runs a callback only once
 * notifications are allowed on Android 13 and up.
 */
package com.callanix.speakingclock.watchapp.services.speaking_clock_service

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.callanix.speakingclock.watchapp.utils.Constants
import com.callanix.speakingclock.watchapp.utils.callPermission
import com.callanix.speakingclock.watchapp.utils.isMyServiceRunning
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Turns an interval name into milliseconds: 900000 is 15 minutes, 1800000 is 30 minutes and
 * 3600000 is one hour. The two-to-eleven-hour values come from Constants, and the 12 and 24 hour
 * ones come from AlarmManager. Null or any unmatched name falls to 60000, one minute, rather than
 * failing. Callers must match these strings exactly, including the three E's in the fifteen-minute
 * key, which getNextAlarmTime spells the same way.
 */
fun getIntervalMillis(interval: String?): Long {
    return when (interval) {
        "INTERVAL_FIFTEEEN" -> 900000L
        "INTERVAL_THIRTY" -> 1800000L
        "INTERVAL_ONE_HOUR" -> 3600000L
        "INTERVAL_TWO_HOUR" -> Constants().interval2Hr
        "INTERVAL_THREE_HOUR" -> Constants().interval3Hr
        "INTERVAL_FOUR_HOUR" -> Constants().interval4Hr
        "INTERVAL_FIVE_HOUR" -> Constants().interval5Hr
        "INTERVAL_SIX_HOUR" -> Constants().interval6Hr
        "INTERVAL_SEVEN_HOUR" -> Constants().interval7Hr
        "INTERVAL_EIGHT_HOUR" -> Constants().interval8Hr
        "INTERVAL_NINE_HOUR" -> Constants().interval9Hr
        "INTERVAL_TEN_HOUR" -> Constants().interval10Hr
        "INTERVAL_ELEVEN_HOUR" -> Constants().interval11Hr
        "INTERVAL_TWELVE_HOUR" -> AlarmManager.INTERVAL_HALF_DAY
        "INTERVAL_TWENTYFOUR_HOUR" -> AlarmManager.INTERVAL_DAY
        else -> 60000L
    }
}

/**
 * Lets Kotlin callers write activity.checkNotificationPermission { }. The JvmName is needed
 * because this extension and the two-argument function below compile to the same JVM signature.
 */
@JvmName("checkNotificationPermissionOverload")
fun Activity.checkNotificationPermission(callback: () -> Unit) = checkNotificationPermission(this, callback)

/**
 * On Android 13 (TIRAMISU) and up, asks for POST_NOTIFICATIONS through callPermission and passes
 * callback only as onGranted, so nothing here runs it on denial. On older versions there is no
 * runtime permission to ask for, and callback runs at once.
 */
fun checkNotificationPermission(activity: Activity, callback: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        activity.callPermission(permissions, onGranted = {
            callback.invoke()
        })
    } else {
        callback.invoke()
    }
}


/**
 * Returns the epoch millis of the next aligned tick after currentTime for the named interval. It
 * works on a clone, so the caller's Calendar is left unchanged. Hours set past 23 rely on
 * Calendar's lenient default to roll over, e.g. HOUR_OF_DAY 24 becomes 00:00 of the next date.
 * Null and names with no branch give 0L, which is not a future time.
 */
fun getNextAlarmTime(intervalString: String?, currentTime: Calendar = Calendar.getInstance()): Long {
    val alarmTime = currentTime.clone() as Calendar

    return when (intervalString) {
        "INTERVAL_THIRTY" -> {
            val currentMinute = currentTime.get(Calendar.MINUTE)
            // Minutes 0..29 go to :30 in this hour. Minutes 30..59 go to the top of the next hour,
            // e.g. 10:45 gives 11:00.
            if (currentMinute in 0..29) {
                alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY))
                alarmTime.set(Calendar.MINUTE, 30)
            } else {
                alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 1)
                alarmTime.set(Calendar.MINUTE, 0)
            }
            alarmTime.set(Calendar.SECOND, 0)
            alarmTime.timeInMillis
        }

        "INTERVAL_FIFTEEEN" -> {
            // Quarter-hour slots: 10:07 gives 10:15, 10:20 gives 10:30, 10:44 gives 10:45 and
            // 10:50 gives 11:00. A time exactly on a slot, such as 10:15, moves on to the next
            // one, 10:30.
            val currentMinute = currentTime.get(Calendar.MINUTE)
            when {
                currentMinute in 0..14 -> {
                    alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY))
                    alarmTime.set(Calendar.MINUTE, 15)
                }

                currentMinute in 15..29 -> {
                    alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY))
                    alarmTime.set(Calendar.MINUTE, 30)
                }

                currentMinute in 30..44 -> {
                    alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY))
                    alarmTime.set(Calendar.MINUTE, 45)
                }

                else -> {
                    alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 1)
                    alarmTime.set(Calendar.MINUTE, 0)
                }
            }
            alarmTime.set(Calendar.SECOND, 0)

            val alarmTimeMilli = alarmTime.timeInMillis
            // Debug logs of the chosen hour:minute:second and of the current epoch millis; they do
            // not affect the result.
            Log.d(
                "alarmTime",
                "${alarmTime.get(Calendar.HOUR_OF_DAY)}:${alarmTime.get(Calendar.MINUTE)}:${alarmTime.get(Calendar.SECOND)}"
            )
            Log.d("alarmTimeDifference", "${System.currentTimeMillis()}")

            // This explicit return leaves the function with the same value the other branches give
            // as the result of the when.
            return alarmTimeMilli
        }

        "INTERVAL_ONE_HOUR",
        "INTERVAL_TEN_HOUR",
        "INTERVAL_FIVE_HOUR",
        "INTERVAL_SEVEN_HOUR",
        "INTERVAL_NINE_HOUR",
        "INTERVAL_ELEVEN_HOUR" -> {
            // Any time past the hour moves to the next full hour, e.g. 9:20 gives 10:00. Only at
            // exactly the top of the hour is the current hour kept.
            if (currentTime.get(Calendar.MINUTE) > 0 || currentTime.get(Calendar.SECOND) > 0 ||
                currentTime.get(Calendar.MILLISECOND) > 0
            ) {
                alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 1)
            } else {
                alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY))
            }
            // The five, seven, nine, ten and eleven hour intervals share this branch, so their
            // first alarm is simply the next full hour rather than a multiple of the interval. The
            // spacing after that comes from getIntervalMillis.
            alarmTime.set(Calendar.MINUTE, 0)
            alarmTime.set(Calendar.SECOND, 0)
            alarmTime.timeInMillis
        }


        "INTERVAL_TWO_HOUR" -> {
            // Aligns to even hours: 14:xx gives 16:00 and 15:xx also gives 16:00. Minutes are not
            // checked, so exactly 14:00 gives 16:00 too.
            val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
            if (currentHour % 2 == 0) {
                alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 2)
            } else {
                alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 1)
            }
            alarmTime.set(Calendar.MINUTE, 0)
            alarmTime.set(Calendar.SECOND, 0)
            alarmTime.timeInMillis
        }

        "INTERVAL_THREE_HOUR" -> {
            // Moves to the next hour divisible by 3, with hour % 3 choosing how far to go. For
            // example, 10:xx has remainder 1 and gives 12:00, and 21:xx has remainder 0 and gives
            // 00:00 the next day.
            when (currentTime.get(Calendar.HOUR_OF_DAY) % 3) {
                0 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 3)
                1 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 2)
                else -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 1)
            }
            alarmTime.set(Calendar.MINUTE, 0)
            alarmTime.set(Calendar.SECOND, 0)
            alarmTime.timeInMillis
        }

        "INTERVAL_FOUR_HOUR" -> {
            // Same scheme for multiples of 4: 13:xx has remainder 1 and gives 16:00, and 22:xx has
            // remainder 2 and gives 00:00 the next day.
            when (currentTime.get(Calendar.HOUR_OF_DAY) % 4) {
                0 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 4)
                1 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 3)
                2 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 2)
                else -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 1)
            }
            alarmTime.set(Calendar.MINUTE, 0)
            alarmTime.set(Calendar.SECOND, 0)
            alarmTime.timeInMillis
        }

        "INTERVAL_EIGHT_HOUR" -> {
            // Goes to the next hour divisible by 8, so always 0, 8 or 16. For example, 9:xx has
            // remainder 1 and gives 16:00.
            when (currentTime.get(Calendar.HOUR_OF_DAY) % 8) {
                0 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 8)
                1 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 7)
                2 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 6)
                3 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 5)
                4 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 4)
                5 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 3)
                6 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 2)
                else -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 1)
            }
            alarmTime.set(Calendar.MINUTE, 0)
            alarmTime.set(Calendar.SECOND, 0)
            alarmTime.timeInMillis
        }

        "INTERVAL_SIX_HOUR" -> {
            // Goes to the next hour divisible by 6: 7:xx has remainder 1 and gives 12:00.
            // Remainder 5 falls to the else and adds one hour, so 23:xx gives 00:00 the next day.
            when (currentTime.get(Calendar.HOUR_OF_DAY) % 6) {
                0 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 6)
                1 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 5)
                2 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 4)
                3 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 3)
                4 -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 2)

                else -> alarmTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 1)
            }
            alarmTime.set(Calendar.MINUTE, 0)
            alarmTime.set(Calendar.SECOND, 0)
            alarmTime.timeInMillis
        }

        "INTERVAL_TWELVE_HOUR" -> {
            val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
            // Morning hours go to noon today and afternoon hours to the coming midnight, e.g. 9:40
            // gives 12:00 and 15:10 gives 00:00 tomorrow. Here the day is added explicitly instead
            // of relying on hour rollover.
            if (currentHour in 0..11) {
                alarmTime.set(Calendar.HOUR_OF_DAY, 12)
            } else {
                alarmTime.set(Calendar.HOUR_OF_DAY, 0)
                alarmTime.add(Calendar.DAY_OF_MONTH, 1)
            }

            alarmTime.set(Calendar.MINUTE, 0)
            alarmTime.set(Calendar.SECOND, 0)

            alarmTime.timeInMillis
        }

        "INTERVAL_TWENTYFOUR_HOUR" -> {
            // Always the coming midnight, so even exactly 00:00 gives midnight one day later.
            alarmTime.add(Calendar.DAY_OF_MONTH, 1)
            alarmTime.set(Calendar.HOUR_OF_DAY, 0)
            alarmTime.set(Calendar.MINUTE, 0)
            alarmTime.set(Calendar.SECOND, 0)
            alarmTime.timeInMillis
        }

        else -> {
            0L
        }
    }
}

/**
 * Sends the option as a local "SPEAKING_CLOCK_BROADCAST" in the "SPEAKING_CLOCK_BROADCAST_OPTION"
 * extra, first starting SpeakingClockService if it is not running. The work runs in a coroutine on
 * the main thread, so this function returns before the broadcast goes out. When the service has to
 * be started, the send comes about one second later.
 */
fun Activity.sendBroadCast(option: String) {
    val intent = Intent()
    intent.action = "SPEAKING_CLOCK_BROADCAST"
    intent.putExtra("SPEAKING_CLOCK_BROADCAST_OPTION", option)
    // This scope is created here and is not tied to the activity lifecycle, so the delay and the
    // send still run if the activity finishes first.
    CoroutineScope(Dispatchers.Main).launch {
        if (!isMyServiceRunning(this@sendBroadCast, SpeakingClockService::class.java)
        ) {
            val serviceIntent = Intent(this@sendBroadCast, SpeakingClockService::class.java)
            // ContextCompat uses startForegroundService on Android 8 and up and startService on
            // older versions.
            ContextCompat.startForegroundService(this@sendBroadCast, serviceIntent)
            // give the service time to register its receiver
            delay(1000)
        }
        LocalBroadcastManager.getInstance(this@sendBroadCast).sendBroadcast(intent)
    }
}

/**
 * Plain-function form for callers that pass the activity explicitly. The JvmName keeps it from
 * clashing with the extension below, which has the same JVM signature, and both forward to
 * sendBroadCast.
 */
@JvmName("sendBroadCastStartingServiceOverload")
fun sendBroadCastStartingService(activity: Activity, option: String) = activity.sendBroadCast(option)

fun Activity.sendBroadCastStartingService(option: String) = sendBroadCast(option)

@JvmName("sendBroadCastIfRunningOverload")
fun sendBroadCastIfRunning(context: Context, option: String) = context.sendBroadCastIfRunning(option)

/**
 * Uses the same action and extra as sendBroadCast, but sends only while SpeakingClockService is
 * already running. Otherwise the option is dropped and the service is never started. It takes a
 * Context, so callers do not need an Activity.
 */
fun Context.sendBroadCastIfRunning(option: String) {
    val intent = Intent()
    intent.action = "SPEAKING_CLOCK_BROADCAST"
    intent.putExtra("SPEAKING_CLOCK_BROADCAST_OPTION", option)
    if (isMyServiceRunning(this,
            SpeakingClockService::class.java
        )
    ) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
