package com.example.adssdk.fcm

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import notification.NotificationModel

/** Shows each push message as the custom notification built by NotificationUtils. */
open class FCMService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val model = NotificationModel(
            title = data["title"] ?: message.notification?.title,
            body = data["body"] ?: message.notification?.body,
            iconUrl = data["icon"],
            imageUrl = data["image"] ?: message.notification?.imageUrl?.toString(),
            url = data["url"]
        )
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationUtils.buildCustomNotification(this, manager, CHANNEL_ID, "Notifications", "Push messages", model) {
            manager.notify(System.currentTimeMillis().toInt(), it.build())
        }
    }

    override fun onNewToken(token: String) {
        Log.d("FCMService", "onNewToken: $token")
    }

    companion object {
        const val CHANNEL_ID = "fcm_channel"
    }
}
