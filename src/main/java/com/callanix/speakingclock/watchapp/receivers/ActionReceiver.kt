/*
 * Handles taps on alarm notification actions. Snooze cancels the notification and sets a new alarm
 * one minute after the hour and minute carried in the intent. Dismiss only cancels the
 * notification, and a swiped-away notification is only logged. Missing hour or minute extras fall
 * back to the current clock time, which is read from a Calendar each time a broadcast arrives.
 */
package com.callanix.speakingclock.watchapp.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.lanrimex.smplr.smplralarm.smplrAlarmSet
import java.util.Calendar

class ActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        firebaseAnalytics("ActionReceiver_"+intent.action,"ActionReceiver_onReceive")
        Log.d("alarmc", " ActionReceiver --> call")
        // This is -1 when the intent carries no notification id.
        val notificationId = intent.getIntExtra("smplr_alarm_notification_id", -1)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val currentTime = currentTime()

        if (intent.action == "action_snooze") {

            val pairTime = Pair(
                intent.getIntExtra("hour", currentTime.first),
                intent.getIntExtra("minute", currentTime.second)
            )
            val timeSnooze = computeSnoozeTime(
                pairTime.first,
                pairTime.second
            )
            Log.d(
                "alarmc",
                " Moin --> ACTION_SNOOZE"
            )
            manager.cancel(notificationId)
            smplrAlarmSet(context) {

                // The alarm library builder takes hour and minute as lambdas, and both return the
                // precomputed snooze time.
                hour(fun (
                ): Int = timeSnooze.first)

                min(fun (
                ): Int = timeSnooze.second)

            }


        }

        if (intent.action == "action_dismiss") {
            Log.d(
                "alarmc",
                " Moin --> ACTION_DISMISS $notificationId"
            )
            manager.cancel(notificationId)

        }


        if (intent.action == "action_notification_dismiss") {
            Log.d(
                "alarmc", " Moin --> Dismissed notification: $notificationId"
            )

        }

    }

    /**
     * Hour of day runs from 0 to 23, so the fallback matches the range computeSnoozeTime expects.
     */
    private fun currentTime(): Pair<Int, Int> {
        val now = Calendar.getInstance()
        return Pair(
            now[Calendar.HOUR_OF_DAY],
            now[Calendar.MINUTE]
        )
    }

    // Adds one minute, wrapping past the hour and past midnight
    private fun computeSnoozeTime(hour: Int, minute: Int): Pair<Int, Int> {
        var localHour = hour
        var localMin = minute
        localMin += 1
        // Only an exact 60 rolls over: 10:59 becomes 11:00, and 23:59 becomes hour 24, which the
        // next check turns into 0:00.
        if (localMin == 60) {
            localMin -= 60
            localHour++
        }


        if (localHour > 23) {
            localHour = 0
        }

        return Pair(localHour, localMin)
    }

}
