/*
 * Runs each DAO operation as SQL through the RoomDatabase: writes bind the row through args and go
 * through write, reads map cursor rows back to entities in read. Booleans are stored as 1 or 0 and
 * turned back by comparing with 0.
 */
package com.lanrimex.smplr.smplralarm.repository.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.lanrimex.smplr.smplralarm.repository.entity.AlarmNotificationEntity

/** DaoAlarmNotification over alarm_notification_table, written by hand (no annotation processor runs). */
class DaoAlarmNotification_Impl(private val __db: RoomDatabase) : DaoAlarmNotification() {

    /**
     * Order must match the column list of both the INSERT and the UPDATE statements.
     */
    private fun args(ent: AlarmNotificationEntity): Array<Any?> = arrayOf(
        ent.alarmNotificationId, ent.hour, ent.min, ent.weekDays, if (ent.isActive) 1 else 0,
        ent.infoPairs, if (ent.speakAlarm) 1 else 0, if (ent.speakWeather) 1 else 0
    )

    private fun write(sql: String, args: Array<Any?>) {
        // The transaction makes each write atomic; refreshing the invalidation tracker afterwards
        // lets Room observers of this table see the change.
        __db.runInTransaction { __db.openHelper.writableDatabase.execSQL(sql, args) }
        __db.invalidationTracker.refreshVersionsAsync()
    }

    override fun insert(ent: AlarmNotificationEntity) = write(
        "INSERT OR REPLACE INTO `alarm_notification_table` (`alarm_notification_id`,`hour`,`min`,`week_days`,`isActive`,`info_pairs`,`speak_alarm`,`speak_weather`) VALUES (?,?,?,?,?,?,?,?)",
        args(ent)
    )

    /**
     * Nine arguments: the eight column values, then the id again for the WHERE clause.
     */
    override fun update(ent: AlarmNotificationEntity) = write(
        "UPDATE OR REPLACE `alarm_notification_table` SET `alarm_notification_id` = ?,`hour` = ?,`min` = ?,`week_days` = ?,`isActive` = ?,`info_pairs` = ?,`speak_alarm` = ?,`speak_weather` = ? WHERE `alarm_notification_id` = ?",
        args(ent) + ent.alarmNotificationId
    )

    override fun delete(alarmNotificationId: Int) = write(
        "DELETE FROM `alarm_notification_table` WHERE `alarm_notification_id` = ?", arrayOf(alarmNotificationId)
    )

    override fun getAlarmNotification(alarmNotificationId: Int): AlarmNotificationEntity? =
        read("SELECT * FROM alarm_notification_table WHERE alarm_notification_id = ?", arrayOf(alarmNotificationId)).firstOrNull()

    override fun getAllAlarmNotification(): List<AlarmNotificationEntity> =
        read("SELECT * FROM alarm_notification_table", arrayOf())

    private fun read(sql: String, args: Array<Any?>): List<AlarmNotificationEntity> {
        val cursor: Cursor = __db.query(SimpleSQLiteQuery(sql, args))
        // use closes the cursor even when a column lookup throws; getColumnIndexOrThrow throws if
        // the table lacks a column, and NULL text columns come back as null.
        cursor.use { c ->
            val result = ArrayList<AlarmNotificationEntity>(c.count)
            while (c.moveToNext()) {
                result.add(
                    AlarmNotificationEntity(
                        c.getInt(c.getColumnIndexOrThrow("alarm_notification_id")),
                        c.getInt(c.getColumnIndexOrThrow("hour")),
                        c.getInt(c.getColumnIndexOrThrow("min")),
                        c.getString(c.getColumnIndexOrThrow("week_days")),
                        c.getInt(c.getColumnIndexOrThrow("isActive")) != 0,
                        c.getString(c.getColumnIndexOrThrow("info_pairs")),
                        c.getInt(c.getColumnIndexOrThrow("speak_alarm")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("speak_weather")) != 0
                    )
                )
            }
            return result
        }
    }

    companion object {
        /**
         * No type converters are needed, since every column is an int or a string.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
