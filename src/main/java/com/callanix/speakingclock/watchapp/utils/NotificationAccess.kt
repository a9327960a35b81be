package com.callanix.speakingclock.watchapp.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.provider.Settings

/**
 * Only opens the system settings screen when policy access is missing. It does nothing when access
 * is already granted.
 */
fun Activity.changeDoNotDisturbStateAndVolume() {
    val audioManager = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val notificationManager =
        this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Request Do Not Disturb permission if it is not granted yet
    if (!notificationManager.isNotificationPolicyAccessGranted) {
        startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
    }
}

fun isDoNotDisturbEnabled(context: Context): Boolean {
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Any other filter counts as off. That includes INTERRUPTION_FILTER_ALL and
    // INTERRUPTION_FILTER_UNKNOWN.
    val filter = notificationManager.currentInterruptionFilter

    // Do Not Disturb is on when only priority, no or only alarm interruptions are allowed
    return filter == NotificationManager.INTERRUPTION_FILTER_PRIORITY ||
            filter == NotificationManager.INTERRUPTION_FILTER_NONE ||
            filter == NotificationManager.INTERRUPTION_FILTER_ALARMS
}
