/*
 * Shows the title of one stored reminder, read from the tasks table by the id passed in the
 * launching intent, and offers edit, back and delete actions. onCreate opens a writable database
 * through the helper and keeps both in fields, so the delete dialog later uses the same
 * connection. onDestroy closes the helper and drops the references. The edit button forwards the
 * id to the edit screen and finishes. Delete asks for confirmation first, and the system back key
 * goes to the home screen rather than simply finishing.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.app.AlertDialog
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.launchHomeScreenBackPress
import app.databinding.ButtonPanelBinding
import app.database.DatabaseHelper
import app.di.ResourceIds
import app.di.StringIds

class ViewReminderActivity : BaseActivity() {
    private var binding: ButtonPanelBinding? = null
    private var dbHelper: DatabaseHelper? = null
    private var database: SQLiteDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonPanelBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The elvis return leaves onCreate early when the icon view is missing, which also skips
        // the query and every click listener set below.
        Glide.with(this).load(ResourceIds.viewReminderImage).into(binding?.rightIcon ?: return)
        firebaseAnalytics("view_reminder_screen", "openedViewReminderScreen")

        val bundle = intent.extras
        // When there are no extras, id stays null and the query becomes "_id=null", which matches
        // no row. When extras exist but lack the key, getLong gives 0.
        var id: Long? = null
        if (bundle != null) {
            id = bundle.getLong(getString(StringIds.reminderIdKey))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        dbHelper = DatabaseHelper(this)
        database = dbHelper?.writableDatabase
        val cursor = database?.rawQuery("select * from tasks where _id=$id", null)
        // Only the first matching row is read. With no match, the message text keeps its layout
        // value. The cursor is closed right after.
        if (cursor?.moveToFirst() == true) binding?.messageText?.text = cursor.getString(cursor.getColumnIndexOrThrow("title"))
        cursor?.close()

        binding?.secondaryButton?.clickListener {
            firebaseAnalytics("view_reminder_edit_btn", "clickingEditBtn")
            val editReminder = Intent(this, EditReminderActivity::class.java)
            // The id may be null here. Finishing after startActivity keeps this screen off the
            // back stack behind the edit screen.
            editReminder.putExtra(getString(StringIds.editReminderIdKey), id)
            startActivity(editReminder)
            firebaseAnalytics("view_reminder_to_EditReminderActivity","view_reminder_to_EditReminderActivity")
            finish()
        }
        binding?.leftIcon?.clickListener {
            firebaseAnalytics("view_reminder_back_btn0","clickingBackBtn")
            finish()
        }
        binding?.primaryButton?.clickListener {
            firebaseAnalytics("view_reminder_delete_btn", "clickingDeleteBtn")
            try {
                AlertDialog.Builder(this@ViewReminderActivity).setTitle(getString(StringIds.deleteReminderTitle))
                    .setMessage(getString(StringIds.deleteReminderMessage))
                    .setPositiveButton(getString(StringIds.dialogConfirm)) { dialog, _ ->
                        try {
                            // These shadow the outer bundle and id. The row deleted is the one
                            // whose id the launching intent holds under the delete key, read again
                            // at confirm time.
                            val bundle = intent.extras
                            var id: Long? = null
                            if (bundle != null) {
                                id = bundle.getLong(getString(StringIds.deleteReminderIdKey))
                            }
                            database?.delete("tasks", "_id=$id", null)
                            // Closing here is safe only because finish follows at once. Nothing
                            // else on this screen uses the database after the delete.
                            database?.close()
                            finish()
                        } catch (illegalArgumentException: IllegalArgumentException) {
                            illegalArgumentException.printStackTrace()
                        }
                    }
                    .setNegativeButton(getString(StringIds.dialogCancel), null).show()
                // The outer catch covers failures while building or showing the dialog and logs
                // the exception text as an analytics event.
                firebaseAnalytics("view_reminder_screen_AlertDialog","AlertDialog_shown")

            } catch (ex: Exception) {
                firebaseAnalytics("view_reminder_exception:$ex","AlertDialog_Exception")
                ex.printStackTrace()

            }
        }
    }

    override fun onBackPressed() {
        firebaseAnalytics("view_reminder_back_btn1","clickingBackBtn")
        launchHomeScreenBackPress()
    }

    override fun onDestroy() {
        super.onDestroy()
        firebaseAnalytics("view_reminder_screen_onDestroy","onDestroy")
        // Clearing the fields after closing means nothing on this destroyed screen keeps the views
        // or the connection reachable.
        dbHelper?.close()
        dbHelper = null
        database = null
        binding = null
    }
}
