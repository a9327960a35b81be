/*
 * Runs a foreground service that speaks the time, date or battery level aloud, driven by
 * in-process broadcasts carrying a SPEAKING_CLOCK_BROADCAST_OPTION extra. onCreate first promotes
 * the service to the foreground. It then builds the preference store, the system managers, the
 * parsed locale data and four detectors, and registers the local receiver last. The detectors stay
 * idle until a broadcast switches each one on or off according to its saved boolean; other options
 * speak at once or schedule repeating alarms aimed at AlarmIntentReceiver. After every handled
 * broadcast, a delayed check stops the service once no feature flag remains set, and onDestroy
 * tears everything down.
 */
package com.callanix.speakingclock.watchapp.services.speaking_clock_service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.callanix.speakingclock.watchapp.data.locale.Example
import com.callanix.speakingclock.watchapp.data.text_to_speech.TextToSpeechManager
import com.callanix.speakingclock.watchapp.receivers.AlarmIntentReceiver
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.Constants
import com.callanix.speakingclock.watchapp.utils.NotificationCreator
import com.callanix.speakingclock.watchapp.utils.batteryPercent
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.fasterxml.jackson.databind.ObjectMapper

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import app.di.ResourceIds
import app.di.StringIds

import app.speech.AssetJsonLoader
import app.speech.getSpokenTime

import app.sensors.ProximityDetector
import app.sensors.ShakeDetector2
import app.sensors.WhistleDetector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Hilt generates Hilt_SpeakingClockService as the base class, and its onCreate performs field
 * injection, so textToSpeech is usable only after super.onCreate() has run.
 */
@AndroidEntryPoint
class SpeakingClockService : Hilt_SpeakingClockService() {

    @Inject
    lateinit var textToSpeech: TextToSpeechManager

    /**
     * Set in initComponents; in the receiver branches a null store reads as disabled, because each
     * test compares the nullable result with true.
     */
    private var preferences: AppPreference? = null

    private var whistleDetection: WhistleDetector? = null

    private var clapDetection: ClapDetection? = null

    private var pocketDetection: ProximityDetector? = null

    private var shakeDetection: ShakeDetector2? = null

    private var alarmManager: AlarmManager? = null

    private var cameraManager: CameraManager? = null

    private var example: Example? = null

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others, and
     * Dispatchers.Main runs the delayed stop checks on the main thread; cancelling this scope in
     * onDestroy discards any check still waiting.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)


    /**
     * The service is only started, never bound, so returning null refuses binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Called before any other setup so the service is in the foreground as early as possible.
        startForegroundNotification()
        initComponents()
        // Registered last so the handlers find the preferences, managers and detectors already
        // built.
        registerReceiver()
    }

    private fun initComponents() {

        preferences = AppPreferenceImpl(this)
        alarmManager = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager

        // Loaded before the detectors exist, so example is already parsed (or null) by the time
        // any callback asks for the time text.
        loadExample()

        // Unlike the other detectors, this one receives its callback at startListening rather than
        // at construction.
        whistleDetection = WhistleDetector()

        // Clap, shake and pocket detectors are only constructed here with a callback that speaks
        // the current time; the receiver starts or stops them later.
        clapDetection = ClapDetection(this) {
            speak(getTimeText())
        }

        shakeDetection = ShakeDetector2(this) {
            speak(getTimeText())
        }
        pocketDetection = ProximityDetector(this) {
            speak(getTimeText())
        }
    }

    /**
     * LocalBroadcastManager delivers only in-process broadcasts; the filter matches the single
     * action, and the actual command travels in an extra.
     */
    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("SPEAKING_CLOCK_BROADCAST")
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            localReceiver, intentFilter
        )
    }

    /**
     * Jackson parses the bundled JSON into Example; on any failure the stack trace is printed and
     * example stays null, which getSpokenTime then receives.
     */
    private fun loadExample() {
        try {
            example = ObjectMapper().readValue(
                AssetJsonLoader.loadExampleJson(this),
                Example::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed; recreation
        // reruns onCreate, but the detectors stay off until a new broadcast switches them on.
        return START_STICKY
    }

    override fun onDestroy() {
        Log.d("SpeakingClockService", "onDestroy -> called")

        // Detectors and speech are stopped before the scope is cancelled and the receiver is
        // unregistered, so their callbacks no longer call speak.
        whistleDetection?.stopListening()
        clapDetection?.stop()
        shakeDetection?.stop()
        pocketDetection?.stop()

        textToSpeech.stopSpeaking()
        serviceScope.cancel()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver)
        super.onDestroy()
    }

    private fun startForegroundNotification() {
        val channelId = "SpeakingClockID"
        // The same number 1095 serves as the notification id and as the request code of the tap
        // PendingIntent.
        val notificationId = 1095

        // The channel is created before the notification that names it is built.
        NotificationCreator.createNotificationChannel(
            this,
            channelId,
            "SpeakingClock"
        )

        val intent = Intent(this, MainActivity::class.java)
        // FLAG_IMMUTABLE prevents the notification host from altering the intent that opens
        // MainActivity.
        val pendingIntent = PendingIntent.getActivity(
            this, 1095, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // If startForeground throws, the stack trace is printed and the service carries on as an
        // ordinary started service.
        try {
            startForeground(
                notificationId,
                NotificationCreator.createNotification(
                    this,
                    channelId,
                    getString(StringIds.notificationTitle),
                    getString(StringIds.notificationTitle),
                    ResourceIds.notificationIcon,
                    pendingIntent,
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The when picks the first branch whose option matches; an unknown or missing option matches
     * none but still queues a stop check, while a null intent skips everything, including that
     * check.
     */
    private val localReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            intent?.let {

                when {

                    // The clap, whistle, pocket and shake branches read their saved flag when the
                    // broadcast arrives, so the sender must store the preference before
                    // broadcasting.
                    it.getStringExtra("SPEAKING_CLOCK_BROADCAST_OPTION") == "CLAPPING" -> {
                        if (preferences?.getBoolean("clapping_status", false) == true) {
                            if (clapDetection == null) Log.e("test", "onReceive: clap detection null")
                            clapDetection?.start()
                        } else {
                            clapDetection?.stop()
                        }
                    }

                    it.getStringExtra("SPEAKING_CLOCK_BROADCAST_OPTION") == "WHISTLE" -> {
                        if (preferences?.getBoolean("SPEAK_WHISTLE", false) == true) {
                            // The speaking callback is passed again on every start.
                            whistleDetection?.startListening {
                                speak(getTimeText())
                            }
                        } else {
                            whistleDetection?.stopListening()
                        }
                    }

                    // Pocket detection is keyed on "service_status".
                    it.getStringExtra("SPEAKING_CLOCK_BROADCAST_OPTION") == "POCKET_DETECTION" -> {
                        if (preferences?.getBoolean("service_status", false) == true) {
                            pocketDetection?.start()
                        } else {
                            pocketDetection?.stop()
                        }
                    }

                    it.getStringExtra("SPEAKING_CLOCK_BROADCAST_OPTION") == "SHAKE_DETECTOR" -> {
                        if (preferences?.getBoolean("service_shake", false) == true) {
                            shakeDetection?.start()
                        } else {
                            shakeDetection?.stop()
                        }
                    }

                    it.getStringExtra("SPEAKING_CLOCK_BROADCAST_OPTION") == "SPEAK_DATE" -> {
                        // Formats the date in English as a two-digit day, a two-digit month and a
                        // four-digit year joined by hyphens; it is spoken only while
                        // CheckForImage.IS_SHOW_OPEN_AD is set and IS_CALL_RECEIVED is not.
                        val date = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                        val dateFormat = date.format(Date())
                        val stringDate = "Your date is $dateFormat"
                        if (CheckForImage.IS_SHOW_OPEN_AD && !CheckForImage.IS_CALL_RECEIVED) {
                            speak(stringDate)
                        }
                    }

                    it.getStringExtra("SPEAKING_CLOCK_BROADCAST_OPTION") == "SPEAK_PERCENTAGE" -> {
                        // For example, if batteryPercent gives 80, the text is "Your phone battery
                        // is 80 percent".
                        val stringPercentage = "Your phone battery is " +
                                this@SpeakingClockService.batteryPercent() + " percent"
                        if (CheckForImage.IS_SHOW_OPEN_AD && !CheckForImage.IS_CALL_RECEIVED) {
                            speak(stringPercentage)
                        }
                    }

                    it.getStringExtra("SPEAKING_CLOCK_BROADCAST_OPTION") == "addAlarmTimeSpeaking" -> {
                        Log.d(
                            "sayTimeService",
                            " speakTimeCheck " + (preferences?.getBoolean("trigger_time_interval", false) ?: false)
                        )
                        try {
                            // Every scheduling branch uses request code 0 for AlarmIntentReceiver,
                            // and only the action differs; because PendingIntent matching compares
                            // actions, the time, date and battery schedules stay distinct, and
                            // each cancel removes only its own.
                            val intent2 = Intent(
                                applicationContext, AlarmIntentReceiver::class.java
                            )
                            intent2.action = "addAlarmTimeSpeaking"
                            val pi =
                                PendingIntent.getBroadcast(applicationContext, 0, intent2, PendingIntent.FLAG_IMMUTABLE)
                            if (preferences?.getBoolean("trigger_time_interval", false) == true) {
                                // Cancelling first clears any existing schedule before it is
                                // re-armed with the interval saved now.
                                alarmManager?.cancel(pi)
                                // Both the key and the default fall back to the literal
                                // "INTERVAL_ONE_HOUR"; the same saved value feeds both the first
                                // trigger time and the repeat interval.
                                val timeValue = preferences?.getString(
                                    Constants().TIME_INTERVAL_VLAUE_STR ?: "INTERVAL_ONE_HOUR", "INTERVAL_ONE_HOUR"
                                )
                                val triggerTime = getNextAlarmTime(timeValue)
                                val intervalMillis = getIntervalMillis(timeValue)
                                Log.d("sayTimeService", "ADD_ALARM_TIME_SPEAKING_ACTION $intervalMillis / $triggerTime")
                                // RTC_WAKEUP wakes the device at the wall-clock trigger time,
                                // though setRepeating delivery is inexact on modern Android.
                                alarmManager?.setRepeating(
                                    AlarmManager.RTC_WAKEUP, triggerTime, intervalMillis.toLong(), pi
                                )
                                Log.d("sayTimeService", "Arming REP.")
                            } else {
                                Log.d("sayTimeService", "CANCEL_ALARM_TIME_SPEAKING")
                                alarmManager?.cancel(pi)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    it.getStringExtra("SPEAKING_CLOCK_BROADCAST_OPTION") == "addAlarmDateSpeaking" -> {
                        Log.d(
                            "sayTimeService",
                            " speakDateCheck " + (preferences?.getBoolean("trigger_date_interval", false) ?: false)
                        )
                        try {
                            val intent1 = Intent(
                                applicationContext, AlarmIntentReceiver::class.java
                            )
                            intent1.action = "addAlarmDateSpeaking"
                            val pi =
                                PendingIntent.getBroadcast(applicationContext, 0, intent1, PendingIntent.FLAG_IMMUTABLE)
                            if (preferences?.getBoolean("trigger_date_interval", false) == true) {
                                alarmManager?.cancel(pi)
                                // Reads the same preference key as the time branch, so date and
                                // time speaking share one interval setting.
                                val timeValue = preferences?.getString(
                                    Constants().TIME_INTERVAL_VLAUE_STR ?: "", Constants().INTERVAL_ONE_HOUR ?: ""
                                )
                                val triggerTime = getNextAlarmTime(timeValue)
                                val intervalMillis = getIntervalMillis(timeValue)
                                Log.d("sayTimeService", "ADD_ALARM_DATE_SPEAKING_ACTION $intervalMillis / $triggerTime")
                                alarmManager?.setRepeating(
                                    AlarmManager.RTC_WAKEUP, triggerTime, intervalMillis.toLong(), pi
                                )
                            } else {
                                Log.d(
                                    "sayTimeService",
                                    "CANCEL_DATE_SPEAKING"
                                )
                                alarmManager?.cancel(pi)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    it.getStringExtra("SPEAKING_CLOCK_BROADCAST_OPTION") == "ADD_PERCENT_BATTERY_SPEAK" -> {
                        try {
                            val intent1 = Intent(
                                applicationContext, AlarmIntentReceiver::class.java
                            )
                            intent1.action = "ADD_PERCENT_BATTERY_SPEAK"
                            val pi =
                                PendingIntent.getBroadcast(applicationContext, 0, intent1, PendingIntent.FLAG_IMMUTABLE)
                            if (preferences?.getBoolean("SPEAK_PERCENT", false) == true) {
                                alarmManager?.cancel(pi)
                                // 3600000 ms = 60 × 60 × 1000, one hour; the first trigger is the
                                // current time, so the battery alarm fires right away.
                                val intervalMillis: Long = 3600000
                                alarmManager?.setRepeating(
                                    AlarmManager.RTC_WAKEUP,
                                    System.currentTimeMillis(),
                                    intervalMillis,
                                    pi
                                )
                            } else {
                                alarmManager?.cancel(pi)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    it.getStringExtra("SPEAKING_CLOCK_BROADCAST_OPTION") == "ActionSpeaking" -> {
                        // A missing keySpeakType skips the action, and any exception from
                        // handleAction is logged rather than rethrown.
                        val speakType = it.getStringExtra("keySpeakType")
                        speakType?.let { type ->
                            try {
                                handleAction(type)
                                Log.d("sayTimeService", "SAY_TIME_ACTION $type")
                            } catch (e: Exception) {
                                Log.d("sayTimeService", "Unexpected Error: $e")
                            }
                        }
                    }
                }
                // Runs after every non-null intent, so each broadcast queues its own delayed
                // check.
                checkToStopService()
            }
        }
    }

    /**
     * Only "speakTypeTime" does anything, although the time text is computed for every type.
     */
    private fun handleAction(type: String) {
        val timeText = getTimeText()

        when (type) {
            "speakTypeTime" -> {
                Log.d("sayTimeService", "Saying: $timeText")
                // Speech and feedback both require the two CheckForImage flags; vibrate and flash
                // are read at that moment and default to off.
                if (CheckForImage.IS_SHOW_OPEN_AD && !CheckForImage.IS_CALL_RECEIVED) {
                    speak(timeText)
                    val isVibrate = preferences?.getBoolean("vibrateEnabled", false) == true
                    val isFlash = preferences?.getBoolean("flashEnabled", false) == true
                    triggerFeedback(isVibrate, isFlash)
                }
            }
        }
    }

    /**
     * The saved "languageNo" index, default 0, selects an entry of CheckForImage.languageCodes;
     * getTimeText passes the same index as text.
     */
    private fun speak(text: String) {
        textToSpeech.speak(
            context = this,
            message = text,
            languageCode = CheckForImage.languageCodes[preferences?.getInt("languageNo", 0) ?: 0]
        )
    }

    // Stops the service after a short delay when none of its features is enabled any more.
    private fun checkToStopService() {
        // After 10000 ms the seven flags are read live, so re-enabling a feature within that
        // window keeps the service running; if preferences is null, nothing stops.
        serviceScope.launch {
            delay(10000)
            preferences?.let {
                if (it.getBoolean("clapping_status", false) ||
                    it.getBoolean("SPEAK_WHISTLE", false) ||
                    it.getBoolean("service_status", false) ||
                    it.getBoolean("service_shake", false) ||
                    it.getBoolean("trigger_time_interval", false) ||
                    it.getBoolean("trigger_date_interval", false) ||
                    it.getBoolean("SPEAK_PERCENT", false)
                ) {
                } else {
                    Log.d("SpeakingClockService", "stopSelf -> called")
                    this@SpeakingClockService.stopSelf()
                }
            }
        }
    }

    /**
     * Vibrates once for 5000 ms, using a default-amplitude VibrationEffect on API 26 and above or
     * the deprecated duration call below that; any exception is printed.
     */
    private fun triggerFeedback(isVibrate: Boolean, isFlash: Boolean) {
        try {
            if (isVibrate) {
                val v = getSystemService(VIBRATOR_SERVICE) as Vibrator?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v?.vibrate(VibrationEffect.createOneShot(5000, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    v?.vibrate(5000)
                }
            }

            if (isFlash) {
                turnOnFlashlight()
                // Switch the torch off again after two seconds
                Handler(mainLooper).postDelayed({
                    turnOffFlashlight()
                }, 2000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun turnOnFlashlight() {
        try {
            // Uses the first camera id only; on a device with no cameras, get(0) throws inside the
            // try and the stack trace is printed instead.
            val cameraId = cameraManager?.cameraIdList?.get(0)
            if (cameraId != null) {
                cameraManager?.setTorchMode(cameraId, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun turnOffFlashlight() {
        try {
            val cameraId = cameraManager?.cameraIdList?.get(0)
            if (cameraId != null) {
                cameraManager?.setTorchMode(cameraId, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getTimeText(): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        // Calendar.HOUR runs 0–11 and 0 becomes 12: at 00:30 or 12:30 this gives hour 12 and
        // minute 30, and at 15:05 it gives 3 and 5; the default time zone applies.
        val hour = calendar.get(Calendar.HOUR).let { if (it == 0) 12 else it }
        val minute = calendar.get(Calendar.MINUTE)
        // The index is passed as its decimal string, so 2 becomes "2".
        val language = (preferences?.getInt("languageNo", 0) ?: 0).toString()

        return getSpokenTime(example, language, calendar, hour, minute)
    }

    companion object
}
