/*
 * Shows a form for entering reminder text, choosing alarm or notification mode and picking a date
 * and time, then saves it as a row in the "tasks" table and closes. On save, a future time in
 * either mode schedules a one-shot broadcast to ReminderBroadCast through AlarmManager, with an
 * action string naming the mode. A time that is not in the future shows a toast and saves nothing.
 * The "alertType" preference picks which radio button starts checked and fills the stored "type"
 * column, and onReminderTypeChanged rewrites it only on real taps. The writable database is opened
 * in onCreate and closed in onDestroy, so it is only usable between those calls.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.format.DateFormat
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import app.databinding.EventFormBinding
import app.di.StringIds
import app.di.ViewIds
import com.callanix.speakingclock.watchapp.receivers.ReminderBroadCast
import com.callanix.speakingclock.watchapp.ui.fragments.setImmersiveMode
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.setupUI
import app.database.DatabaseHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import theme.ThemeHelper

class CreateNote : BaseActivity() {
    /**
     * Nulled in onDestroy, so every use goes through safe calls.
     */
    private var binding: EventFormBinding? = null
    private var dbHelper: DatabaseHelper? = null
    private var database: SQLiteDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTheme(this, getPreferences())
        binding = EventFormBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setImmersiveMode()
        firebaseAnalytics("add_reminder_screen_opened", "openedForView")

        binding?.formLayout?.let { setupUI(it, this) }
        dbHelper = DatabaseHelper(this)
        // Kept open for the life of the screen and used only by the insert in the save handler.
        database = dbHelper?.writableDatabase

        // Registered before the radio buttons are checked below, so those programmatic checks also
        // reach the listener and are filtered there by the pressed test.
        binding?.optionGroup?.setOnCheckedChangeListener(this::onReminderTypeChanged)

        binding?.let { currentBinding ->
            currentBinding.nameInput.setOnTouchListener { v, event -> handleEditTextTouch(currentBinding, v, event) }
        }
        binding?.iconImage?.let { clickListener(it) { onBackPressed() } }
        // Matches the picker to the device's 12 or 24 hour setting; the picker's hour is read as
        // 0–23 either way.
        if (DateFormat.is24HourFormat(this)) {
            binding?.timePicker?.setIs24HourView(true)
        } else {
            binding?.timePicker?.setIs24HourView(false)
        }
        // When the preferences object is null, the value is null, not "Alert", so the second radio
        // button is checked.
        getPreferences()?.getString("alertType", "Alert").let {
            if (it == "Alert") {
                binding?.radioOne?.isChecked = true
            } else {
                binding?.radioTwo?.isChecked = true

            }
        }


        binding?.avatarImage?.let {
            clickListener(it) {
                firebaseAnalytics("set_reminder_Btn_save", "settingNewReminder")
                // The notes field is required and is stored as the title, while the name field is
                // optional and is stored as the description.
                val reminderAlertBody = binding?.notesInput?.text.toString()
                val reminderAlertTitle = binding?.nameInput?.text.toString()
                if (reminderAlertBody.isEmpty()) {
                    binding?.notesInput?.error = getString(StringIds.emptyTitleError)
                    return@clickListener
                } else binding?.notesInput?.error = null

                // "time" starts as a default string and "date" is absent; both are filled only
                // when a reminder is actually scheduled.
                val values = ContentValues().apply {
                    put("title", reminderAlertBody)
                    put("description", reminderAlertTitle.ifEmpty { "" })
                    put("type", getPreferences()?.getString("alertType", "Alert"))
                    put("time", getString(StringIds.defaultTime))
                }
                // This branch schedules with the action "reminderTypeNotification"; the radioOne
                // branch uses "reminderTypeAlarm".
                binding?.radioTwo?.let {
                    if (it.isChecked) {
                        // After clear(), AM_PM resolves as AM, so the 0–23 picker hour stored in
                        // HOUR counts from midnight under the default lenient calendar; for
                        // example 14 becomes 14:00. Milliseconds stay 0.
                        val calendar = Calendar.getInstance().apply { clear() }
                        val dp = binding?.datePicker
                        val tp = binding?.timePicker
                        // Without the pickers nothing is saved and the screen stays open.
                        if (dp == null || tp == null) return@clickListener

                        calendar[Calendar.MONTH] = dp.month
                        calendar[Calendar.DAY_OF_MONTH] = dp.dayOfMonth
                        calendar[Calendar.YEAR] = dp.year
                        calendar[Calendar.HOUR] = tp.currentHour
                        calendar[Calendar.MINUTE] = tp.currentMinute
                        calendar[Calendar.SECOND] = 0

                        val allDateData = Date(calendar.timeInMillis)
                        val allCurrentTime = Date(Calendar.getInstance().timeInMillis)
                        // Only a strictly later instant is scheduled; a time equal to or before
                        // now falls to the toast and returns before the insert.
                        if (allDateData.compareTo(allCurrentTime) > 0) {
                            // A fixed locale keeps the stored date and time strings independent of
                            // the device language.
                            val locale = Locale.ENGLISH
                            val formattedTime = SimpleDateFormat(getString(StringIds.timePattern), locale)
                                .format(Date(calendar.timeInMillis))
                            val formattedDate = SimpleDateFormat(getString(StringIds.datePattern), locale)
                                .format(Date(calendar.timeInMillis))

                            val alarmManager = getSystemService("alarm") as AlarmManager
                            val intent = Intent(this@CreateNote, ReminderBroadCast::class.java)
                            // Used as the PendingIntent request code, so reminders saved at
                            // different milliseconds get separate PendingIntents instead of one
                            // replacing another with the same intent.
                            val alertID = System.currentTimeMillis().toInt()

                            val title = binding?.notesInput?.text.toString()
                            val body = binding?.nameInput?.text.toString()

                            intent.putExtra("reminderAlertTitle", title)
                            intent.putExtra("reminderAlertBody", body)
                            intent.action = "reminderTypeNotification"

                            // FLAG_IMMUTABLE is required for PendingIntents on recent Android
                            // versions; the extras are fixed at creation.
                            val pendingIntent = PendingIntent.getBroadcast(
                                this@CreateNote,
                                alertID,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE
                            )
                            // set() with RTC_WAKEUP fires at a wall-clock time and can wake the
                            // device, but on current Android it is inexact and may be deferred.
                            alarmManager.set(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis,
                                pendingIntent
                            )
                            values.put("time", formattedTime)
                            values.put("date", formattedDate)
                            // finish() only requests that the activity close, so execution still
                            // continues to the insert below.
                            finish()

                        } else {
                            toast(
                                this@CreateNote,
                                getString(StringIds.pastTimeError)
                            )
                            return@clickListener
                        }
                    } else if (binding?.radioOne?.isChecked!!) {
                        val calendar = Calendar.getInstance().apply { clear() }
                        val dp = binding?.datePicker
                        val tp = binding?.timePicker
                        if (dp == null || tp == null) return@clickListener

                        calendar[Calendar.MONTH] = dp.month
                        calendar[Calendar.DAY_OF_MONTH] = dp.dayOfMonth
                        calendar[Calendar.YEAR] = dp.year
                        calendar[Calendar.HOUR] = tp.currentHour
                        calendar[Calendar.MINUTE] = tp.currentMinute
                        calendar[Calendar.SECOND] = 0

                        val locale = Locale.ENGLISH
                        SimpleDateFormat(
                            getString(StringIds.timePattern) + " " + getString(StringIds.datePattern),
                            locale
                        )
                        val allDateData = Date(calendar.timeInMillis)
                        val allCurrentTime = Date(Calendar.getInstance().timeInMillis)
                        // Same future-time rule as the notification branch.
                        if (allDateData.compareTo(allCurrentTime) > 0) {
                            val formattedTime = SimpleDateFormat(getString(StringIds.timePattern), locale)
                                .format(Date(calendar.timeInMillis))
                            val formattedDate = SimpleDateFormat(getString(StringIds.datePattern), locale)
                                .format(Date(calendar.timeInMillis))
                            val alarmManager = getSystemService("alarm") as AlarmManager
                            val intent = Intent(this@CreateNote, ReminderBroadCast::class.java)
                            val alertID = System.currentTimeMillis().toInt()
                            val title = binding?.notesInput?.text.toString()
                            val body = binding?.nameInput?.text.toString()

                            intent.putExtra("reminderAlertTitle", title)
                            intent.putExtra("reminderAlertBody", body)
                            // The receiver can tell the two modes apart only by this action
                            // string, since the extras are the same.
                            intent.action = "reminderTypeAlarm"

                            val pendingIntent = PendingIntent.getBroadcast(
                                this@CreateNote,
                                alertID,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE
                            )

                            alarmManager.set(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis,
                                pendingIntent
                            )
                            values.put("time", formattedTime)
                            values.put("date", formattedDate)
                        } else {
                            toast(
                                this@CreateNote,
                                getString(StringIds.pastTimeError)
                            )
                            return@clickListener
                        }
                    }
                    // Reached only after a successful schedule or when neither mode is selected;
                    // the insert result is not checked.
                    database?.insert("tasks", null, values)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        firebaseAnalytics("CreateNote_onDestroy", "onDestroy")
        // The database is closed before its helper, and both are nulled so later calls through
        // safe calls do nothing.
        database?.close()
        database = null
        dbHelper?.close()
        dbHelper = null
        binding = null
    }

    /**
     * Saves the user's mode choice as "Alert" or "Notify", which onCreate reads to preselect a
     * button and the save handler stores as the row's type.
     */
    private fun onReminderTypeChanged(group: RadioGroup, checkedId: Int) {
        // The checks set in onCreate fire this listener too. The tapped button is not pressed then,
        // so the stored preference is not rewritten.
        if (!group.findViewById<View>(checkedId).isPressed) return

        when (checkedId) {
            ViewIds.alarmOption -> {
                firebaseAnalytics("add_reminder_set_alarm_btn", "addingAlarmScreen")
                // Only the preference changes here; the save handler reads it again when building
                // the row.
                getPreferences()?.setString("alertType", "Alert") ?: return
            }

            ViewIds.notificationOption -> {
                firebaseAnalytics("add_reminder_set_notification_btn", "addingNotificationScreen")
                getPreferences()?.setString("alertType", "Notify") ?: return
            }
        }
    }

    // Keeps scroll gestures inside the focused text field instead of the parent layout.
    private fun handleEditTextTouch(
        binding: EventFormBinding,
        view: View,
        event: MotionEvent
    ): Boolean {
        // Only acts while the name field has focus; otherwise the event goes on normally.
        if (!binding.nameInput.hasFocus()) return false
        // Stops the parent from taking the gesture so the field can scroll its own text.
        view.parent.requestDisallowInterceptTouchEvent(true)
        // A scroll event hands interception back to the parent and is consumed by returning true.
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
            view.parent.requestDisallowInterceptTouchEvent(false)
            return true
        }
        // Returning false lets the field's own touch handling still run.
        return false
    }

    /**
     * Logs the event and closes without saving; super is not called, so finish() is what closes
     * the screen.
     */
    override fun onBackPressed() {
        firebaseAnalytics("add_reminder_back_btn_device", "reminderBackPressing")
        finish()
    }
}
