/*
 * Storage operations on notification channel rows: insert one (returning a Long) or several,
 * update, delete a row, delete by notification id, and list all.
 */
package com.lanrimex.smplr.smplralarm.repository.dao

import com.lanrimex.smplr.smplralarm.repository.entity.NotificationChannelEntity

abstract class DaoNotificationChannel {
    abstract fun insert(ent: NotificationChannelEntity): Long
    abstract fun insert(vararg ent: NotificationChannelEntity)
    abstract fun update(ent: NotificationChannelEntity)
    abstract fun delete(notRem: NotificationChannelEntity)
    abstract fun deleteNotificationBefore(notificationId: Int)
    abstract fun getNotificationChannel(): List<NotificationChannelEntity>
}
