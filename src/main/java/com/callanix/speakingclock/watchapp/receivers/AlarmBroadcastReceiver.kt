/*
 * Runs when a scheduled alarm fires and opens the screen that presents it. The alarm's request id
 * is saved under alarmRingingId, which records which alarm is ringing. A per-alarm preference then
 * chooses between the weather screen and the plain alarm screen, and both receive the speak type
 * from the AlarmText extra.
 */
package com.callanix.speakingclock.watchapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.callanix.speakingclock.watchapp.ui.activities.AlarmNotificationActivity
import com.callanix.speakingclock.watchapp.ui.activities.AlarmWeatherActivity
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.isFromReceiverOrService
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl

class AlarmBroadcastReceiver : BroadcastReceiver() {
    private var preferences: AppPreference? = null

    override fun onReceive(context: Context, intent: Intent) {
        firebaseAnalytics("AlarmBroadcastReceiver_${intent.action}","onReceive")
        val speakType = intent.getStringExtra("AlarmText") ?: CheckForImage.SPEAK_ALARM
        val alarmId = intent.getIntExtra("smplr_alarm_request_id", -1)
        preferences = AppPreferenceImpl(context)
        preferences?.setInt("alarmRingingId", alarmId)

        // The key joins the weather constant, an underscore and the alarm id, so alarm 7 reads its
        // own flag; a missing key counts as false.
        val activityIntent = if (preferences?.getBoolean(CheckForImage.IS_WEATHER_IS_DONE+"_"+alarmId, false) == true) Intent(
            context,
            AlarmWeatherActivity::class.java
        ).putExtra("keySpeakType", speakType).putExtra(isFromReceiverOrService(), true) else Intent(
            context,
            AlarmNotificationActivity::class.java
        ).putExtra("keySpeakType", speakType)
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // This assignment replaces all flags, leaving exactly NEW_TASK, which a non-activity
        // context needs in order to start an activity.
        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(activityIntent)
        Log.d("alarmBroad", "Alarm AlarmBroadcastReceiver with id: $alarmId")


    }

}
