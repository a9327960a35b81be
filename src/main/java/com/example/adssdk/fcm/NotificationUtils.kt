/*
 * Builds a push notification with custom collapsed and expanded layouts from a NotificationModel
 * and hands the unposted builder to a caller-supplied callback. buildCustomNotification registers
 * the channel first, then fills both RemoteViews on a background coroutine. Images are fetched on
 * the IO dispatcher, and a view is hidden when its URL is empty or loading returns null. Empty
 * title or body text hides that text view. Tapping opens the model's url, or otherwise the
 * activity returned by ImageLoader.activityClass().
 */
package com.example.adssdk.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loader.ImageLoader
import notification.NotificationModel
import res.R

object NotificationUtils {

    // Opens the given link, or the app's activity when there is none.
    private fun buildContentIntent(context: Context, url: String?): PendingIntent? {
        val intent: Intent
        if (!url.isNullOrEmpty()) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } else {
            // With no url and no activity class, this returns null, and the notification is built
            // without a tap action.
            val cls = ImageLoader.activityClass() ?: return null
            intent = Intent(context, cls)
        }
        // NEW_TASK is needed to start an activity from a non-activity context such as a messaging
        // service.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and later.
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private suspend fun loadNotificationIcon(
        context: Context,
        url: String?,
        views: RemoteViews
    ): Bitmap? {
        if (url.isNullOrEmpty()) {
            views.setViewVisibility(R.id.notification_icon, View.GONE)
            return null
        }
        // A null bitmap hides the icon, so the layout does not keep empty space for a failed
        // download.
        return withContext(Dispatchers.IO) { ImageLoader.loadBitmap(context, url) }
            ?.also { views.setImageViewBitmap(R.id.notification_icon, it) }
            ?: run {
                views.setViewVisibility(R.id.notification_icon, View.GONE)
                null
            }
    }

    private suspend fun loadNotificationImage(
        context: Context,
        url: String?,
        views: RemoteViews
    ): Bitmap? {
        if (url.isNullOrEmpty()) {
            views.setViewVisibility(R.id.notification_image, View.GONE)
            return null
        }
        // Works like the icon loader, but only the expanded layout calls it.
        return withContext(Dispatchers.IO) { ImageLoader.loadBitmap(context, url) }
            ?.also { views.setImageViewBitmap(R.id.notification_image, it) }
            ?: run {
                views.setViewVisibility(R.id.notification_image, View.GONE)
                null
            }
    }

    private fun bindTitleText(text: String?, views: RemoteViews) {
        // A null or empty title collapses the view instead of showing a blank line.
        if (text.isNullOrEmpty()) {
            views.setViewVisibility(R.id.notification_title, View.GONE)
        } else {
            views.setTextViewText(R.id.notification_title, text)
        }
    }

    private fun bindBodyText(text: String?, views: RemoteViews) {
        if (text.isNullOrEmpty()) {
            views.setViewVisibility(R.id.notification_body, View.GONE)
        } else {
            views.setTextViewText(R.id.notification_body, text)
        }
    }


    fun buildCustomNotification(
        context: Context,
        notificationManager: NotificationManager,
        channelID: String,
        channelName: String,
        channelDesc: String,
        model: NotificationModel,
        callback: (NotificationCompat.Builder) -> Unit,
    ) {
        // NotificationChannel exists only from API 26; on older versions the builder ignores the
        // channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(notificationManager, channelID, channelName, channelDesc)
        }

        // The callback runs on a Default dispatcher thread, after both image downloads have
        // finished or failed.
        CoroutineScope(Dispatchers.Default).launch {
            Log.d("FcmHelper", "creating collapsed layout")
            val small = RemoteViews(context.packageName, R.layout.notification_collapsed)
            loadNotificationIcon(context, model.iconUrl, small)
            bindBodyText(model.body, small)
            bindTitleText(model.title, small)

            Log.d("FcmHelper", "creating expanded layout")
            val big = RemoteViews(context.packageName, R.layout.notification_expanded)
            // Each layout loads the icon separately, so the icon URL is fetched twice per
            // notification.
            loadNotificationIcon(context, model.iconUrl, big)
            loadNotificationImage(context, model.imageUrl, big)
            bindBodyText(model.body, big)
            bindTitleText(model.title, big)

            val contentIntent = buildContentIntent(context, model.url)

            val builder = NotificationCompat.Builder(context, channelID)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.notification_small_icon)
                .setDefaults(0)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(small)
                .setCustomBigContentView(big)
                .setContentIntent(contentIntent)
            callback(builder)
        }
    }

    /**
     * Creating a channel whose ID already exists only updates its name and description; the
     * importance, lights and vibration stay as first set.
     */
    fun ensureChannel(
        notificationManager: NotificationManager,
        channelID: String,
        channelName: String,
        channelDesc: String,

    ) {
        val channel =
            NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        channel.apply {
            description = channelDesc
            enableLights(true)
            lightColor = Color.BLUE
            // The pattern alternates off and on durations in milliseconds: no delay, vibrate 1000,
            // pause 500, vibrate 1000.
            vibrationPattern = longArrayOf(0, 1000, 500, 1000)
        }
        notificationManager.createNotificationChannel(channel)
    }
}
