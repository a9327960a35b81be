package com.lanrimex.smplr.smplralarm.repository.entity

/** Row of notification_channel_table. */
data class NotificationChannelEntity(
    val channelId: Int,
    val fkAlarmNotificationId: Int,
    val importance: Int,
    val showBadge: Boolean,
    val name: String?,
    val description: String?
)
