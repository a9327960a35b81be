/*
 * One shared instance is created on first use, from the application context so no activity is kept
 * alive; all DAO calls then run on the caller's thread.
 */
package com.lanrimex.smplr.smplralarm.repository

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanrimex.smplr.smplralarm.repository.dao.DaoAlarmNotification
import com.lanrimex.smplr.smplralarm.repository.dao.DaoNotification
import com.lanrimex.smplr.smplralarm.repository.dao.DaoNotificationChannel

/** Room database of the alarms (version 5); AlarmNotificationDatabase_Impl is its implementation. */
abstract class AlarmNotificationDatabase : RoomDatabase() {
    abstract fun getDaoAlarmNotification(): DaoAlarmNotification
    abstract fun getDaoNotificationChannel(): DaoNotificationChannel
    abstract fun getDaoNotification(): DaoNotification

    companion object {
        @Volatile
        private var instance: AlarmNotificationDatabase? = null

        /**
         * Checked again inside the lock so two threads racing on first use still build only one
         * database; destructive migration drops and recreates tables on a schema version change,
         * losing stored alarms.
         */
        fun getInstance(context: Context): AlarmNotificationDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AlarmNotificationDatabase::class.java, "smplr_alarm_database")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build().also { instance = it }
        }
    }
}
