/*
 * Storage operations on notification rows: insert one (returning a Long) or many, update, delete a
 * row, delete by a notification id, list all, or find one alarm's row.
 */
package com.lanrimex.smplr.smplralarm.repository.dao

import com.lanrimex.smplr.smplralarm.repository.entity.NotificationEntity

abstract class DaoNotification {
    abstract fun insert(ent: NotificationEntity): Long
    abstract fun insert(vararg ent: NotificationEntity)
    abstract fun update(ent: NotificationEntity)
    abstract fun delete(notRem: NotificationEntity)
    abstract fun deleteNotificationBefore(notificationId: Int)
    abstract fun getNotification(): List<NotificationEntity>
    abstract fun getNotificationById(alarmId: Int): NotificationEntity?
}
