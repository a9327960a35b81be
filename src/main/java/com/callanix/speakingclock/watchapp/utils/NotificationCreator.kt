/*
 * Holds the channel, notification and action keys used across the app and builds notifications
 * from them. On API 26+ a channel must be created with createNotificationChannel before a
 * notification built by createNotification is posted to that channel ID.
 */
package com.callanix.speakingclock.watchapp.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat

@Keep
object NotificationCreator {
    const val CHANNEL_ID_SPEAK = "service_1096"
    const val CHANNEL_ID_CLAP = "service_1095"
    const val CHANNEL_ID_CAMERA = "service_1097"
    const val CHANNEL_ID_LOCK_SCREEN = "service_1094"
    const val ID_SPEAK = 1096
    const val ID_CLAP = 1095
    const val ID_CAMERA = 1097
    const val ID_LOCK_SCREEN = 1094
    /**
     * Several constants share values: the sensor IDs equal the speak ones and the reminder IDs
     * equal the camera ones, so each such pair shares a channel and a notification slot.
     */
    const val CHANNEL_ID_SENSOR = "service_1096"
    const val CHANNEL_ID_REMINDER = "service_1097"
    const val ID_SENSOR = 1096
    const val ID_REMINDER = 1097

    const val ACTION_NOTIFICATION_DISMISS = "action_notification_dismiss"
    const val ACTION_SNOOZE = "action_snooze"
    const val ACTION_DISMISS = "action_dismiss"
    const val HOUR = "hour"
    const val MINUTE = "minute"

    fun createNotification(
        context: Context,
        channelId: String,
        title: String,
        serviceText: String,
        icon: Int,
        pendingIntent: PendingIntent,

        ): Notification {
        // Auto-cancel removes the notification when its content intent is tapped; the high
        // priority applies only below API 26, where channels do not set importance.
        val buildNotification = NotificationCompat.Builder(context, channelId)
            .setContentText(serviceText)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentIntent(pendingIntent)
            .setOngoing(false)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        return buildNotification
    }

    fun createNotificationChannel(context: Context, channelId: String, name: String) {
        // Channels are created with low importance and no badge; creating a channel whose ID
        // already exists does not raise its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // config on API 26+ ONLY
            val channel = NotificationChannel(
                channelId, name, NotificationManager.IMPORTANCE_LOW
            )

                .apply {
                    setShowBadge(false)
                }

            val notificationManager =
                context.getSystemService(NotificationManager::class.java)

            notificationManager?.createNotificationChannel(channel)

        }
    }
}
