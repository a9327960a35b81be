/*
 * Runs as a foreground service that keeps a local broadcast receiver alive to schedule and perform
 * spoken announcements. onStartCommand builds the preference store, registers the speaking
 * receiver with LocalBroadcastManager and a ScreenStateReceiver with the system once, and loads
 * the locale JSON into example. Broadcasts then drive the rest. The add and cancel actions arm or
 * clear repeating AlarmManager alarms aimed at AlarmIntentReceiver, using computeNextAlarmTime for
 * the first trigger and getIntervalMillis for the period. ActionSpeaking calls
 * speakAccordingToType to speak through TTSEngineManager, with optional vibration and torch flash.
 * Reminder actions post a notification or open ReminderShowActivity.
 */
package com.callanix.speakingclock.watchapp.services

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.hardware.camera2.CameraManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.di.ColorIds2
import app.di.ResourceIds
import app.di.StringIds

import app.speech.AssetJsonLoader

import com.callanix.speakingclock.watchapp.data.locale.Example
import com.callanix.speakingclock.watchapp.receivers.AlarmIntentReceiver
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.ui.activities.ReminderActivity
import com.callanix.speakingclock.watchapp.ui.activities.ReminderShowActivity
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.Constants
import com.callanix.speakingclock.watchapp.utils.NotificationCreator
import com.callanix.speakingclock.watchapp.utils.TTSEngineManager
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.setVolumeToMax
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.example.adssdk.open_app_ad.ScreenTracker
import com.fasterxml.jackson.databind.ObjectMapper

import receiver.ScreenStateReceiver

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Order of calls matters: onCreate goes foreground and constructs TTSEngineManager before
 * onStartCommand speaks through TTSEngineManager.getTTS, and onDestroy undoes the two
 * registrations that onStartCommand makes and sets the running flag back to false.
 */
class LockScreenServiceNew : Service() {

    /**
     * Only gets broadcasts sent through LocalBroadcastManager inside this process, because that is
     * how onStartCommand registers it. The actions it can see are the ones listed in
     * serviceFilter.
     */
    private val speakingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            Log.d("sayTimeService", "SAY_TIME_ACTION speakingReceiver")
            firebaseAnalytics("speakingReceiver_onReceive", "speakingReceiver_onReceive")
            // Read again from preferences on every broadcast, so a language change takes effect at
            // the next ActionSpeaking without restarting the service. A missing preference or a
            // null appPreference gives 0.
            languageNo = appPreference?.getInt("languageNo", 0) ?: 0
            // All three switches default to false, so an add action whose switch is unset cancels
            // that alarm instead of arming it.
            val speakTimeCheck = appPreference?.getBoolean("trigger_time_interval", false) ?: false
            val speakDateCheck = appPreference?.getBoolean("trigger_date_interval", false) ?: false
            val speakPercentCheck = appPreference?.getBoolean("SPEAK_PERCENT", false) ?: false
            // The three PendingIntents share request code 0 but carry different actions, and
            // PendingIntent matching compares the action, so each one names its own alarm.
            // Rebuilding an equal PendingIntent on each broadcast is what lets cancel find an
            // alarm armed by an earlier broadcast.
            val alarmManager   = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intentAlarm = Intent(applicationContext, AlarmIntentReceiver::class.java)
            intentAlarm.action =  "addAlarmTimeSpeaking"
            val speakTimeSender = PendingIntent.getBroadcast(
                applicationContext, 0, intentAlarm, PendingIntent.FLAG_IMMUTABLE)
            val intentDateAlarm = Intent(applicationContext, AlarmIntentReceiver::class.java)
            intentDateAlarm.action =  "addAlarmDateSpeaking"
            val speakTimeSender2 = PendingIntent.getBroadcast(
                applicationContext, 0, intentDateAlarm, PendingIntent.FLAG_IMMUTABLE)

            val intentBatteryCheckAlarm = Intent(applicationContext, AlarmIntentReceiver::class.java)
            intentBatteryCheckAlarm.action =  "ADD_PERCENT_BATTERY_SPEAK"
            val speakPercenteSender = PendingIntent.getBroadcast(
                applicationContext, 0, intentBatteryCheckAlarm, PendingIntent.FLAG_IMMUTABLE)

            // An exception in any branch, including one from AlarmManager or from
            // sendReminderNotification, ends at the outer catch and is only printed, so that
            // broadcast is dropped without further effect.
            try {
                if (intent.action != null) {
                    when (intent.action) {
                        "cancelAlarmDateSpeaking" -> {
                            try {
                                Log.d("sayTimeService", "CANCEL_ALARM_DATE_SPEAKING_ACTION")
                                alarmManager.cancel(speakTimeSender2)
                            } catch (e: Exception) {
                                Log.d("sayTimeService", "Unexpected Error: $e")
                            }
                        }

                        "addAlarmDateSpeaking" -> {
                            Log.d("sayTimeService", " speakDateCheck ${speakDateCheck}")
                            if (speakDateCheck) {
                                try {
                                    alarmManager.cancel(speakTimeSender2) // clean previous schedule
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // Date speaking reads the same preference key as time speaking, so
                                // both follow one chosen interval; only the fallback default
                                // differs between the two branches.
                                val timeIntervalVlue: String? = appPreference?.getString(
                                    Constants().TIME_INTERVAL_VLAUE_STR ?: "",
                                    Constants().INTERVAL_ONE_HOUR ?: ""
                                )
                                // The first trigger lands on the next boundary of the interval and
                                // the period comes from getIntervalMillis. For INTERVAL_THIRTY at
                                // 10:10 that is 10:30, then every 1,800,000 ms. An unknown
                                // interval string gives a first trigger of 0L, which is in the
                                // past, and a period of 60,000 ms.
                                val nexTime = computeNextAlarmTime(timeIntervalVlue)
                                val alarmTime = nexTime

                                val abc = getIntervalMillis(timeIntervalVlue)
// log for verification
                                Log.d(
                                    "sayTimeService",
                                    "ADD_ALARM_DATE_SPEAKING_ACTION $abc / $alarmTime"
                                )

                                // Since API 19, setRepeating alarms are inexact, so the system may
                                // batch or shift each delivery away from the computed boundary.
                                // RTC_WAKEUP counts in wall-clock time and wakes the device.
                                alarmManager.setRepeating(
                                    AlarmManager.RTC_WAKEUP,
                                    alarmTime,
                                    abc,
                                    speakTimeSender2
                                )
                            } else {
                                // With the switch off, the add action works as a cancel, so a
                                // sender can use the same action whether the setting was just
                                // turned on or off.
                                Log.d("sayTimeService", "CANCEL_DATE_SPEAKING")
                                alarmManager.cancel(speakTimeSender2)
                            }
                        }

                        "cancelAlarmTimeSpeaking" -> {
                            try {
                                Log.d("sayTimeService", "CANCEL_ALARM_TIME_SPEAKING_ACTION")
                                alarmManager.cancel(speakTimeSender)
                            } catch (e: Exception) {
                                Log.d("sayTimeService", "Unexpected Error: $e")
                            }
                        }

                        "ADD_PERCENT_BATTERY_SPEAK" -> {
                            // Battery announcements are not aligned to a boundary. The first
                            // trigger is now and the period is 3,600,000 ms, one hour, so sending
                            // this action again restarts the hourly cycle from the moment it
                            // arrives.
                            if (speakPercentCheck) {
                                try {
                                    alarmManager.cancel(speakPercenteSender)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                alarmManager.setRepeating(
                                    AlarmManager.RTC_WAKEUP,
                                    System.currentTimeMillis(),
                                    3600000L,
                                    speakPercenteSender
                                )

                            } else {
                                alarmManager.cancel(speakPercenteSender)
                            }
                        }


                        "addAlarmTimeSpeaking" -> {
                            Log.d("sayTimeService", " speakTimeCheck ${speakTimeCheck}")
                            if (speakTimeCheck) {
                                try {
                                    alarmManager.cancel(speakTimeSender) // clean previous schedule
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // Same key as the date branch. Here the fallback is the literal
                                // INTERVAL_ONE_HOUR, which computeNextAlarmTime and
                                // getIntervalMillis both handle.
                                val timeIntervalVlue: String? = appPreference?.getString(
                                    Constants().TIME_INTERVAL_VLAUE_STR ?: "INTERVAL_ONE_HOUR",
                                    "INTERVAL_ONE_HOUR"
                                )
                                val nexTime = computeNextAlarmTime(timeIntervalVlue)
                                val alarmTime = nexTime

                                val abc = getIntervalMillis(timeIntervalVlue)
// log for verification
                                Log.d(
                                    "sayTimeService",
                                    "ADD_ALARM_TIME_SPEAKING_ACTION $abc / $alarmTime"
                                )

                                alarmManager.setRepeating(
                                    AlarmManager.RTC_WAKEUP,
                                    alarmTime,
                                    abc,
                                    speakTimeSender
                                )
                                Log.d("sayTimeService", "Arming REP.")

                            } else {
                                Log.d("sayTimeService", "CANCEL_ALARM_TIME_SPEAKING")
                                alarmManager.cancel(speakTimeSender)
                            }
                        }

                        "ActionSpeaking" -> {
                            // Nothing is spoken when the keySpeakType extra is missing. An unknown
                            // value reaches speakAccordingToType and matches none of its branches.
                            val speakType = intent.getStringExtra("keySpeakType")
                            if (speakType != null) {
                                try {
                                    speakAccordingToType(languageNo, speakType)
                                    Log.d("sayTimeService", "SAY_TIME_ACTION " + speakType)
                                } catch (e: Exception) {
                                    Log.d("sayTimeService", "Unexpected Error: $e")
                                }
                            }
                        }

                        "reminderTypeNotification" -> {
                            // Only the title reaches the notification; the body is read here just
                            // for logging.
                            val reminderAlertTitle = intent.getStringExtra("reminderAlertTitle")
                            val reminderAlertBody = intent.getStringExtra("reminderAlertBody")

                            Log.d("reminderBroad", "title 2 $reminderAlertTitle")
                            Log.d("reminderBroad", "body 2 $reminderAlertBody")
                            Log.d("reminderBroad", "action 2 " + intent.action)
                            // context may be null; sendReminderNotification then throws at its
                            // NotificationManager cast and the outer catch absorbs it.
                            sendReminderNotification(context, reminderAlertTitle)

                        }

                        "reminderTypeAlarm" -> {
                            val reminderAlertTitle = intent.getStringExtra("reminderAlertTitle")
                            val reminderAlertBody = intent.getStringExtra("reminderAlertBody")

                            Log.d("reminderBroad", "title 3 $reminderAlertTitle")
                            Log.d("reminderBroad", "body 3 $reminderAlertBody")
                            Log.d("reminderBroad", "action 3 " + intent.action)

                            // FLAG_ACTIVITY_NEW_TASK is needed because the context given to a
                            // receiver is not an Activity. Title and body travel on under the same
                            // extra keys they arrived with.
                            if (context != null) {
                                val i = Intent(context, ReminderShowActivity::class.java)
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                i.putExtra("reminderAlertTitle", reminderAlertTitle)
                                i.putExtra("reminderAlertBody", reminderAlertBody)
                                context.startActivity(i)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Language index from the languageNo preference. It stays 0 until the speaking receiver first
     * runs, and that value is what onStartCommand passes to TTSEngineManager.getTTS.
     */
    private var languageNo = 0
    /**
     * Parsed locale data from loadExampleData. It stays null until parsing succeeds, and
     * getSpokenTime passes it on as it is.
     */
    private var example: Example? = null
    /**
     * Also serves as the guard in onStartCommand: non-null means both receivers are already
     * registered.
     */
    private var screenReceiver: ScreenStateReceiver? = null
    /**
     * Null until the first onStartCommand; while it is null, the receiver's safe calls fall back
     * to their defaults.
     */
    private var appPreference: AppPreference? = null
    /**
     * Set by turnOnTorch and reused by turnOffTorchLater, so the off call does something only
     * after an on call has stored it.
     */
    private var cameraManager: CameraManager? = null

    private var notification: Notification? = null
    private val serviceName = "LockScreenServiceNew"

    private var notificationManager: NotificationManager? = null

    /**
     * The same eight actions the speaking receiver's when handles. An action added to the when
     * must also be added here, or it is never delivered.
     */
    private val serviceFilter = IntentFilter().apply {
        addAction("ActionSpeaking")
        addAction("addAlarmTimeSpeaking")
        addAction("cancelAlarmTimeSpeaking")
        addAction("addAlarmDateSpeaking")
        addAction("cancelAlarmDateSpeaking")
        addAction("reminderTypeAlarm")
        addAction("reminderTypeNotification")
        addAction("ADD_PERCENT_BATTERY_SPEAK")
    }

    /**
     * Actions for ScreenStateReceiver, which is registered with the system in onStartCommand
     * rather than through LocalBroadcastManager.
     */
    private val screenFilter = IntentFilter().apply {
        addAction(Intent.ACTION_BOOT_COMPLETED)
        addAction(Intent.ACTION_SCREEN_OFF)
        addAction(Intent.ACTION_USER_PRESENT)
    }

    /**
     * Returning null means the service cannot be bound; clients can only start it.
     */
    override fun onBind(intent: Intent?): IBinder? {

        firebaseAnalytics("LockScreenServiceNew_onBind", "LockScreenServiceNew_onBind")
        return null
    }


    /**
     * START_STICKY lets the system restart the service after it is killed and call this again with
     * a null intent, so nothing here reads the intent. Each call creates a new preference object;
     * the screen receiver is created and both receivers are registered only on the first call.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.d("lock_screen", "onStartCommand: LockScreenServiceNew_onStartCommand")
        firebaseAnalytics("LockScreenServiceNew_onStartCommand", "LockScreenServiceNew_onStartCommand")
        // Replaced on every start. The receiver reads this field when a broadcast arrives, so it
        // uses the newest instance.
        appPreference = AppPreferenceImpl(this)
        if (screenReceiver == null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(speakingReceiver, serviceFilter)
            screenReceiver = ScreenStateReceiver()
            registerReceiver(screenReceiver, screenFilter)
        }
        appPreference?.setBoolean("isMainServiceRunning", true)
        // Parses the asset JSON again on each start and replaces example when parsing succeeds.
        loadExampleData()
        val keyFirst = "utteranceId"
        val valueFirst = "utteranceId"
        val keySecond = "volume"
        val valueSecond = "1" // Volume should be a string representing the volume in a range of 0.0 to 1.0
        val keyThird = "streamType"
        val valueThird = AudioManager.STREAM_RING.toString()
        // The three keys match the TextToSpeech engine parameter names for utterance id, volume
        // and audio stream. Choosing the ring stream ties speech loudness to the ring volume.
        val hashMap: HashMap<String, String> = hashMapOf(
            keyFirst to valueFirst,
            keySecond to valueSecond,
            keyThird to valueThird
        )

        // Speaks an empty string with QUEUE_FLUSH, which also drops anything still queued on that
        // engine. languageNo here is whatever the receiver last stored, 0 on a fresh start.
        TTSEngineManager.getTTS(languageNo).speak("", TextToSpeech.QUEUE_FLUSH, hashMap)

        return START_STICKY
    }



    /**
     * Runs once per service instance, before any onStartCommand. A failure in either step is
     * printed and the rest of the try is skipped, so a startForeground failure also skips
     * constructing TTSEngineManager.
     */
    override fun onCreate() {

        firebaseAnalytics("LockScreenServiceNew_onCreate", "LockScreenServiceNew_onCreate")
        try {

            ScreenTracker().setScreenWithoutEvent(serviceName)
            startForegroundNotification()

            // The constructed instance is not kept; later speech goes through
            // TTSEngineManager.getTTS.
            TTSEngineManager(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * unregisterReceiver throws if the receiver was never registered, for example when
     * onStartCommand never ran; the catch absorbs that.
     */
    override fun onDestroy() {

        ScreenTracker().setScreenWithEvent(serviceName)
        firebaseAnalytics("LockScreenServiceNew_onDestroy", "LockScreenServiceNew_onDestroy")

        Log.d("service_log", "OnDestroy")

        appPreference?.setBoolean("isMainServiceRunning", false)

        try {
            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver)
            }
            LocalBroadcastManager.getInstance(this).unregisterReceiver(speakingReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }




    /**
     * Jackson maps the asset JSON onto Example, and a parse failure leaves the previous value of
     * example in place. The load call itself is outside the try, so an exception from
     * AssetJsonLoader reaches onStartCommand.
     */
    private fun loadExampleData() {

        val json = AssetJsonLoader.loadJSONFromAsset(this)
        try {
            example = ObjectMapper().readValue(json,Example::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the channel, then a notification whose tap opens MainActivity, then moves the
     * service to the foreground with id 1094; the same number is the PendingIntent request code.
     * Errors are printed and the service stays in the background.
     */
    private fun startForegroundNotification() {
        try {
            NotificationCreator.createNotificationChannel(
                this,
                "lock_service_channel_id_speaking",
                "lock_service_channel_name_speaking"
            )
            val pendingIntent = PendingIntent.getActivity(
                this,
                1094,
                Intent(this, MainActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
            val notification: Notification = NotificationCreator.createNotification(
                this,
                "lock_service_channel_id_speaking",
                getString(StringIds.notificationTitle),
                getString(StringIds.notificationBody),
                ResourceIds.serviceIcon,
                pendingIntent
            )
            // On API 26 and later the notification must belong to an existing channel, which is
            // why the channel is created first.
            startForeground(1094, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calendar.HOUR is the 12-hour field, 0 to 11, so midnight and noon both read 0 and are spoken
     * as 12, while 13:45 gives hour 1 and minute 45. The calendar, hour and minute go to
     * app.speech.getSpokenTime together with the parsed example and the language index as a
     * string.
     */
    private fun getSpokenTime(languageNo: Int): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        val hour = calendar.get(Calendar.HOUR)
        val minute = calendar.get(Calendar.MINUTE)
        val correctedHour = if (hour == 0) 12 else hour
        return app.speech.getSpokenTime(example,languageNo.toString(), calendar, correctedHour, minute)
    }

    /**
     * Returns the epoch millis of the first trigger: the next boundary of the chosen interval,
     * counted on today's clock. Calendar is lenient by default, so an hour of 24 or more rolls
     * forward into the next day. calendarT only reads the current time; alarmCal starts at the
     * same moment and is changed in place. A null or unknown string returns 0L.
     */
    private fun computeNextAlarmTime(timeIntervalVlue: String?): Long {
        val calendarT = Calendar.getInstance() // current time
        val alarmCal = Calendar.getInstance()  // schedule this

        // Sets a whole hour on alarmCal with minutes and seconds at zero. h may be above 23; 22
        // plus 4 becomes 00:00 the next day.
        fun setToHour(h: Int): Long {
            alarmCal.set(Calendar.HOUR_OF_DAY, h)
            alarmCal.set(Calendar.MINUTE, 0)
            alarmCal.set(Calendar.SECOND, 0)
            return alarmCal.timeInMillis
        }

        return when (timeIntervalVlue) {
            "INTERVAL_ONE_HOUR" -> {
                // At 10:20 this gives 11:00:00, and so does 10:00:xx. Only at exactly 10:00:00.000
                // is the current hour kept.
                if (calendarT.get(Calendar.MINUTE) > 0 || calendarT.get(Calendar.SECOND) > 0 ||
                    calendarT.get(Calendar.MILLISECOND) > 0
                )
                    setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 1)
                else
                    setToHour(calendarT.get(Calendar.HOUR_OF_DAY))
            }
            "INTERVAL_THIRTY" -> {
                val min = calendarT.get(Calendar.MINUTE)
                // Minutes 0–29 target :30 of this hour. Minutes 30–59 target :00 of
                // the next hour. For example, 10:10 gives 10:30, 10:00 gives 10:30, and 10:45
                // gives 11:00.
                val targetMin = if (min in 0..29) 30 else 0
                // After 23:30 targetHour is 24, which rolls over to 00:00 the next day.
                val targetHour =
                    if (min in 0..29) calendarT.get(Calendar.HOUR_OF_DAY)
                    else calendarT.get(Calendar.HOUR_OF_DAY) + 1

                alarmCal.set(Calendar.HOUR_OF_DAY, targetHour)
                alarmCal.set(Calendar.MINUTE, targetMin)
                alarmCal.set(Calendar.SECOND, 0)
                alarmCal.timeInMillis
            }
            "INTERVAL_FIFTEEEN" -> {
                val min = calendarT.get(Calendar.MINUTE)
                val targetMin: Int
                val targetHour: Int
                when {
                    // Examples: 10:05 gives 10:15, 10:20 gives 10:30, and 10:40 gives 10:45.
                    // Minutes 45–59 fall to the else branch and target 11:00.
                    min in 0..14 -> { targetMin = 15; targetHour = calendarT.get(Calendar.HOUR_OF_DAY) }
                    min in 15..29 -> { targetMin = 30; targetHour = calendarT.get(Calendar.HOUR_OF_DAY) }
                    min in 30..44 -> { targetMin = 45; targetHour = calendarT.get(Calendar.HOUR_OF_DAY) }
                    else -> { targetMin = 0; targetHour = calendarT.get(Calendar.HOUR_OF_DAY) + 1 }
                }
                alarmCal.set(Calendar.HOUR_OF_DAY, targetHour)
                alarmCal.set(Calendar.MINUTE, targetMin)
                alarmCal.set(Calendar.SECOND, 0)
                // The two logs are for timing checks only and do not change t.
                val t = alarmCal.timeInMillis
                Log.d("alarmTime", "${alarmCal[Calendar.HOUR_OF_DAY]}:${alarmCal[Calendar.MINUTE]}:${alarmCal[Calendar.SECOND]}")
                Log.d("alarmTimeDifference", "${System.currentTimeMillis()}")
                t
            }
            "INTERVAL_TWELVE_HOUR" -> {
                val h = calendarT.get(Calendar.HOUR_OF_DAY)
                // Hours 0–11 target today 12:00; at 09:00 the first trigger is 12:00 the same day.
                // Later hours move to tomorrow; at 15:00 it is tomorrow 00:00, the coming midnight.
                val next = if (h in 0..11) 12 else 0
                if (next == 0) alarmCal.add(Calendar.DATE, 1)
                setToHour(next)
            }
            "INTERVAL_TWENTYFOUR_HOUR" -> {
                // Always the coming midnight: at 23:59 the first trigger is one minute away, at
                // 00:00 it is 24 hours away.
                alarmCal.add(Calendar.DATE, 1)
                alarmCal.set(Calendar.HOUR_OF_DAY, 0)
                alarmCal.set(Calendar.MINUTE, 0)
                alarmCal.set(Calendar.SECOND, 0)
                alarmCal.timeInMillis
            }
            // multi-hour buckets
            "INTERVAL_FOUR_HOUR" -> {
                // Next multiple of four strictly after the current hour. At 14:xx the remainder is
                // 2, giving 16:00; at 16:05 it is 0, giving 20:00; at 23:xx it is 3, giving 24:00,
                // the next midnight.
                val h = calendarT.get(Calendar.HOUR_OF_DAY) % 4
                when (h) {
                    0 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 4)
                    1 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 3)
                    2 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 2)
                    else -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 1)
                }
            }

            "INTERVAL_SIX_HOUR" -> {
                // Same pattern for six-hour steps: 13:xx gives 18:00, and 18:xx gives 24:00, which
                // rolls over to the next midnight.
                when (calendarT.get(Calendar.HOUR_OF_DAY) % 6) {
                    0 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 6)
                    1 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 5)
                    2 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 4)
                    3 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 3)
                    4 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 2)
                    else -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 1)
                }
            }

            "INTERVAL_EIGHT_HOUR" -> {
                // Boundaries fall at 0, 8 and 16. 9:xx has remainder 1 and gives 16:00; 16:xx
                // gives 24:00.
                when (calendarT.get(Calendar.HOUR_OF_DAY) % 8) {
                    0 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 8)
                    1 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 7)
                    2 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 6)
                    3 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 5)
                    4 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 4)
                    5 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 3)
                    6 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 2)
                    else -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 1)
                }
            }

            "INTERVAL_TEN_HOUR",
            "INTERVAL_FIVE_HOUR" -> {
                // These intervals have no day-grid alignment. The first trigger is just the next
                // whole hour, as in the one-hour case, and getIntervalMillis supplies the longer
                // period.
                if (calendarT.get(Calendar.MINUTE) > 0 || calendarT.get(Calendar.SECOND) > 0 ||
                    calendarT.get(Calendar.MILLISECOND) > 0
                )
                    setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 1)
                else
                    setToHour(calendarT.get(Calendar.HOUR_OF_DAY))
            }

            "INTERVAL_TWO_HOUR" -> {
                // Even hours jump to the next even hour: 10:xx gives 12:00, and 11:xx also gives
                // 12:00.
                val h = calendarT.get(Calendar.HOUR_OF_DAY)
                if (h % 2 == 0) setToHour(h + 2) else setToHour(h + 1)
            }

            "INTERVAL_THREE_HOUR" -> {
                // Boundaries at multiples of three: 10:xx has remainder 1 and gives 12:00, 11:xx
                // gives 12:00, and 12:xx gives 15:00.
                when (calendarT.get(Calendar.HOUR_OF_DAY) % 3) {
                    0 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 3)
                    1 -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 2)
                    else -> setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 1)
                }
            }

            "INTERVAL_SEVEN_HOUR",
            "INTERVAL_NINE_HOUR",
            "INTERVAL_ELEVEN_HOUR" -> {
                // As with five and ten hours, the first trigger is the next whole hour whatever
                // the period.
                if (calendarT.get(Calendar.MINUTE) > 0 || calendarT.get(Calendar.SECOND) > 0 ||
                    calendarT.get(Calendar.MILLISECOND) > 0
                )
                    setToHour(calendarT.get(Calendar.HOUR_OF_DAY) + 1)
                else
                    setToHour(calendarT.get(Calendar.HOUR_OF_DAY))
            }

            else -> 0L
        }
    }

    /**
     * Builds every date and time string up front from one Calendar snapshot, then picks a branch
     * by speakType. Each speaking branch runs only while CheckForImage.IS_SHOW_OPEN_AD is true and
     * CheckForImage.IS_CALL_RECEIVED is false. It raises the volume with setVolumeToMax, then
     * speaks with QUEUE_FLUSH, so it cuts off earlier speech. Then, depending on preferences, it
     * vibrates for 5000 ms and flashes the torch. The anti-theft and reminder types do nothing.
     */
    private fun speakAccordingToType(languageNo: Int, speakType: String?) {


        // Message text used by the event, alarm and weather branches; defaults to Alarm.
        val alarmMessage = appPreference?.getString("MESSAGE", "Alarm")
        // Computed on every call, though only the time branch speaks it.
        val timeString = getSpokenTime(languageNo)
        val calendar = Calendar.getInstance()
        val sdfDay = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val sdfDate = SimpleDateFormat("dd", Locale.ENGLISH)
        val sdfMonth = SimpleDateFormat("MMMM", Locale.ENGLISH)
        val sdfYear = SimpleDateFormat("yyyy", Locale.ENGLISH)
        // The pattern hh:mm:aa yields text like 09:05:PM, with a colon before the marker;
        // getCurrentTimeText uses hh:mm a instead.
        val sdfTime = SimpleDateFormat("hh:mm:aa", Locale.ENGLISH)

        val currentDay = sdfDay.format(calendar.time)
        val dayDate = sdfDate.format(calendar.time)
        val month = sdfMonth.format(calendar.time)
        val year = sdfYear.format(calendar.time)
        val time = sdfTime.format(calendar.time)


        if (speakType == "speakTypeTime") {
            Log.d("sayTimeService", "Preparing to speak...")
            Log.d("sayTimeService", "Saying: $timeString")
            if (CheckForImage.IS_SHOW_OPEN_AD && !CheckForImage.IS_CALL_RECEIVED) {
                try {
                  // If raising the volume fails, the error is printed and speech still goes ahead.
                  setVolumeToMax(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val keyFirst = "utteranceId"
                val valueFirst = "utteranceId"
                val keySecond = "volume"
                val valueSecond = "1" // Volume should be a string representing the volume in a range of 0.0 to 1.0
                val keyThird = "streamType"
                val valueThird = AudioManager.STREAM_RING.toString()
                val hashMap: HashMap<String, String> = hashMapOf(
                    keyFirst to valueFirst,
                    keySecond to valueSecond,
                    keyThird to valueThird
                )

                // Speaks the time in the picked language, from its spoken-time JSON entry.
                TTSEngineManager.getTTS(languageNo).speak(
                    timeString, TextToSpeech.QUEUE_FLUSH, hashMap
                )

                // Vibration and torch are separate switches, both off by default.
                if (appPreference?.getBoolean("vibrateEnabled", false) == true) {
                    turnOnVibration(5000)
                }
                if (appPreference?.getBoolean("flashEnabled", false) == true) {
                    turnOnTorch()
                    // Handler(mainLooper) runs the off call on the main thread 2000 ms later,
                    // whichever thread turned the torch on.
                    Handler(mainLooper).postDelayed({
                        turnOffTorchLater()
                    }, 2000) // Delay of 2 seconds (2000 milliseconds)
                }
            }
        } else if (speakType == "speakTypeDate") {
            if (CheckForImage.IS_SHOW_OPEN_AD && !CheckForImage.IS_CALL_RECEIVED) {
                try {
                  setVolumeToMax(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Log.d("sayTimeService", "Preparing to speak...")
                // English patterns make this the weekday name, two-digit day, full month name and
                // four-digit year, in that order.
                val stringSpeak = "It's $currentDay $dayDate of $month $year"

                Log.d("sayTimeService", "Saying: $stringSpeak")
                var keyFirst = "utteranceId"
                var valueFirst = "utteranceId"
                var keySecond = "volume"
                var valueSecond = "1" // Volume should be a string representing the volume in a range of 0.0 to 1.0
                var keyThird = "streamType"
                var valueThird = AudioManager.STREAM_RING.toString()
                var hashMap: HashMap<String, String> = hashMapOf(
                    keyFirst to valueFirst,
                    keySecond to valueSecond,
                    keyThird to valueThird
                )
                TTSEngineManager.getTTS(languageNo).speak(
                    stringSpeak, TextToSpeech.QUEUE_FLUSH, hashMap
                )

                if (appPreference?.getBoolean("vibrateEnabled", false) == true) {
                    turnOnVibration(5000)
                }
                if (appPreference?.getBoolean("flashEnabled", false) == true) {
                    turnOnTorch()
                    Handler(mainLooper).postDelayed({
                        turnOffTorchLater()
                    }, 2000) // Delay of 2 seconds (2000 milliseconds)
                }

            }
        } else if (speakType == "speakTypeEvent") {
            if (CheckForImage.IS_SHOW_OPEN_AD && !CheckForImage.IS_CALL_RECEIVED) {
                try {
                    setVolumeToMax(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Log.d("sayTimeService", "Preparing to speak...")
                Log.d("sayTimeService", "Saying: $alarmMessage")
                val keyFirst = "utteranceId"
                val valueFirst = "utteranceId"
                val keySecond = "volume"
                val valueSecond = "1" // Volume should be a string representing the volume in a range of 0.0 to 1.0
                val keyThird = "streamType"
                val valueThird = AudioManager.STREAM_RING.toString()
                val hashMap: HashMap<String, String> = hashMapOf(
                    keyFirst to valueFirst,
                    keySecond to valueSecond,
                    keyThird to valueThird
                )

                // Speaks the stored message followed by the clock text; with the default message
                // this reads Alarm at 09:05:PM.
                TTSEngineManager.getTTS(languageNo).speak(
                    "$alarmMessage at $time", TextToSpeech.QUEUE_FLUSH, hashMap
                )

                if (appPreference?.getBoolean("vibrateEnabled", false) == true) {
                    turnOnVibration(5000)
                }
                if (appPreference?.getBoolean("flashEnabled", false) == true) {
                    turnOnTorch()
                    Handler(mainLooper).postDelayed({
                        turnOffTorchLater()
                    }, 2000) // Delay of 2 seconds (2000 milliseconds)
                }
            }
        } else if (speakType == CheckForImage.SPEAK_ALARM) {
            if (CheckForImage.IS_SHOW_OPEN_AD && !CheckForImage.IS_CALL_RECEIVED) {
                try {
                    setVolumeToMax(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Log.d("sayTimeService", "Preparing to speak...")

                val keyFirst = "utteranceId"
                val valueFirst = "utteranceId"
                val keySecond = "volume"
                val valueSecond = "1" // Volume should be a string representing the volume in a range of 0.0 to 1.0
                val keyThird = "streamType"
                val valueThird = AudioManager.STREAM_RING.toString()
                val hashMap: HashMap<String, String> = hashMapOf(
                    keyFirst to valueFirst,
                    keySecond to valueSecond,
                    keyThird to valueThird
                )

                // Unlike the event branch, the wording here is It's Time for, followed by the
                // message and the time.
                TTSEngineManager.getTTS(languageNo).speak(
                    " It's Time for $alarmMessage at $time", TextToSpeech.QUEUE_FLUSH, hashMap
                )
                // Only this branch takes its vibration switch from a per-alarm key. The int stored
                // under alarmRingingId, turned into a string, names a boolean preference, so id 7
                // reads key 7. This branch never uses the torch.
                if (appPreference?.getBoolean(
                        appPreference?.getInt(
                            "alarmRingingId",
                            0
                        ).toString(), false
                    ) == true
                ) {
                    turnOnVibration(5000)
                }
            }
        } else if (speakType == "speakTypeAntiTheft") {

        } else if (speakType == "speakTypeReminder") {

        } else if (speakType == "speakTypeWeather") {
            if (CheckForImage.IS_SHOW_OPEN_AD && !CheckForImage.IS_CALL_RECEIVED) {
                try {
                    setVolumeToMax(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Log.d("sayTimeService", "Preparing to speak...")
                Log.d("sayTimeService", "Saying: $alarmMessage")
                val keyFirst = "utteranceId"
                val valueFirst = "utteranceId"
                val keySecond = "volume"
                val valueSecond = "1" // Volume should be a string representing the volume in a range of 0.0 to 1.0
                val keyThird = "streamType"
                val valueThird = AudioManager.STREAM_RING.toString()
                val hashMap: HashMap<String, String> = hashMapOf(
                    keyFirst to valueFirst,
                    keySecond to valueSecond,
                    keyThird to valueThird
                )

                // Joins message, time, two-digit day, month name and year into one utterance.
                TTSEngineManager.getTTS(languageNo).speak(
                    "$alarmMessage at $time " +
                            "$dayDate of $month" +
                            " $year", TextToSpeech.QUEUE_FLUSH, hashMap
                )

                if (appPreference?.getBoolean("vibrateEnabled", false) == true) {
                    turnOnVibration(5000)
                }
                if (appPreference?.getBoolean("flashEnabled", false) == true) {
                    turnOnTorch()
                    Handler(mainLooper).postDelayed({
                        turnOffTorchLater()
                    }, 2000) // Delay of 2 seconds (2000 milliseconds)
                }
            }
        }
    }

    /**
     * Formats the current time with hh:mm a, such as 09:05 PM, in English whatever the device
     * locale is.
     */
    fun getCurrentTimeText(): String {
        return SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(Date())
    }

    /**
     * Uses the first camera id the system reports. An empty list, or a camera without a flash
     * unit, throws, and the catch only prints it.
     */
    private fun turnOnTorch() {
        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val cameraId = cameraManager?.cameraIdList?.get(0) // Get the ID of the first camera
            cameraId?.let {
                cameraManager?.setTorchMode(it, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Relies on the cameraManager that turnOnTorch stored; while it is null, the safe calls do
     * nothing.
     */
    private fun turnOffTorchLater() {
        try {
            val cameraId = cameraManager?.cameraIdList?.get(0) // Get the ID of the first camera
            cameraId?.let {
                cameraManager?.setTorchMode(it, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Repeat period in milliseconds for the strings computeNextAlarmTime handles: one hour is
     * 3,600,000, twelve hours 43,200,000, twenty-four hours 86,400,000, thirty minutes 1,800,000
     * and fifteen minutes 900,000. The two- to eleven-hour values come from Constants. Any other
     * string, including null, gives 60,000, one minute.
     */
    private fun getIntervalMillis(timeIntervalVlue: String?): Long = when (timeIntervalVlue) {
        "INTERVAL_ONE_HOUR" -> 60L * 60L * 1000L
        "INTERVAL_THREE_HOUR" -> Constants().interval3Hr
        "INTERVAL_TWO_HOUR" -> Constants().interval2Hr
        "INTERVAL_FOUR_HOUR" -> Constants().interval4Hr
        "INTERVAL_FIVE_HOUR" -> Constants().interval5Hr
        "INTERVAL_SIX_HOUR" -> Constants().interval6Hr
        "INTERVAL_SEVEN_HOUR" -> Constants().interval7Hr
        "INTERVAL_EIGHT_HOUR" -> Constants().interval8Hr
        "INTERVAL_NINE_HOUR" -> Constants().interval9Hr
        "INTERVAL_TEN_HOUR" -> Constants().interval10Hr
        "INTERVAL_ELEVEN_HOUR" -> Constants().interval11Hr
        "INTERVAL_TWELVE_HOUR" -> 60L * 60L * 1000L * 12
        "INTERVAL_TWENTYFOUR_HOUR" -> 60L * 60L * 1000L * 24
        "INTERVAL_THIRTY" -> 60L * 60L * 1000L / 2
        "INTERVAL_FIFTEEEN" -> 60L * 60L * 1000L / 4
        else -> 60000L
    }

    /**
     * Vibrates once for durationMillis at default amplitude; a null Vibrator service means nothing
     * happens. Callers in this class pass 5000.
     */
    private fun turnOnVibration(durationMillis: Long) {
        val vibrator =
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        // For API levels 26 and above, use VibrationEffect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect = VibrationEffect.createOneShot(
                durationMillis,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
            vibrator?.vibrate(vibrationEffect)
        } else {
            // For API levels below 26, use the deprecated vibrator.vibrate(duration) method
            @Suppress("DEPRECATION")
            vibrator?.vibrate(durationMillis)
        }
    }

    /**
     * Posts a high-priority reminder notification with a custom sound that opens ReminderActivity.
     * The system-service cast fails for a null context. Once the cast succeeds, Kotlin treats
     * context1 as non-null for the rest of the method.
     */
    private fun sendReminderNotification(
        context1: Context?,
        reminderTitle: String?
    ) {

        Log.d("Logger", "onReceive: reminder_speaking_sound")
        val intent = Intent(context1, ReminderActivity::class.java)

        notificationManager =
            context1?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = "Channel_id_reminder_speaking_sound"
        val channelName = "Notification_reminder_speaking_sound"
        // Request code 4329 with FLAG_UPDATE_CURRENT means every reminder reuses one
        // PendingIntent, whose extras are updated in place.
        val pendingIntent = PendingIntent.getActivity(
            context1,
            4329,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val packageName = context1.packageName
        val soundResourceId = ColorIds2.soundResource
        // An android.resource URI names a resource by package and numeric resource id.
        val soundUri = Uri.parse("android.resource://$packageName/$soundResourceId")

        val builder2 =
            NotificationCompat.Builder(
                context1,
                channelId
            )
                .setSmallIcon(ResourceIds.reminderIcon)
                .setContentTitle("Reminder For Your -" + reminderTitle)
                .setTicker(reminderTitle)
                .setContentText(reminderTitle)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(soundUri, AudioManager.STREAM_NOTIFICATION)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setContentIntent(pendingIntent)

        // On API 26 and later, sound, vibration and lights come from the channel, not the builder.
        // Once a channel with this id exists, creating it again does not change its sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelName, importance)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            mChannel.enableVibration(true)
            mChannel.lightColor = Color.BLUE
            mChannel.enableLights(true)
            mChannel.setShowBadge(true)
            // Set the sound for the channel and pass the audio attributes
            mChannel.setSound(soundUri, audioAttributes)

            notificationManager?.createNotificationChannel(mChannel)
        }

        notification = builder2.build()
        notificationManager =
            context1.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder2.setChannelId(channelId)
        }

        // Notify uses tag channelId and id 4329 on API 26 and later, and id 4329 alone before
        // that. Either way, a new reminder replaces the one still shown instead of stacking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.notify(
                channelId,
                4329,
                builder2.build()
            )
        } else {
            notificationManager?.notify(
                4329,
                builder2.build()
            )
        }

    }


}
