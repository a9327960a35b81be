/*
 * Full-screen alarm screen that appears over the lock screen and finds, in the observed alarm
 * list, the one alarm whose request id matches the stored ringing id. It then sets up the alerts
 * that item's per-alarm preferences ask for: a looping tone or repeated speech broadcasts,
 * vibration, a blinking torch, and shake-to-dismiss. The observer stores that item in
 * selectedAlarmItem. Snooze and dismiss read it, turn its week days into an AlarmSettings, pass
 * the result to the view model's updateAlarm and then finish. sosJob is shared by the blink loop,
 * turnFlash, a 10 s timeout and onDestroy, and any of them may cancel it and clear it to null.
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
import broadcast.LocalBroadcaster
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.classes.AlarmMenuViewModel
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.squareup.seismic.ShakeDetector
import com.callanix.speakingclock.watchapp.utils.debug
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.isFromReceiverOrService
import com.callanix.speakingclock.watchapp.utils.logD
import com.callanix.speakingclock.watchapp.utils.show
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.lanrimex.smplr.smplralarm.SPEAK_ALARM_WEATHER
import com.lanrimex.smplr.smplralarm.models.ActiveAlarmList
import com.lanrimex.smplr.smplralarm.models.AlarmItem
import com.example.adssdk.open_app_ad.ScreenTracker
import app.databinding.ClockScreenBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.AlarmSettings
import app.di.StringIds
import theme.ThemeHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

@Suppress("NAME_SHADOWING", "DEPRECATION")
class AlarmNotificationActivity : BaseActivity(), ShakeDetector.Listener {
    /**
     * Set in onCreate and cleared in onDestroy, so every use goes through safe calls.
     */
    private var binding: ClockScreenBinding? = null
    private var ringtone: Ringtone? = null
    /**
     * Only decides which ScreenTracker call onCreate makes; nothing reads it later.
     */
    private var isFromReceiver: Boolean? = null
    private val logTag = "AlarmNotificationActivity"
    /**
     * Ranges from 5 to 60 in steps of 5, kept in that range by the minus and plus buttons and
     * shown in statusText.
     */
    private var snoozeMinutes = 5
    /**
     * Null until the alarm-list observer finds the ringing alarm; while it is null, snooze and
     * dismiss update nothing.
     */
    private var selectedAlarmItem: AlarmItem? = null
    private var preference: AppPreference? = null
    /**
     * Non-null only while the blink loop may be running; the code that stops the torch tests this
     * field first.
     */
    private var sosJob: Job? = null
    /**
     * Kept so that a second pass of the observer can stop the previous detector before making a
     * new one.
     */
    private var shakeDetector: ShakeDetector? = null
    private val viewModel by lazy {
        ViewModelProvider(this)[AlarmMenuViewModel::class.java]
    }

    private fun playSound() {
        firebaseAnalytics("AlarmNotificationScreen_playSound","AlarmNotificationScreen_playSound")
        // Any failure to resolve or play the tone is printed and swallowed, so the rest of the
        // alarm screen still sets up.
        try {
            val getPath = Uri.parse(getRingtonePath(applicationContext))
            ringtone = RingtoneManager.getRingtone(this, getPath)
            // Looping exists only from API 28; on older devices the tone plays once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone?.isLooping = true
            }
            ringtone?.play()
        } catch (e: Exception) {
            println(e.toString())
        }
    }

    /**
     * Shadowed so the coroutine can flip its own copy; the first call sets the torch at once,
     * before the loop starts.
     */
    private fun setSosFlash(value: Boolean) {
        var value = value
        turnFlash(value)
        // Blink the flash, with a longer pause after every sixth step
        sosJob = lifecycleScope.launch {
            // With a start of true, the torch goes on, off, on, off, on and off at 300 ms steps;
            // step 6 then waits 2300 ms while it is dark before switching it on again. The 10 s
            // timeout set up in onCreate normally ends the loop long before 10000 steps.
            var count = 1
            val max = 10000
            while (count < max) {
                value = !value
                delay(300)
                if (count % 6 == 0)
                    delay(2000)
                turnFlash(value)
                count++
            }
        }
    }

    /**
     * Formats today's date in the default locale, for example "Mon, Jan 05", for dateText.
     */
    private fun formatDate(): String {
        val sdf = SimpleDateFormat("EEE, MMM dd")
        return sdf.format(Date())
    }

    /**
     * Resets the alarm to now plus snoozeMinutes, keeps its repeat days, and closes the screen. If
     * the item or its weekDays is null, nothing happens and the screen stays open.
     */
    private fun snoozeAlarm() {
        firebaseAnalytics("AlarmNotification","AlarmNotification-> Snooze Alarm")
        Log.d("repDays", "checking ${selectedAlarmItem?.weekDays?.size} ")

        selectedAlarmItem?.weekDays?.let { weekDays ->
            var sun = false
            var mon = false
            var tue = false
            var wed = false
            var thu = false
            var fri = false
            var sat = false
            // Maps day values 1 to 7 onto Sunday through Saturday; any other value sets no flag,
            // and duplicates just set the same flag again.
            repeat(weekDays.size) {
                Log.d("repDays", "checking ${weekDays[it].value} ")
                if (weekDays[it].value == 1)
                    sun = true
                if (weekDays[it].value == 2)
                    mon = true
                if (weekDays[it].value == 3)
                    tue = true
                if (weekDays[it].value == 4)
                    wed = true
                if (weekDays[it].value == 5)
                    thu = true
                if (weekDays[it].value == 6)
                    fri = true
                if (weekDays[it].value == 7)
                    sat = true
            }

            // For example, 23:58 with a 5 minute snooze becomes (0, 3).
            val newTime = computeAlarmTime(currentTime().first, currentTime().second, snoozeMinutes)
            Log.d("repDays", newTime.toString())
            val date = selectedAlarmItem?.speakAlarm
            // The return inside the inline let leaves snoozeAlarm itself, so a null requestId or
            // speakAlarm also skips finish().
            viewModel.updateAlarm(
                selectedAlarmItem?.requestId ?: return,
                newTime.first,
                newTime.second,
                AlarmSettings(
                    monday = mon,
                    tuesday = tue,
                    wednesday = wed,
                    thursday = thu,
                    friday = fri,
                    saturday = sat,
                    sunday = sun
                ),
                true,
                applicationContext,
                date ?: return,
                false
            )
            finish()
        }
    }

    /**
     * The lambda passed in runs again after every wait, so each call starts another loop tied to
     * the lifecycle.
     */
    private fun startUpdates(x:()->Unit) {
        firebaseAnalytics("AlarmNotificationScreen_startUpdates","AlarmNotificationScreen_startUpdates")
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs only while the activity is at least STARTED. Each pass waits 7 s, then
                // schedules one speech broadcast 1 s later, so the loop is suspended on stop and
                // resumes on restart.
                while (true) {
                    delay(7000)
                    x.invoke()
                    this.debug("repeating")
                }
            }
        }
    }

    /**
     * Called from both onStop and onDestroy; clearing the field makes the second call a no-op.
     */
    private fun stopSound() {

        firebaseAnalytics("AlarmNotificationScreen_stopSound","AlarmNotificationScreen_stopSound")
        if (ringtone != null) {
            Log.d("AlarmNotificationActivity", "stopSound: ")
            ringtone?.stop()
            ringtone = null
        }
    }

    /**
     * Switches the torch of the first camera id, and also of the second id when that camera
     * reports a flash.
     */
    private fun turnFlash(value: Boolean) {
        try {
            firebaseAnalytics("AlarmNotification_turnFlash_$value","AlarmNotificationScreen_turnFlash")
            val isFlashAvailable =
                packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            // When the device has no flash, a call made from inside the blink loop cancels that
            // loop, so it does not keep polling the camera.
            if (!isFlashAvailable) {
                sosJob?.cancel()
                sosJob = null
                return
            }

            val camManager =
                getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                if (camManager.cameraIdList.isNotEmpty()) {
                    camManager.setTorchMode(camManager.cameraIdList[0], value)
                    val camCharacteristics =
                        camManager.getCameraCharacteristics(camManager.cameraIdList[1])
                    val isPrimaryFlashAvail =
                        camCharacteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE]
                    if (isPrimaryFlashAvail == true) {
                        camManager.setTorchMode(camManager.cameraIdList[1], value)
                    }
                }
            } catch (e: Exception) {
                // Camera-service errors are printed and not rethrown, so a torch failure never
                // interrupts alarm setup or teardown.
                e.printStackTrace()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            firebaseAnalytics("AlarmNotification_NameNotFoundException","AlarmNotificationScreen_NameNotFoundException")
            e.printStackTrace()
        }
    }

    /**
     * One 5 second buzz with default strength, made through the API that matches the device level.
     */
    private fun vibrateApp() {
        firebaseAnalytics("AlarmNotificationScreen_vibrateApp","AlarmNotificationScreen_vibrateApp")
        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v?.vibrate(VibrationEffect.createOneShot(5000, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v?.vibrate(5000)
        }
    }

    /**
     * hour in 24hrs format
     * **/
    private fun computeAlarmTime(
        hour: Int,
        minute: Int,
        snoozeMinute: Int
    ): Pair<Int, Int> {
        var minute = minute
        var hour = hour

        // snoozeMinute is at most 60 and minute at most 59, so the sum is below 120 and a single
        // carry is enough.
        minute = minute.plus(snoozeMinute)

        if (minute >= 60) {
            minute -= 60
            hour = hour.plus(1)
        }
        // Only 24 can occur here, so the day wraps to midnight without changing any date.
        if (hour > 23) {
            hour = 0
        }
        return Pair(hour, minute)
    }

    /**
     * Only alarms with zero or one week day are rewritten to the current time with the same days
     * and the flag false. Alarms that repeat on two or more days keep their schedule, and the
     * screen just closes.
     */
    private fun dismissAlarm() {
        firebaseAnalytics("AlarmNotificationDismissAlarm","AlarmNotification-> Dismiss Alarm")
        selectedAlarmItem?.weekDays?.let { weekDays ->

            if (weekDays.isEmpty() || weekDays.size == 1 ) {
                var sun = false
                var mon = false
                var tue = false
                var wed = false
                var thu = false
                var fri = false
                var sat = false
                // Uses the same 1 = Sunday through 7 = Saturday mapping as snoozeAlarm.
                repeat(weekDays.size) {
                    Log.d("repDays", "checking ${weekDays[it].value} ")
                    if (weekDays[it].value == 1)
                        sun = true
                    if (weekDays[it].value == 2)
                        mon = true
                    if (weekDays[it].value == 3)
                        tue = true
                    if (weekDays[it].value == 4)
                        wed = true
                    if (weekDays[it].value == 5)
                        thu = true
                    if (weekDays[it].value == 6)
                        fri = true
                    if (weekDays[it].value == 7)
                        sat = true
                }

                val date = selectedAlarmItem?.speakAlarm
                // A null requestId or speakAlarm returns out of dismissAlarm before the finish()
                // below.
                viewModel.updateAlarm(
                    selectedAlarmItem?.requestId ?:return,
                    currentTime().first,
                    currentTime().second,
                    AlarmSettings(
                        monday = mon,
                        tuesday = tue,
                        wednesday = wed,
                        thursday = thu,
                        friday = fri,
                        saturday = sat,
                        sunday = sun
                    ),
                    false,
                    applicationContext,
                    date ?: return,
                    false
                )


            }

        }

        // Reached whenever the update was skipped or done, including when selectedAlarmItem or its
        // weekDays is null.
        finish()
    }

    /**
     * Hour comes from HOUR_OF_DAY, so it is 0 to 23 as computeAlarmTime expects.
     */
    private fun currentTime(): Pair<Int, Int> {
        val cal = Calendar.getInstance()
        val minute = cal[Calendar.MINUTE]
        val hour = cal[Calendar.HOUR_OF_DAY]

        return Pair(hour, minute)
    }

    /**
     * Uses the system list of alarm tones, not any tone chosen for the alarm.
     */
    private fun getRingtonePath(context: Context): String {
        val ringtoneManager = RingtoneManager(context)
        ringtoneManager.setType(RingtoneManager.TYPE_ALARM)
        val ringtoneCursor = ringtoneManager.cursor
        // The full URI of the first alarm tone in the cursor is used.
        ringtoneCursor.moveToFirst()
        Log.d("Logger", "reminder receive->PATH: " + ringtoneCursor.getString(2))
        // After moveToFirst the position is 0, so the URI of the first row is taken.
        val ringtone = ringtoneManager.getRingtoneUri(ringtoneCursor.position)?.toString()
        ringtoneCursor.close()
        return ringtone ?: ""

    }

    /**
     * Registered only when the alarm's GENERAL_OFF preference is 1, so shaking dismisses just in
     * that mode.
     */
    override fun hearShake() {
        dismissAlarm()
    }

    /**
     * super is not called, so the back key never closes the alarm screen.
     */
    override fun onBackPressed() {
        Log.d("alarm", "not allow to back select options")
    }

    /**
     * Setup order: theme, layout, lock-screen flags, then the alarm-list listener and observer,
     * and last the list request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTheme(this,preferences)
        firebaseAnalytics("AlarmNotificationScreen_Opened","AlarmNotificationScreen_Opened")

        binding = ClockScreenBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        val bg =
            Glide.with(this@AlarmNotificationActivity).load(themeColorRes)

        // If logoImage is missing, onCreate returns here and none of the alarm setup below runs.
        bg.into(binding?.logoImage ?: return)


        isFromReceiver = intent.getBooleanExtra(
            isFromReceiverOrService(), false
        )
        if (isFromReceiver == true) {
            Log.e("testing123", "onCreate: $isFromReceiver ")
            ScreenTracker().setScreenWithoutEvent(logTag)
        } else {
            ScreenTracker().setScreenWithEvent(logTag)
        }
        // API 27 and later use the activity methods; older versions set the same behaviour through
        // window flags.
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
        SPEAK_ALARM_WEATHER = 0
        preference = AppPreferenceImpl(this)
        binding?.dateText?.text = formatDate()
        // The listener is started before the list is observed and requested below.
        viewModel.initAlarmListListener(applicationContext)
        val ob = viewModel.getAlarmListData()
        // Only the alarm that is currently ringing is shown and handled
        ob.observe(this) { alarmList: ActiveAlarmList ->
            Log.d("alarmApp", "All   ${alarmList.alarmItems.size}")

            // alarmRingingId defaults to 0, so when no id is stored, only an item whose requestId
            // is 0 could match.
            for (item in alarmList.alarmItems) {
                if (preference?.getInt("alarmRingingId", 0) != item.requestId) {
                    Log.d("alarmApp", " infoPairs-> ${item.infoPairs}")
                    continue
                }

                selectedAlarmItem = item
                Log.d(
                    "alarmApp",
                    "id /active/ hh:mm->${item.requestId} / ${item.isActive} / ${item.hour}:${item.minute}"
                )
                // For example, {"a":"b"} becomes " a:b " after this line and " ab " in headerText,
                // which is also saved as MESSAGE.
                val note = item.infoPairs.replace("{", " ").replace("}", " ").replace("\"", "")
                binding?.headerText?.text = note.replace(":", "")
                preference?.setString("MESSAGE", binding?.headerText?.text.toString())
                val speakingIntent = Intent()
                // Only the three known speech types are copied as keySpeakType; any other
                // AlarmText value leaves the extra unset.
                val speakTypeVal =
                    intent.getStringExtra("AlarmText") ?: CheckForImage.SPEAK_ALARM

                if (speakTypeVal == CheckForImage.SPEAK_ALARM) {
                    speakingIntent.putExtra("keySpeakType", CheckForImage.SPEAK_ALARM)
                } else if (speakTypeVal == "speakTypeWeather") {
                    speakingIntent.putExtra(
                        "keySpeakType",
                        "speakTypeWeather"
                    )
                } else if (speakTypeVal == "speakTypeEvent") {
                    speakingIntent.putExtra(
                        "keySpeakType",
                        "speakTypeEvent"
                    )
                }
                logD(
                    "selectAlarmItem?.requestId.toString(): ${
                        selectedAlarmItem?.requestId
                    }"
                )

                val isAlertRing = preference?.getBoolean(
                    "isAlertTypeRing_${selectedAlarmItem?.requestId}",
                    false
                )
                // The ring and speech alerts exclude each other: an alarm either plays the tone or
                // is spoken, never both.
                if (isAlertRing == true) {
                    playSound()
                } else {
                    val myHashAlarm = HashMap<String, String>()
                    myHashAlarm[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "42"
                    // The first speech broadcast goes out 1 s after setup; startUpdates then
                    // repeats the same intent while the screen stays started.
                    speakingIntent.action = "ActionSpeaking"

                    val h = Handler(mainLooper)
                    h.postDelayed({
                        LocalBroadcaster.getInstance(this).sendBroadcast(speakingIntent)
                    }, 1000)

                    startUpdates {
                        val h = Handler(mainLooper)
                        h.postDelayed({
                            LocalBroadcaster.getInstance(this).sendBroadcast(speakingIntent)
                        }, 1000)
                    }
                }

                // The vibration flag is stored under the bare request id, with no prefix.
                val vibrate = preference?.getBoolean(
                    selectedAlarmItem?.requestId.toString(),
                    false
                )
                if (vibrate == true) {
                    vibrateApp()
                }

                // Reading the preference as == true turns a missing preference into false.
                val isFlashOn =
                    preference?.getBoolean(
                        "FLASH_LIGHT_${selectedAlarmItem?.requestId}",
                        false
                    ) == true
                if (isFlashOn) {
                    // If the observer runs again while the torch is blinking, this pass stops it
                    // and turns it off rather than starting a second loop.
                    if (sosJob != null) {
                        sosJob?.cancel()
                        sosJob = null
                        turnFlash(false)
                    } else {
                        setSosFlash(true)
                    }
                    // Each pass schedules its own cutoff, which ends any blinking that is still
                    // running 10 s later and turns the torch off.
                    lifecycleScope.launchWhenCreated {
                        delay(10000)
                        if (sosJob != null) {
                            sosJob?.cancel()
                            sosJob = null
                            turnFlash(false)
                        }
                    }
                }

                val isGeneralOff =
                    preference?.getInt(
                        "GENERAL_OFF_${selectedAlarmItem?.requestId}",
                        0
                    )
                // In mode 1 the dismiss slider is hidden, and shaking the device dismisses the
                // alarm instead.
                if (isGeneralOff == 1) {
                    binding?.settingsButton?.show()
                    binding?.slideOne?.gone()
                    val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

                    // Stopping the old detector first keeps a single shake listener when the
                    // observer runs again.
                    shakeDetector?.stop()
                    shakeDetector = ShakeDetector(this)
                    shakeDetector?.start(sensorManager)

                } else {
                    binding?.settingsButton?.gone()
                    binding?.slideOne?.show()
                }

                // At most one alarm is handled on each update of the list.
                break
            }

        }

        // Issued only after the observer above is registered.
        viewModel.requestAlarmList2()
        binding?.statusText?.text = resources.getString(StringIds.snoozeMinutesFormat, snoozeMinutes)
        // Decreasing from 5 gives 0, which is reset to 5, so the snooze never drops below 5
        // minutes.
        binding?.buttonTwo?.setOnClickListener {
            snoozeMinutes -= 5
            if (snoozeMinutes <= 0) {
                snoozeMinutes = 5
            }
            binding?.statusText?.text = getString(StringIds.snoozeMinutesFormat, snoozeMinutes)

        }
        // Capped at 60 so that computeAlarmTime needs only one hour carry.
        binding?.buttonThree?.setOnClickListener {
            snoozeMinutes += 5
            if (snoozeMinutes >= 60) {
                snoozeMinutes = 60
            }
            binding?.statusText?.text = getString(StringIds.snoozeMinutesFormat, snoozeMinutes)
        }
        // Snooze can be reached both by this slider and by buttonOne.
        binding?.slideTwo?.setOnSlideCompleteListener {
            snoozeAlarm()
        }
        binding?.slideOne?.setOnSlideCompleteListener {
            dismissAlarm()
        }

        binding?.buttonOne?.setOnClickListener {
            snoozeAlarm()
        }
        // Closes the screen without updating the alarm, unlike snooze and dismiss.
        binding?.startButton?.setOnClickListener {
            finish()
        }

    }

    /**
     * Stops every alert this screen may have started and drops the references it holds.
     */
    override fun onDestroy() {
        super.onDestroy()
        ScreenTracker().setScreenWithEvent(logTag)
        firebaseAnalytics("AlarmNotificationScreen_onDestroy","AlarmNotificationScreen_onDestroy")
        stopSound()
        preference = null
        selectedAlarmItem = null
        binding = null
        // The torch is switched off only if a blink job was still active.
        sosJob?.let {
            it.cancel()
            sosJob = null
            turnFlash(false)
        }
        shakeDetector?.stop()
    }


    /**
     * Each time the screen is paused, it asks the system to bring its task back to the front.
     * Failures, for example missing permission, are logged and ignored.
     */
    override fun onPause() {
        super.onPause()
        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.moveTaskToFront(taskId, 0)
        } catch (e: Exception) {
            firebaseAnalytics("ACTIVITY_SERVICE_Exception","ACTIVITY_SERVICE_Exception")
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Only the tone is stopped here; the speech loop suspends on its own through
     * repeatOnLifecycle, and blinking is left to its timeout or onDestroy.
     */
    override fun onStop() {
        firebaseAnalytics("AlarmNotificationScreen_onStop","AlarmNotificationScreen_onStop")
        super.onStop()
        stopSound()
        // Also set to 0 in onCreate, so the value is cleared both when the screen opens and when
        // it stops.
        SPEAK_ALARM_WEATHER = 0
    }
}
