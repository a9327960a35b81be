/*
 * Lists reminders from the SQLite table "tasks", opens a row for editing on tap, and deletes it on
 * a confirmed long press. A plus icon starts creating a new one. onViewCreated opens a writable
 * database, and each onResume, which runs after it, queries the table again with a fresh adapter
 * and cursor and closes the previous cursor. onDestroy closes the last cursor and the database.
 */
package com.callanix.speakingclock.watchapp.ui.alarm.fragment

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.activities.CreateNote
import com.callanix.speakingclock.watchapp.ui.activities.EditReminderActivity
import com.callanix.speakingclock.watchapp.ui.fragments.BaseFragment
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.yesNoDialog
import app.adapter.ReminderAdapter
import app.database.DatabaseHelper
import app.databinding.SettingsRowBinding
import app.permissions.checkExactAlarmPermission

class ReminderAlertFragment : BaseFragment() {

    private var database: SQLiteDatabase? = null
    private var dbHelper: DatabaseHelper? = null

    private var binding: SettingsRowBinding? = null

    /**
     * Holds the cursor behind the current adapter, so it can be closed on the next refresh or in
     * onDestroy.
     */
    private var cursor: Cursor? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = SettingsRowBinding.inflate(inflater, container, false)
        return binding?.root

    }

    override fun onDestroy() {
        super.onDestroy()
        firebaseAnalytics("reminder_onDestroy", "onDestroy")

        // The cursor and database opened in onViewCreated are closed here, together with the binding.
        cursor?.close()
        database?.close()
        database = null
        dbHelper = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics("reminder_onResume", "onResume")

        val projection = arrayOf("_id", "title", "description", "type", "time", "date")
        // Rows come newest first by _id. If database is null, the cursor and the list are empty.
        val cursor: Cursor? = database?.query("tasks", projection, null, null, null, null, "_id DESC")

        val adapter = ReminderAdapter(context, cursor)

        binding?.listView?.adapter = adapter
        // The old cursor is closed only after the new adapter has replaced the one that read from
        // it.
        this.cursor?.close()
        this.cursor = cursor
        binding?.listView?.emptyView = binding?.titleText

        binding?.listView?.setOnItemClickListener { _, _, _, id ->
            firebaseAnalytics("reminder_edit_btn", "editingReminder")

            val intent = Intent(context, EditReminderActivity::class.java)
            // The list's item id for the tapped row is passed under the reminder_id_key string.
            intent.putExtra(getString(R.string.reminder_id_key), id)
            startActivity(intent)
        }


        binding?.listView?.setOnItemLongClickListener { _, _, _, id ->
            activity?.let {
                val message = it.getString(R.string.delete_reminder_message)
                it.yesNoDialog(
                    isEnable = true,
                    content = message,
                    onPositiveClick = {
                        database?.delete("tasks", "_id=$id", null)
                        onResume()
                    },
                    onNegativeClick = {}
                )
            }
            // Returning true consumes the long press, so the item-click listener does not also
            // fire.
            true
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("reminder_screen_opened", "openForView")

        binding?.iconEnd?.clickListener {
            firebaseAnalytics("add_reminder_btn", "addingReminderClick")

            context?.let {
                // The CreateNote launch is passed as the callback to checkExactAlarmPermission.
                it.checkExactAlarmPermission {
                    startActivity(Intent(context, CreateNote::class.java))
                }
            }
        }

        // Closes any database from an earlier view before opening a new one. onDestroy, not
        // onDestroyView, closes it, so a recreated view would otherwise leave it open.
        database?.close()
        dbHelper = DatabaseHelper(context)
        database = dbHelper?.writableDatabase


        binding?.iconStart?.clickListener {
            // The back icon only logs an analytics event.
            firebaseAnalytics("reminder_back_btn0", "clickingBackBtn0")
        }

    }

}
