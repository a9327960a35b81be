/*
 * Relays reminder broadcasts inside the app. onReceive logs an analytics event named after the
 * incoming action and reads the title and body extras. For either reminder action it sends a fresh
 * Intent with the same action and extras through LocalBroadcastManager, so only receivers
 * registered in this process get it.
 */
package com.callanix.speakingclock.watchapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl

class ReminderBroadCast : BroadcastReceiver() {
    private var preference: AppPreference? = null

    override fun onReceive(context: Context, intent: Intent) {
        firebaseAnalytics("ReminderBroadCast_" + intent.action, "ReminderBroadCast_onReceive")
        preference = AppPreferenceImpl(context)
        val title = intent.getStringExtra("reminderAlertTitle")
        val body = intent.getStringExtra("reminderAlertBody")
        Log.d("reminderBroad", "title $title")
        Log.d("reminderBroad", "body $body")
        Log.d("reminderBroad", "action ${intent.action}")

        // Any other action, or a null one, stops after the analytics call and the logs. A missing
        // extra is read as null and forwarded as null.
        if(intent.action=="reminderTypeAlarm"){
            val intent= Intent()
            intent.setAction("reminderTypeAlarm")
            intent.putExtra("reminderAlertTitle",title)
            intent.putExtra("reminderAlertBody",body)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        if(intent.action=="reminderTypeNotification"){
            val intent=Intent()
            intent.setAction("reminderTypeNotification")
            intent.putExtra("reminderAlertTitle",title)
            intent.putExtra("reminderAlertBody",body)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
