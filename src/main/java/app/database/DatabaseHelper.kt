/*
 * SQLiteOpenHelper for reminders.db at schema version 1. onCreate builds the tasks table that the
 * reminder list reads through a cursor.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The reminders database: table "tasks" (_id, title, description, type, time, date). */
class DatabaseHelper(context: Context?) : SQLiteOpenHelper(context, "reminders.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS tasks (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, description TEXT, " +
                "type TEXT, time TEXT, date TEXT)"
        )
    }

    /**
     * Any version change drops tasks and creates it again empty, so stored reminders do not
     * survive an upgrade.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS tasks")
        onCreate(db)
    }
}
