/*
 * Runs once per due alarm, using the id extra that schedule put on the broadcast. It loads the
 * alarm row and any notification row, builds the notification from that row plus intents stored
 * under the same id, sends the stored received intent, then marks the row inactive or re-arms it.
 */
package com.lanrimex.smplr.smplralarm.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lanrimex.smplr.smplralarm.SMPLR_ALARM_REQUEST_ID
import com.lanrimex.smplr.smplralarm.apis.SmplrAlarmAPI
import com.lanrimex.smplr.smplralarm.repository.AlarmNotificationDatabase

/**
 * Fired by AlarmManager when an alarm is due: shows the alarm's notification (full-screen intent =
 * the app's receiverIntent), hands the app's alarmReceivedIntent on as a broadcast, then schedules
 * the next weekday or marks a one-time alarm inactive.
 */
class SmplrAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra(SMPLR_ALARM_REQUEST_ID, -1)
        val database = AlarmNotificationDatabase.getInstance(context)
        // With no extra the id is -1; with no row nothing is shown, sent or rescheduled.
        val alarm = database.getDaoAlarmNotification().getAlarmNotification(id) ?: return
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        // Without a notification row no notification is posted, but the received broadcast and the
        // rescheduling below still run.
        database.getDaoNotification().getNotificationById(id)?.let { notification ->
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Alarms", NotificationManager.IMPORTANCE_HIGH))
            }
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(notification.smallIcon)
                .setContentTitle(notification.title)
                .setContentText(notification.message)
                .setAutoCancel(notification.autoCancel)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
            if (!notification.bigText.isNullOrEmpty()) builder.setStyle(NotificationCompat.BigTextStyle().bigText(notification.bigText))
            SmplrAlarmAPI.storedIntent(context, "content", id)?.let {
                builder.setContentIntent(PendingIntent.getActivity(context, id, it, flags))
            }
            SmplrAlarmAPI.storedIntent(context, "receiver", id)?.let {
                // The offset keeps this PendingIntent apart from the content one when both intents
                // target the same activity: id 3 uses request code 100003.
                builder.setFullScreenIntent(PendingIntent.getActivity(context, id + FULL_SCREEN_OFFSET, it, flags), true)
            }
            SmplrAlarmAPI.storedIntent(context, "dismissed", id)?.let {
                builder.setDeleteIntent(PendingIntent.getBroadcast(context, id, it, flags))
            }
            SmplrAlarmAPI.storedIntent(context, "first", id)?.let {
                builder.addAction(0, notification.firstButton, PendingIntent.getBroadcast(context, id, it, flags))
            }
            SmplrAlarmAPI.storedIntent(context, "second", id)?.let {
                builder.addAction(0, notification.secondButton, PendingIntent.getBroadcast(context, id, it, flags))
            }
            // Posting under the alarm id replaces this alarm's previous notification instead of
            // stacking another.
            manager.notify(id, builder.build())
        }

        SmplrAlarmAPI.storedIntent(context, "received", id)?.let { context.sendBroadcast(it) }

        // A one-time alarm is kept but marked inactive; a repeating one is armed for its next
        // listed day counted from now, e.g. a Monday-only 07:00 alarm firing at 07:00 goes to the
        // following Monday, as today's 07:00 is no longer after now.
        if (alarm.weekDays.isNullOrEmpty()) {
            database.getDaoAlarmNotification().update(alarm.copy(isActive = false))
        } else {
            SmplrAlarmAPI.schedule(context, alarm)
        }
    }

    companion object {
        const val CHANNEL_ID = "smplr_alarm_channel"
        private const val FULL_SCREEN_OFFSET = 100000
    }
}
