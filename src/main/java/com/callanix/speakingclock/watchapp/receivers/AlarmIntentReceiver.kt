/*
 * Turns system broadcasts for scheduled speaking events into in-process broadcasts. Time requests
 * are resent through LocalBroadcastManager with skip_interval set and the time speak type. They go
 * either under the ActionSpeaking action directly or wrapped in SPEAKING_CLOCK_BROADCAST with
 * ActionSpeaking as the option. Date and battery requests go to sendBroadCastIfRunning with
 * SPEAK_DATE or SPEAK_PERCENTAGE. Unmatched actions do nothing, and any exception is logged
 * instead of thrown.
 */
package com.callanix.speakingclock.watchapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.callanix.speakingclock.watchapp.services.speaking_clock_service.sendBroadCastIfRunning
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics

class AlarmIntentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("SayTimeService", "onReceive: " + intent.action)
        try {
            firebaseAnalytics("AlarmIntentReceiver_"+intent.action,"onReceive")
            // A null action matches no branch and falls through silently.
            when (intent.action) {
                "ActionSpeaking" -> {
                    Log.d("SayTimeService", "start action " + intent.action)
                    val notificationIntent = Intent()
                    notificationIntent.action = "ActionSpeaking"
                    notificationIntent
                        .putExtra("skip_interval", true)
                        .putExtra("keySpeakType", "speakTypeTime")
                    // Local broadcasts reach only receivers registered in this app's process.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(notificationIntent)
                    Log.d("SayTimeService", "start onReceiver")
                }
                "addAlarmTimeSpeaking" -> {
                    Log.d("SayTimeService", "start action " + intent.action)
                    val notificationIntent = Intent()
                    notificationIntent.action = "SPEAKING_CLOCK_BROADCAST"
                    notificationIntent
                        .putExtra("SPEAKING_CLOCK_BROADCAST_OPTION", "ActionSpeaking")
                        .putExtra("skip_interval", true)
                        .putExtra("keySpeakType", "speakTypeTime")
                    // Unlike the branch above, the action here is SPEAKING_CLOCK_BROADCAST, and
                    // the requested work travels in the option extra.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(notificationIntent)
                    Log.d("SayTimeService", "start onReceiver")
                }
                "addAlarmDateSpeaking" -> {
                    Log.d("SayTimeService", "start action " + intent.action)
                    sendBroadCastIfRunning(context, "SPEAK_DATE")

                }
                "ADD_PERCENT_BATTERY_SPEAK" ->{
                    Log.d("SayTimeService", "start ADD_PERCENT_BATTERY_SPEAK")
                    sendBroadCastIfRunning(context, "SPEAK_PERCENTAGE")
                }
            }
        } catch (e: Exception) {
            Log.e("SayTimeAlarmIntentReceiver", "Error during alarm.", e)
        }
    }
}
