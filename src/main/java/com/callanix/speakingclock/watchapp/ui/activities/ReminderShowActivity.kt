/*
 * Shows a full-screen ringing screen for a reminder that has fired: it applies the theme, turns on
 * the lock-screen helpers, plays the first alarm ringtone and shows the title passed in the
 * reminderAlertTitle extra. playRingtone and stopRingtone share the Ringtone field. The dismiss
 * button or the slider stops the sound and finishes the task, and onStop and onDestroy also stop
 * it. Back does nothing, and onPause tries to bring this task back to the front.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import com.bumptech.glide.Glide
import app.databinding.ClockScreenBinding2
import app.di.StringIds
import theme.ThemeHelper
import com.callanix.speakingclock.watchapp.utils.activateLockScreen
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.deactivateLockScreen
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics

class ReminderShowActivity : BaseActivity() {
    private var binding: ClockScreenBinding2? = null
    private var ringtone: Ringtone? = null // Keep a reference to stop later

    /**
     * Returns the URI of the first alarm tone in RingtoneManager's list, or an empty string if
     * none is given for that position. On an empty cursor the column read throws, and
     * playRingtone's catch handles it; the finally block closes the cursor either way.
     */
    private fun getRingtonePath(context: Context): String {
        val manager = RingtoneManager(context)
        manager.setType(RingtoneManager.TYPE_ALARM)
        val cursor = manager.cursor
        try {
            cursor.moveToFirst()

            Log.d("Logger", "reminder receive->PATH: ${cursor.getString(RingtoneManager.URI_COLUMN_INDEX)}")

            return manager.getRingtoneUri(cursor.position)?.toString() ?: ""
        } finally {
            cursor.close()
        }
    }


    private fun playRingtone() {
        try {

            // Any failure in lookup or playback is caught below and logged, so the screen still
            // opens without sound.
            val ringtoneUri = Uri.parse(getRingtonePath(applicationContext))
            ringtone = RingtoneManager.getRingtone(this, ringtoneUri)

            // Looping is set only on API 28 and above, where the property exists; older versions
            // keep the default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ringtone?.isLooping =
                true // Loop on Android 9+

            ringtone?.play()

            firebaseAnalytics("ReminderShow_playSound", "playSound")
        } catch (e: Exception) {
            firebaseAnalytics("ReminderShow_playSound_exception", "playSound_Exception")

            println(e.toString())
        }
    }

    /**
     * Stopping clears the field, so repeated calls from the buttons, onStop and onDestroy stop the
     * sound and log only once.
     */
    private fun stopRingtone() {
        ringtone?.let {
            it.stop()
            ringtone = null
            firebaseAnalytics("ReminderShow_stopSound", "stopSound")
        }
    }

    // Back is blocked while the reminder is ringing
    override fun onBackPressed() {
        firebaseAnalytics("ReminderShow_onBackPressed", "onBackPressed")
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTheme(this, appPreferences)

        val baseBinding = ClockScreenBinding2.inflate(layoutInflater)
        setContentView(baseBinding.apply { binding = this }.root)

        Glide.with(this).load(themeColorRes).into(baseBinding.iconImage)
        firebaseAnalytics("ReminderShow_RingingOpen", "onCreate")

        // activateLockScreen is paired with deactivateLockScreen in onDestroy.
        activateLockScreen()
        playRingtone()

        // Set the alarm title text
        val alarmTitle = intent.getStringExtra("reminderAlertTitle")
        // A missing extra leaves alarmTitle null, which string concatenation renders as the text
        // null in both the event name and the title.
        firebaseAnalytics("ReminderShow_" + alarmTitle, "titleAlarm")
        binding!!.titleText.text = getString(StringIds.reminderLabel) + " " + alarmTitle
        binding!!.titleText.isSelected = true // Enable marquee scrolling

        // Set up button to dismiss the alarm
        binding!!.leftButton.clickListener {
            firebaseAnalytics("ReminderShow_dismissAlarmBtn", "clicked")
            stopRingtone() // Stop audio
            finishAndRemoveTask() // Close completely
        }

        // Set up slider to dismiss the alarm
        binding!!.leftSlider.setOnSlideCompleteListener {
            firebaseAnalytics("ReminderShow_slider-Slided", "SlideCompleteListener")
            stopRingtone() // Stop audio
            finishAndRemoveTask() // Close completely
        }

        // Set clock format (12-hour or 24-hour)
        val is24HourFormat = DateFormat.is24HourFormat(this)
        // Picks the pattern from the system 24-hour setting: HH:mm when it is on, otherwise the
        // pattern with the a marker.
        binding!!.clockView.setFormat24Hour(if (is24HourFormat) "HH:mm" else "HH:mm a")
    }

    override fun onDestroy() {
        super.onDestroy()
        firebaseAnalytics("ReminderShow_onDestroy", "onDestroy")

        deactivateLockScreen()
        stopRingtone() // Cleanup audio
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Each time the activity pauses, it asks ActivityManager to move its own task back to the
     * front; any exception, such as a missing permission, is logged and printed.
     */
    override fun onPause() {
        super.onPause()
        firebaseAnalytics("ReminderShow_onPause", "onPause")

        try {
            val activityManager =
                getSystemService(ACTIVITY_SERVICE) as ActivityManager?
            activityManager!!.moveTaskToFront(taskId, 0)
        } catch (e: Exception) {
            firebaseAnalytics("ReminderShow_Exception_Pause", "ACTIVITY_SERVICE_exception")

            e.printStackTrace()
        }
    }

    /**
     * The sound stops once the screen is no longer visible, even if the activity is not destroyed.
     */
    override fun onStop() {
        super.onStop()
        stopRingtone()
    }
}
