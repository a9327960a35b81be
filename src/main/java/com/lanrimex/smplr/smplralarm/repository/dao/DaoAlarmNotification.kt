/*
 * Storage operations on alarm rows keyed by id: write, change, delete, read one (null when absent)
 * or all; DaoAlarmNotification_Impl runs them as SQL.
 */
package com.lanrimex.smplr.smplralarm.repository.dao

import com.lanrimex.smplr.smplralarm.repository.entity.AlarmNotificationEntity

abstract class DaoAlarmNotification {
    abstract fun insert(ent: AlarmNotificationEntity)
    abstract fun update(ent: AlarmNotificationEntity)
    abstract fun delete(alarmNotificationId: Int)
    abstract fun getAlarmNotification(alarmNotificationId: Int): AlarmNotificationEntity?
    abstract fun getAllAlarmNotification(): List<AlarmNotificationEntity>
}
