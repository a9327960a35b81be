/*
 * Schedules, updates and cancels alarms through the smplr alarm library, and relays the library's
 * alarm lists to observers through LiveData. initAlarmListListener must run before
 * requestAlarmList2, because it sets the lateinit request API that requestAlarmList2 uses. Answers
 * to that request arrive in the listener callback, which posts them into alarmList, and the UI
 * reads them through getAlarmListData. setFullScreenIntentAlarm builds the activity and receiver
 * intents and the notification button intents before handing them, with the schedule, to
 * smplrAlarmSet.
 */
package com.callanix.speakingclock.watchapp.classes

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.callanix.speakingclock.watchapp.receivers.ActionReceiver
import com.callanix.speakingclock.watchapp.receivers.AlarmBroadcastReceiver
import com.callanix.speakingclock.watchapp.ui.activities.AlarmNotificationActivity
import com.lanrimex.smplr.smplralarm.alarmNotification
import com.lanrimex.smplr.smplralarm.smplrAlarmCancel
import com.lanrimex.smplr.smplralarm.smplrAlarmChangeOrRequestListener
import com.lanrimex.smplr.smplralarm.smplrAlarmSet
import com.lanrimex.smplr.smplralarm.smplrAlarmUpdate
import com.lanrimex.smplr.smplralarm.apis.SmplrAlarmListRequestAPI
import com.lanrimex.smplr.smplralarm.models.ActiveAlarmList

import app.model.AlarmConfig
import app.model.AlarmSettings

class AlarmMenuViewModel : ViewModel() {
    /**
     * Kept private and mutable here; callers get it only as read-only LiveData from
     * getAlarmListData, so only the listener callback writes to it.
     */
    private val alarmList: MutableLiveData<ActiveAlarmList> = MutableLiveData()
    /**
     * Reading this before initAlarmListListener has run throws
     * UninitializedPropertyAccessException, as requestAlarmList2 does.
     */
    lateinit var smplrAlarmListRequestAPI: SmplrAlarmListRequestAPI


    /**
     * Sets smplrAlarmListRequestAPI and implements smplrAlarmChangeOrRequestListener,
     * which passes every received alarm list on to the alarm list live data
     */
    fun initAlarmListListener(applicationContext: Context): SmplrAlarmListRequestAPI{


        val alarmListRequest = applicationContext.smplrAlarmChangeOrRequestListener {
            // postValue hands the list to the main thread, so the callback may run on any thread;
            // if several lists arrive before the main thread runs, observers see only the last
            // one.
            alarmList.postValue(it)
        }
        smplrAlarmListRequestAPI = alarmListRequest
        return alarmListRequest
    }

    /**
     * Requests alarmList from smplrAlarm
     */
    fun requestAlarmList2() {
        // Does not return the list; the answer comes back asynchronously through the listener set
        // in initAlarmListListener.
        smplrAlarmListRequestAPI.requestAlarmList()
    }

    fun getAlarmListData(): LiveData<ActiveAlarmList>{
        return alarmList
    }

    /**
     * The requestCode selects which scheduled alarm the library cancels.
     */
    fun cancelAlarm(requestCode: Int, applicationContext: Context) {
        applicationContext.smplrAlarmCancel {
            requestCode { requestCode }
        }
    }

    /**
     * Returns the Int that smplrAlarmSet gives back for the new alarm; alarmData supplies the
     * notification text, icon, button labels, info pairs and speech flags.
     */
    fun setFullScreenIntentAlarm(hour: Int, minute: Int, weekInfo: AlarmSettings, context: Context, alarmData: AlarmConfig): Int {

        // Both intents target AlarmNotificationActivity; only receiverIntent gets the AlarmText
        // extra.
        val contentIntent =
            Intent(context, AlarmNotificationActivity::class.java)
        val receiverIntent =
            Intent(context, AlarmNotificationActivity::class.java)

        val alarmReceivedIntent = Intent(context, AlarmBroadcastReceiver::class.java)
        alarmReceivedIntent.putExtra("AlarmText", alarmData.alarmText)

        // The snooze intent carries the alarm's hour and minute as extras so ActionReceiver can
        // use them, while the dismiss and notification-dismissed intents carry only their action
        // strings.
        val snoozeIntent = Intent(context, ActionReceiver::class.java)
        snoozeIntent.action = "action_snooze"
        snoozeIntent.putExtra("hour", hour)
        snoozeIntent.putExtra("minute", minute)

        val dismissIntent = Intent(context, ActionReceiver::class.java)
        dismissIntent.action = "action_dismiss"

        val notificationDismissedIntent = Intent(context, ActionReceiver::class.java)
        notificationDismissedIntent.action = "action_notification_dismiss"

        receiverIntent.putExtra("AlarmText", alarmData.alarmText)

        val activeAlarmID = context.smplrAlarmSet {
            hour{ hour }
            min{ minute }
            contentIntent{ contentIntent }
            receiverIntent{ receiverIntent }
            alarmReceivedIntent{ alarmReceivedIntent }
            // Only the days whose flag is true are added; for example, with monday and friday true
            // and the rest false, only monday() and friday() are called.
            weekdays {
                if (weekInfo.monday) {
                    monday()
                }
                if (weekInfo.tuesday) {
                    tuesday()
                }
                if (weekInfo.wednesday) {
                    wednesday()
                }
                if (weekInfo.thursday) {
                    thursday()
                }
                if (weekInfo.friday) {
                    friday()
                }
                if (weekInfo.saturday) {
                    saturday()
                }
                if (weekInfo.sunday) {
                    sunday()
                }
            }
            notification {
                alarmNotification {
                    smallIcon { alarmData.smallIcon }
                    title { alarmData.title }
                    message { alarmData.message }
                    bigText { alarmData.bigText }
                    autoCancel { true }
                    notificationDismissedIntent { notificationDismissedIntent }
                    firstButtonText { alarmData.firstButton }
                    secondButtonText { alarmData.secondButton }
                    // The first button is wired to snooze and the second to dismiss, whatever
                    // labels alarmData gives them.
                    firstButtonIntent { snoozeIntent }
                    secondButtonIntent { dismissIntent }
                }
            }
            infoPairs { alarmData.infoPairs }

            speakAlarm { alarmData.speakAlarm }
            speakWeather { alarmData.speakWeather }
        }

        return activeAlarmID
    }


    /**
     * Sends only the time, weekdays, active flag and speech flags for the alarm with this
     * requestCode; intents, notification content and info pairs are not passed here.
     */
    fun updateAlarm(requestCode: Int, hour: Int, minute: Int, weekInfo: AlarmSettings, isActive: Boolean,
                    context: Context, speakAlarm: Boolean, speakWeather: Boolean){
        context.smplrAlarmUpdate {
            requestCode {
                requestCode
            }
            hour {
                hour
            }
            min {
                minute
            }
            weekdays { if(weekInfo.monday){
                monday()
            }
                if(weekInfo.tuesday){
                    tuesday()
                }
                if(weekInfo.wednesday){
                    wednesday()
                }
                if(weekInfo.thursday){
                    thursday()
                }
                if(weekInfo.friday){
                    friday()
                }
                if(weekInfo.saturday){
                    saturday()
                }
                if(weekInfo.sunday){
                    sunday()
                }
            }
            isActive {
                isActive
            }
            speakAlarm { speakAlarm }
            speakWeather { speakWeather }
        }
    }
}
