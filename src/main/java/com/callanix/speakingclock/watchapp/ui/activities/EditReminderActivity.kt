/*
 * Lets the user edit a stored row of the tasks table and reschedule its reminder. onCreate
 * inflates the form and opens a writable database that lasts for the activity's life. It fills the
 * fields from the row whose id comes in the launching intent, and picks the alert-type radio
 * button first from preferences, then from the row. The save button checks the title and builds
 * ContentValues. Depending on the checked button, it passes them through handleChosenAlarm or
 * handleChosenNotification, which fill a Calendar from the pickers and hand it to scheduleReminder
 * to register an AlarmManager broadcast and record the formatted time and date. onDestroy closes
 * the database and drops the binding.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.callanix.speakingclock.watchapp.receivers.ReminderBroadCast
import com.callanix.speakingclock.watchapp.ui.fragments.setImmersiveMode
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import app.databinding.EventFormCompactBinding
import app.database.DatabaseHelper
import app.di.StringIds
import app.di.ViewIds
import theme.ThemeHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditReminderActivity : BaseActivity() {

  /**
   * These three are set in onCreate and released in onDestroy, so they are null before onCreate
   * and after onDestroy.
   */
  private var database: SQLiteDatabase? = null
  private var dbHelper: DatabaseHelper? = null
  private var binding: EventFormCompactBinding? = null

  /**
   * Logs the event and finishes without writing anything, so edits not yet saved are dropped.
   */
  override fun onBackPressed() {
    "edit_reminder_back_btn_device".firebaseAnalytics("reminderBackPressing")
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Need to set Theme before setContentView(...)
    ThemeHelper.applyTheme(this, getPreferences())
    // Analytics
    "EditReminder_Open".firebaseAnalytics("EditReminder_Open")
    binding = EventFormCompactBinding.inflate(layoutInflater)
    setContentView(binding!!.root)
    setImmersiveMode()
    if (supportActionBar != null) {
      this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    // Database init
    dbHelper = DatabaseHelper(this)
    // A writable handle is opened because the save button updates the row, and the same handle
    // serves the read query further down.
    database = dbHelper!!.writableDatabase

    // Get data
    val extras = intent.extras
    // This is null when the intent carries no extras. A null id turns the query below into
    // _id=null, which matches no row, so the form stays empty.
    val rowId = extras?.getLong("rowID")
    "edit_reminder_screen_opened".firebaseAnalytics("openedForView")
    Log.d("devalue", "onCreate: $rowId")

    // The touch listener lets the name field keep drag gestures from being taken by its scrolling
    // parent; see handleScrollTouch.
    binding?.let { binding ->
      // Edit text modification
      binding.nameInput.setOnTouchListener { v, event -> handleScrollTouch(binding, v, event) }
    }

    binding?.avatarImage?.let { imageView ->
      // Button save data
      imageView.clickListener { view ->
        "update_reminder_Btn".firebaseAnalytics("updattingOldReminder")
        val intent1 = intent.extras
        val rowId1 = intent1?.getLong(getString(StringIds.row_id_key))
        // The notes field supplies the stored title and the name field the stored description, the
        // same pairing onCreate uses when it fills them back from the row.
        val description = handleNewDescription()
        val name = handleName()
        // Title is required
        if (description.isEmpty()) {
          binding?.notesInput?.error = getString(StringIds.field_required)
          return@clickListener
        } else {
          binding?.notesInput?.error = null
        }
        val contentValues = ContentValues()
        contentValues.put("title", description)
        contentValues.put("description", name.ifEmpty { "" })
        contentValues.put("type", getPreferences()?.getString("alertType", "Alert"))
        // Default time and a null date stay in the values only when neither radio button is
        // checked; a scheduling path overwrites both.
        contentValues.put("time", getString(StringIds.default_time))
        contentValues.putNull("date")
        val radioTwoSelected = binding?.radioTwo?.isChecked!!
        if (radioTwoSelected) {
          val calendar = Calendar.getInstance()
          // clear() resets every field, so milliseconds and any field the pickers do not set start
          // from zero instead of from the current moment.
          calendar.clear()
          val scheduled = handleChosenNotification(
            calendar = calendar,
            contentValues = contentValues
          )
          if (!scheduled) {
            return@clickListener
          }
          // Close activity
          finish()
        } else {
          val radioOneSelected = binding?.radioOne?.isChecked!!
          if (radioOneSelected) {
            val calendar = Calendar.getInstance()
            calendar.clear()
            val scheduled = handleChosenAlarm(
              calendar = calendar,
              contentValues = contentValues
            )
            if (!scheduled) {
              return@clickListener
            }
          }
        }
        // Update database
        database?.update("tasks", contentValues, "_id=" + rowId1, null)
        // Close activity
        finish()
      }
    }

    // Only changes made while the tapped button is pressed update the preference, so the
    // programmatic checks in onCreate do not overwrite it.
    binding?.optionGroup?.setOnCheckedChangeListener { radioGroup, checkId ->
      onAlertTypeChanged(checkId, radioGroup.findViewById(checkId))
    }

    // Default chosen type
    val type = getPreferences()?.getString("alertType", "Alert")
    // The preference is only the starting choice; a row whose stored type is Alert or Notify
    // replaces it below.
    if (type == "Alert") {
      binding?.radioOne?.isChecked = true
    } else {
      binding?.radioTwo?.isChecked = true
    }

    // Set up time picker
    if (DateFormat.is24HourFormat(this)) {
      binding?.timePicker?.setIs24HourView(true)
    } else {
      binding?.timePicker?.setIs24HourView(false)
    }

    // Get previous data info (from row selection)
    val cursor = database?.rawQuery("select * from tasks where _id=" + rowId, null)
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        binding?.notesInput?.setText(cursor.getString(cursor.getColumnIndexOrThrow("title")))
        binding?.nameInput?.setText(cursor.getString(cursor.getColumnIndexOrThrow("description")))
        // A type value other than Alert or Notify leaves the preference-based choice, and a
        // missing type column throws and is only logged.
        try {
          val updateType = cursor.getString(cursor.getColumnIndexOrThrow("type"))
          if (updateType == "Alert") {
            binding?.radioOne?.isChecked = true
          } else if (updateType == "Notify") {
            binding?.radioTwo?.isChecked = true
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      cursor.close()
    }

    binding?.iconImage?.let { imageView ->
      // Move to previous (if user changed there mind)
      imageView.clickListener {
        "edit_reminder_back_btn_top".firebaseAnalytics("reminderBackPressing")
        finish()
      }
    }
  }

  /**
   * While the name field has focus, the parent is asked not to intercept touches so the field
   * receives drags itself. An ACTION_SCROLL event hands interception back and is consumed.
   * Returning false otherwise lets the field still process the touch normally.
   */
  private fun handleScrollTouch(
    binding: EventFormCompactBinding,
    view: View,
    event: MotionEvent
  ): Boolean {
    if (binding.nameInput.hasFocus()) {
      view.parent.requestDisallowInterceptTouchEvent(true)
      when (event.action and MotionEvent.ACTION_MASK) {
        MotionEvent.ACTION_SCROLL -> {
          view.parent.requestDisallowInterceptTouchEvent(false)
          return true
        }
      }
    }
    return false
  }

  /**
   * Both reads go through the nullable binding, and toString on a null text yields the word null
   * rather than an empty string.
   */
  private fun handleNewDescription(): String = binding?.notesInput?.text.toString()

  private fun handleName(): String = binding?.nameInput?.text.toString()

  // Copies the chosen date and time into the calendar; false when a picker is unavailable
  private fun fillCalendarFromPickers(calendar: Calendar): Boolean {
    val datePicker = binding?.datePicker ?: return false
    // DatePicker.month is zero-based like Calendar.MONTH, so March is 2 in both and needs no
    // adjustment.
    calendar.set(Calendar.MONTH, datePicker.month)
    calendar.set(Calendar.DAY_OF_MONTH, datePicker.dayOfMonth)
    calendar.set(Calendar.YEAR, datePicker.year)
    val hour = binding?.timePicker?.currentHour ?: return false
    calendar.set(Calendar.HOUR, hour)
    val minute = binding?.timePicker?.currentMinute ?: return false
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, 0)
    return true
  }

  // Schedules the reminder broadcast and stores the chosen time and date in the row values
  private fun scheduleReminder(
    calendar: Calendar,
    contentValues: ContentValues,
    requestCode: Int,
    action: String
  ) {
    // Both strings are formatted from the same instant, and Locale.ENGLISH keeps any month or day
    // names in the patterns independent of the device language.
    val time = SimpleDateFormat(getString(StringIds.time_format), Locale.ENGLISH).format(Date(calendar.timeInMillis))
    val date = SimpleDateFormat(getString(StringIds.date_format), Locale.ENGLISH).format(Date(calendar.timeInMillis))
    val alarmManager = getSystemService("alarm") as AlarmManager
    val reminderIntent = Intent(this, ReminderBroadCast::class.java)
    reminderIntent.putExtra("reminderAlertTitle", handleNewDescription())
    reminderIntent.putExtra("reminderAlertBody", handleName())
    reminderIntent.action = action
    // PendingIntents match when request code and intent action match, with extras ignored.
    // FLAG_UPDATE_CURRENT then swaps in the new title and body, and set() with a matching
    // PendingIntent replaces its earlier alarm. FLAG_IMMUTABLE stops the receiving side from
    // altering the intent.
    val pendingIntent = PendingIntent.getBroadcast(this, requestCode, reminderIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    contentValues.put("time", time)
    contentValues.put("date", date)
  }

  private fun handleChosenNotification(calendar: Calendar, contentValues: ContentValues): Boolean {
    if (!fillCalendarFromPickers(calendar)) {
      return false
    }
    // The current time cut to an Int changes every millisecond, so each notification reminder
    // normally gets its own PendingIntent and earlier ones stay scheduled.
    scheduleReminder(calendar, contentValues, System.currentTimeMillis().toInt(), "reminderTypeNotification")
    return true
  }

  private fun handleChosenAlarm(calendar: Calendar, contentValues: ContentValues): Boolean {
    if (!fillCalendarFromPickers(calendar)) {
      return false
    }
    // The fixed code 0 with the alarm action gives every alarm-type reminder the same
    // PendingIntent, so scheduling one replaces the alarm set by the previous one.
    scheduleReminder(calendar, contentValues, 0, "reminderTypeAlarm")
    return true
  }

  /**
   * Only the two known ids write the preference, and that stored value becomes the starting type
   * the next time this screen opens.
   */
  private fun onAlertTypeChanged(checkedId: Int, view: View) {
    if (view.isPressed) {
      if (checkedId == ViewIds.radioOne) {
        "edit_reminder_set_alarm_btn".firebaseAnalytics("editingAlarmScreen")
        getPreferences()?.setString("alertType", "Alert")
      } else if (checkedId == ViewIds.radioTwo) {
        "edit_reminder_set_notification_btn".firebaseAnalytics("editingNotificationScreen")
        getPreferences()?.setString("alertType", "Notify")
      }
    }
  }

  /**
   * The database handle is closed before being dropped, and the binding is cleared so its views
   * are not held after the activity ends.
   */
  override fun onDestroy() {
    super.onDestroy()
    "EditReminder_onDestroy".firebaseAnalytics("EditReminder_onDestroy")
    // Clear reference
    database?.close()
    database = null
    dbHelper = null
    binding = null
  }
}
