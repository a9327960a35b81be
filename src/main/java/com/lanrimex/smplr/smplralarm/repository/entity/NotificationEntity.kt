package com.lanrimex.smplr.smplralarm.repository.entity

/** Row of notification_table. */
data class NotificationEntity(
    val notificationId: Int,
    val fkAlarmNotificationId: Int,
    val smallIcon: Int,
    val title: String?,
    val message: String?,
    val bigText: String?,
    val autoCancel: Boolean,
    val firstButton: String?,
    val secondButton: String?
)
