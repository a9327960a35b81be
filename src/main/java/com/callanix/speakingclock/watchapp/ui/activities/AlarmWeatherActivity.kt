/*
 * Shows a full-screen alarm screen that can appear over the lock screen and announce one ringing
 * alarm. An observer on the view model's alarm list picks the item whose requestId equals the
 * stored "alarmRingingId" and shows its cleaned info text. It then acts on per-alarm preference
 * keys: a looping ringtone or repeated local "ActionSpeaking" broadcasts, plus an optional
 * vibration, SOS torch blinking and shake-to-dismiss. Snoozing reschedules the same alarm through
 * the view model at now plus snoozeMinutes, and dismissing only finishes. The global
 * SPEAK_ALARM_WEATHER is 1 from onCreate until onStop, and onStop and onDestroy release the sound,
 * torch and shake detector.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.databinding.ClockScreenBinding
import app.di.StringIds
import com.callanix.speakingclock.watchapp.classes.AlarmMenuViewModel
import app.model.AlarmSettings
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.squareup.seismic.ShakeDetector
import com.callanix.speakingclock.watchapp.utils.debug
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.isFromReceiverOrService
import com.callanix.speakingclock.watchapp.utils.logD
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.lanrimex.smplr.smplralarm.SPEAK_ALARM_WEATHER
import com.lanrimex.smplr.smplralarm.models.AlarmItem
import com.example.adssdk.open_app_ad.ScreenTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.ThemeHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AlarmWeatherActivity : BaseActivity(), ShakeDetector.Listener {

    /**
     * Created only when the alarm's GENERAL_OFF_ key holds 1, and stopped in onDestroy.
     */
    private var shakeDetector: ShakeDetector? = null
    private var preference: AppPreference? = null
    private var binding: ClockScreenBinding? = null
    /**
     * Stays null until the observer finds a matching alarm; while null, snoozeAlarm does nothing
     * and the screen stays open.
     */
    private var selectedAlarmItem: AlarmItem? = null
    /**
     * Set only by playSound and cleared by stopSound.
     */
    private var ringtone: Ringtone? = null
    private val logTag = "AlarmWeatherActivity"
    /**
     * A non-null job means the torch is blinking; the observer and onDestroy use this as an on/off
     * switch.
     */
    private var sosJob: Job? = null

    //Alarm Menu
    private val _viewModel by lazy {
        // Scoped to this activity; the lazy delegate builds it on first use inside onCreate.
        ViewModelProvider(this)[AlarmMenuViewModel::class.java]
    }

    //menu items value
    private var snoozeMinutes: Int = 5


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the layout is inflated so the views pick it up.
        ThemeHelper.applyTheme(this, getPreferences())
        firebaseAnalytics("AlarmWeather_Opened", "AlarmWeather_Opened")
        if (intent != null) {
            // The screen is recorded without an event only when the launch intent carries the
            // receiver/service flag set to true.
            if (intent.getBooleanExtra(isFromReceiverOrService(), false))
                ScreenTracker().setScreenWithoutEvent(logTag)
        }
        binding = ClockScreenBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // API 27 and later use the activity methods; older releases use the equivalent window
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            Log.d("screenSaver", "working  O_MRI >=")
        } else {
            Log.d("screenSaver", "working  <= O_MRI")

            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        // Reset to 0 in onStop, so it is 1 only while this screen is between create and stop.
        SPEAK_ALARM_WEATHER = 1
        preference = AppPreferenceImpl(this)
        binding?.dateText?.text = formatDate()
        // The listener is set up before observing, and requestAlarmList2 below triggers the load;
        // each emission runs the whole selection and its side effects again.
        _viewModel.initAlarmListListener(applicationContext)
        _viewModel.getAlarmListData().observe(this) { additem ->
            Log.d("alarmApp", "All   ${additem.alarmItems.size}")
            for (alarmItem in additem.alarmItems) {
                // Only the first item whose id equals the stored id (default 0) is handled, and
                // the break ends the scan.
                if (preference?.getInt("alarmRingingId", 0) == alarmItem.requestId) {
                    selectedAlarmItem = alarmItem
                    Log.d(
                        "alarmApp",
                        "id /active/ hh:mm->${alarmItem.requestId} / ${alarmItem.isActive} / ${alarmItem.hour}:${alarmItem.minute}"
                    )

                    // Strips braces, quotes and colons; for example {"note":"Hi"} becomes " noteHi
                    // ".
                    binding?.headerText?.text =
                        alarmItem.infoPairs.replace("{", " ").replace("}", " ").replace("\"", "")
                            .replace(":", "")

                    preference?.setString("MESSAGE", binding?.headerText?.text.toString())
                    val intentSpeaking = Intent()
                    // A missing extra counts as SPEAK_ALARM, and any value outside the three cases
                    // leaves keySpeakType unset.
                    val s = intent.getStringExtra("AlarmText") ?: CheckForImage.SPEAK_ALARM
                    when (s) {
                        CheckForImage.SPEAK_ALARM -> {
                            intentSpeaking.putExtra("keySpeakType", CheckForImage.SPEAK_ALARM)
                        }

                        "speakTypeWeather" -> {
                            intentSpeaking.putExtra("keySpeakType", "speakTypeWeather")
                        }

                        "speakTypeEvent" -> {
                            intentSpeaking.putExtra("keySpeakType", "speakTypeEvent")
                        }
                    }
                    logD(this, "selectAlarmItem?.requestId.toString(): ${selectedAlarmItem?.requestId.toString()}")
                    // True selects the ringtone; otherwise the alarm is spoken through local
                    // broadcasts.
                    if (preference?.getBoolean("isAlertTypeRing_${selectedAlarmItem?.requestId}", false) == true) {
                        playSound()
                    } else {
                        val map = HashMap<String, String>()
                        map[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "42"
                        intentSpeaking.apply {
                            action = "ActionSpeaking"

                        }

                        // The first broadcast goes out after 1 s; startUpdates then posts it again
                        // every 7 s plus the 1 s post delay, so around 8 s, 15 s and 22 s while
                        // started.
                        Handler(mainLooper).postDelayed({
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intentSpeaking)
                        }, 1000)

                        startUpdates {
                            Handler(mainLooper).postDelayed({
                                LocalBroadcastManager.getInstance(this!!).sendBroadcast(intentSpeaking)
                            }, 1000)
                        }
                    }
                    // Vibration is keyed by the bare requestId string.
                    if (preference?.getBoolean(selectedAlarmItem?.requestId.toString(), false) == true)
                        vibrateApp()
                    if (preference?.getBoolean(
                            "FLASH_LIGHT_${selectedAlarmItem?.requestId}",
                            false
                        ) == true
                    ) {
                        // If an earlier emission already started blinking, this emission stops it
                        // and turns the torch off; otherwise it starts blinking.
                        if (sosJob != null) {
                            sosJob?.cancel()
                            sosJob = null
                            turnFlash(false)

                        } else {
                            setSOSFlash(true)
                        }

                        // After 10 s, blinking that is still running is stopped and the torch is
                        // turned off.
                        lifecycleScope.launchWhenCreated {
                            delay(10000L)
                            if (sosJob != null) {
                                sosJob?.cancel()
                                sosJob = null
                                turnFlash(false)

                            }
                        }

                    }
                    // Any running detector is stopped first, so repeated emissions leave only one
                    // listening.
                    if (preference?.getInt("GENERAL_OFF_${selectedAlarmItem?.requestId}", 0) == 1) {
                        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
                        shakeDetector?.stop()
                        shakeDetector = ShakeDetector(this)
                        shakeDetector?.start(sensorManager)
                    }
                    break
                }
                Log.d("alarmApp", " infoPairs-> ${alarmItem.infoPairs}")
            }
        }
        _viewModel.requestAlarmList2()
        // Shows the starting value of 5 minutes.
        binding?.statusText?.text = resources.getString(StringIds.snoozeMinutesFormat, snoozeMinutes)
        binding?.buttonTwo?.setOnClickListener {
            // Lowering from 5 gives 0, which resets to 5, so 5 is the floor.
            snoozeMinutes -= 5
            if (snoozeMinutes <= 0) {
                snoozeMinutes = 5
            }
            binding?.statusText?.text = getString(StringIds.snoozeMinutesFormat, snoozeMinutes)
        }
        binding?.buttonThree?.setOnClickListener {
            firebaseAnalytics(
                "AlarmWeather_PlusFive_clicked}",
                "AlarmWeather_PlusFive_clicked"
            )

            // Capped at 60; for example 55 gives 60, and 60 gives 65, which is set back to 60.
            snoozeMinutes += 5
            if (snoozeMinutes >= 60) {
                snoozeMinutes = 60
            }
            binding?.statusText?.text = getString(StringIds.snoozeMinutesFormat, snoozeMinutes)
        }
        binding?.slideTwo?.setOnSlideCompleteListener {
            firebaseAnalytics(
                "AlarmWeather_snoozeSlider1_clicked}",
                "AlarmWeather_snoozeSlider1_clicked"
            )
            // Same path as buttonOne; snoozeAlarm finishes the activity only when an alarm was
            // selected.
            snoozeAlarm()
        }
        binding?.slideOne?.setOnSlideCompleteListener {
            firebaseAnalytics("AlarmWeatherDismiss", "AlarmWeather-> Dismiss Alarm")
            // Finishing leads to onStop and onDestroy, which stop the sound and the torch.
            finish()
        }
        binding?.buttonOne?.setOnClickListener {
            firebaseAnalytics(
                "AlarmWeather_snoozeAlarm_clicked",
                "AlarmWeather_snoozeAlarm_clicked"
            )
            snoozeAlarm()
        }
        binding?.startButton?.setOnClickListener {
            firebaseAnalytics(
                "AlarmWeather_dismissAlarm_clicked",
                "AlarmWeather_dismissAlarm_clicked"
            )
            finish()
        }

    }

    /**
     * Plays the first alarm tone; looping is set only on API 28 and later, so older releases play
     * it once, and any exception is printed and leaves no sound.
     */
    private fun playSound() {
        try {
            val uri =
                Uri.parse(getRingtonePath(applicationContext))
            ringtone = RingtoneManager.getRingtone(this, uri)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone?.isLooping = true
            }
            ringtone?.play()
        } catch (e: java.lang.Exception) {
            println(e.toString())
        }
    }

    /**
     * Sets the torch to f, then toggles it every 300 ms, and every sixth toggle waits an extra 2
     * s; starting on, the light goes on at 0, 600 and 1200 ms and off at 300, 900 and 1500 ms,
     * then stays off until 3800 ms. The loop stops after 9999 toggles or when the job is
     * cancelled.
     */
    private fun setSOSFlash(f: Boolean) {
        var f1 = f
        turnFlash(f1)
        sosJob = lifecycleScope.launch {
            var j = 1
            try {
                while (j < 10000) {
                    f1 = !f1
                    delay(300L)
                    if (j % 6 == 0) {
                        delay(2000L)// pause after each group of three flashes
                    }
                    turnFlash(f1)
                    j++
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            } catch (error: OutOfMemoryError) {
                error.printStackTrace()
            }
        }

    }


    /**
     * Without a flash feature it cancels blinking and returns. Otherwise it sets torch mode on the
     * first camera id, then reads the second id's characteristics and sets its torch only when
     * FLASH_INFO_AVAILABLE is true. Any exception from these calls is printed and swallowed.
     */
    private fun turnFlash(curTrun: Boolean) {
        try {
            if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                sosJob?.cancel()
                sosJob = null
                return
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return
        }
        val mCameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            if (mCameraManager.cameraIdList.isNotEmpty()) {
                mCameraManager.setTorchMode(mCameraManager.cameraIdList[0], curTrun)
                val characteristics2: CameraCharacteristics =
                    mCameraManager.getCameraCharacteristics(mCameraManager.cameraIdList[1])
                val flashAvailable = characteristics2.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                if (flashAvailable == true) {
                    mCameraManager.setTorchMode(mCameraManager.cameraIdList[1], curTrun)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One 5000 ms pulse; -1 is the default amplitude.
     */
    private fun vibrateApp() {
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v?.vibrate(VibrationEffect.createOneShot(5000, -1))
        } else {
            @Suppress("DEPRECATION")
            v?.vibrate(5000)
        }
    }

    /**
     * Adds min5 minutes with a single carry, which covers every sum below 120. For example 23:58
     * plus 5 gives minute 63, so 3, and hour 24, so 0, giving 0:03. Only the hour wraps here; no
     * day is tracked.
     */
    private fun computeAlarmTime(hour: Int, minute: Int, min5: Int): Pair<Int, Int> {
        var hour1 = hour
        var minute1 = minute
        minute1 += min5
        if (minute1 >= 60) {
            minute1 -= 60
            hour1 += 1
        }
        if (hour1 > 23) {
            hour1 = 0
        }
        return hour1 to minute1
    }

    //Get current time
    private fun currentTime(): Pair<Int, Int> {
        // Uses the default time zone and the 24-hour field.
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        return hour to minutes
    }

    //Snooze Alarms
    private fun snoozeAlarm() {
        // Runs only when an alarm is selected and its weekDays is non-null; otherwise it neither
        // reschedules nor finishes.
        Log.d("repDays", "checking ${selectedAlarmItem?.weekDays?.size} ")
        firebaseAnalytics("AlarmWeather", "AlarmWeather-> Snooze Alarm")
        selectedAlarmItem?.weekDays?.let {
            var monDay = false
            var tuesDay = false
            var webDay = false
            var thuDay = false
            var friDay = false
            var saturDay = false
            var sunDay = false
            it.forEach { day ->
                Log.d("repDays", "checking ${day.value} ")
                // Day values 1 to 7 set the Monday to Sunday flags, and any other value is
                // ignored.
                if (day.value == 1) monDay = true
                if (day.value == 2) tuesDay = true
                if (day.value == 3) webDay = true
                if (day.value == 4) thuDay = true
                if (day.value == 5) friDay = true
                if (day.value == 6) saturDay = true
                if (day.value == 7) sunDay = true
            }
            //Compute snooze time from now
            val alarmTime = computeAlarmTime(currentTime().first, currentTime().second, snoozeMinutes)
            Log.d("repDays", alarmTime.toString())

            // AlarmSettings receives the flags in the order Tuesday to Sunday, then Monday, and
            // the same requestId is updated with the snoozed hour and minute.
            selectedAlarmItem?.let { alarmItem ->
                _viewModel.updateAlarm(
                    alarmItem.requestId,
                    alarmTime.first,
                    alarmTime.second,
                    AlarmSettings(
                        tuesDay,
                        webDay,
                        thuDay,
                        friDay,
                        saturDay,
                        sunDay,
                        monDay
                    ),
                    true,
                    applicationContext,
                    alarmItem.speakAlarm,
                    false
                )
            }
            finish()
        }
    }

    /**
     * Each call launches a separate loop, so each observer emission that takes the speech branch
     * adds another repeating sender.
     */
    private fun startUpdates(x: () -> Unit) {
        lifecycleScope.launch {
            // Runs x every 7 s, the first time after 7 s. The loop is cancelled on stop and
            // restarted on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    delay(7000)
                    x()
                    debug(this, "repeating")
                }
            }
        }
    }

    /**
     * Formats the current day in the default locale, for example "Mon, Jan 05".
     */
    private fun formatDate(): String {
        val date = Date()
        val formatter = SimpleDateFormat("EEE, MMM dd")
        return formatter.format(date)
    }

    /**
     * Called by the shake detector, which is started only when shake-to-dismiss is enabled.
     */
    override fun hearShake() {
        this.finish()

    }

    //Get first alarm ringtone path
    private fun getRingtonePath(context: Context): String {
        // Reads the full URI of the first alarm tone. A null value
        // becomes "".
        val manager = RingtoneManager(context)
        // Column 2 of the first row is only logged, and the cursor is closed once the URI has been
        // read.
        manager.setType(RingtoneManager.TYPE_ALARM)
        val cursor = manager.cursor
        cursor.moveToFirst()
        Log.d("Logger", "reminder receive->PATH: ${cursor.getString(2)}")
        val ringtone = manager.getRingtoneUri(cursor.position)?.toString()
        cursor.close()
        return ringtone ?: ""
    }

    /**
     * Safe to call twice, because the field is cleared after stopping.
     */
    private fun stopSound() {
        if (ringtone != null) {
            Log.d("AlarmNotificationActivity", "stopSound: ")
            ringtone?.stop()
            ringtone = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("AlarmNotificationActivity", "onDestroy: ")

        stopSound()
        preference = null
        selectedAlarmItem = null
        binding = null
        // Turns the torch off only when blinking was running; cancelling the job alone could leave
        // it lit.
        if (sosJob != null) {
            sosJob?.cancel()
            sosJob = null
            turnFlash(false)
        }
        shakeDetector?.stop()
    }

    /**
     * Back presses are ignored, so the user has to snooze or dismiss.
     */
    override fun onBackPressed() {
        Log.d("alarm", "not allow to back select options")
    }

    override fun onStop() {
        super.onStop()
        // The ringtone stops as soon as the screen is no longer visible, even if the activity is
        // not destroyed.
        stopSound()
        SPEAK_ALARM_WEATHER = 0
    }

    override fun onPause() {
        super.onPause()
        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Asks for this activity's task to be brought back to the front whenever the screen
            // pauses; any failure is printed and ignored.
            activityManager.moveTaskToFront(taskId, 0)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
