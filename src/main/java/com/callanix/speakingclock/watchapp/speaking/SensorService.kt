/*
 * Speaks the current time aloud whenever something covers the device's proximity sensor, as a
 * started Android service. onStartCommand creates the TextToSpeech engine and registers
 * proximityListener. onInit then attaches a progress listener that clears speakCount when an
 * utterance ends or fails. On a near reading, the listener sets the speech language from the
 * "languageNo" preference and speaks the text from getSpokenTime, unless an utterance is already
 * pending. A far reading stops speech and clears speakCount. onDestroy releases the engine and the
 * sensor listener and stores false under "service_status".
 */
package com.callanix.speakingclock.watchapp.speaking

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.callanix.speakingclock.watchapp.R
import app.speech.AssetJsonLoader
import app.speech.getSpokenTime
import com.callanix.speakingclock.watchapp.data.locale.Example
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.Calendar
import java.util.Locale

class SensorService : Service(), TextToSpeech.OnInitListener {

    private var sensorManager: SensorManager? = null
    private var proximitySensor: Sensor? = null
    private var tts: TextToSpeech? = null
    /**
     * Acts as a gate for near readings: speech starts only while it is 0. It is set to 1 when
     * speech is queued and back to 0 by onDone, onError or a far reading.
     */
    var speakCount: Int = 0
    private val speakLimit = 32
    lateinit var appPreference: AppPreference
    /**
     * Parsed with Jackson from the asset JSON on first access only; any exception is printed and
     * leaves the value null.
     */
    private val example: Example? by lazy {
        try { ObjectMapper().readValue(AssetJsonLoader.loadExampleJson(this), Example::class.java) } catch (e: Exception) { e.printStackTrace(); null }
    }


    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun onCreate() {
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        // The notification channel and foreground start happen only on API 26 and above; on older
        // versions the service runs without this notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            try {
                // The channel id must match the id given to the builder below, or the notification
                // has no channel to post to.
                val notificationChannel = NotificationChannel(
                    "SensorService", "SensorService",
                    NotificationManager.IMPORTANCE_HIGH
                )
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    notificationChannel
                )
            } catch (localException: java.lang.Exception) {
                localException.printStackTrace()
            }

            val builder = NotificationCompat.Builder(this, "SensorService")
                .setContentText("Cover top to speak time")
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_stat_sensor)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)

                .setSubText("")


            val notification = builder.build()
            // Starting in the foreground with an ongoing notification keeps the service running
            // while the screen is off.
            startForeground(1006, notification)

            Log.i("RunOnCreate", "RunForegroundNotification")

        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Each release branch also writes the stopped status, so it is stored if either resource
        // existed.
        if (null != tts) {
            tts?.stop()
            tts?.shutdown()
            tts = null
            appPreference.setBoolean("service_status",false)
        }
        if (null != sensorManager) {
            sensorManager?.unregisterListener(proximityListener, proximitySensor)
            Log.d("speakingss", "Sensor the device")
            appPreference.setBoolean("service_status",false)
        }
    }

    //making sure tts is available
    override fun onInit(status: Int) {
        // The progress listener is attached only when the engine reports success. Otherwise
        // speakCount is cleared only by far readings.
        if (status == TextToSpeech.SUCCESS) {
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    Log.d("speachLisner", " onStart ")
                }

                override fun onDone(utteranceId: String?) {
                    Log.d("speachLisner", "onDone  ")
                    // Clearing the gate here lets the next cover of the sensor speak again.
                    speakCount = 0
                }

                override fun onError(utteranceId: String?) {
                    Log.d("speachLisner", " onError ")
                    speakCount = 0

                }
            })
            Log.e("click", "click")
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Assigned before the listener is registered, because onSensorChanged reads language
        // preferences through it.
        appPreference = AppPreferenceImpl(this@SensorService)

        // The existing engine is kept across repeated start commands, so onInit runs only when a
        // new engine is built.
        if (null == tts)
            tts = TextToSpeech(this, this)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        if (proximitySensor == null) {
            Toast.makeText(this, "Sensor Proximity not available", Toast.LENGTH_SHORT).show()
            // Without a proximity sensor there is nothing to react to, so the service stops
            // itself.
            stopSelf()
        } else {
            sensorManager?.registerListener(
                proximityListener,
                proximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )

        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read, so a null redelivery is harmless.
        return START_STICKY
    }

    private var proximityListener: SensorEventListener = object : SensorEventListener {
        @SuppressLint("InvalidWakeLockTag")
        override fun onSensorChanged(event: SensorEvent) {
            // check if the event is sent by the proximity sensor
            if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
                // A reading of exactly 0 counts as near. Every other value, such as the sensor's
                // maximum range, takes the far branch.
                if (event.values[0] == 0f) {
                    Log.d("speakingss", "Near the device")
                    val calendar = Calendar.getInstance()
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)

                    CheckForImage.getTimeAMPM(hour, minute)
                    // The language comes from the "languageNo" preference, used as an index into
                    // languageCodes. The same index picks the phrasing passed to getSpokenTime
                    // below.
                    val isSupported =
                        tts?.setLanguage(Locale(CheckForImage.languageCodes[appPreference.getInt("languageNo", 0)]))

                    // abv is true when the engine lacks the chosen language or its data, and then
                    // nothing is spoken.
                    val abv = when (isSupported) {
                        TextToSpeech.LANG_NOT_SUPPORTED -> {
                            true
                        }
                        TextToSpeech.LANG_MISSING_DATA -> {
                            true
                        }
                        else -> {
                            false


                        }
                    }


                    if (!abv) {
                        if (speakCount == 0) {
                            // The hour is given in 12-hour form: 0 and 12 become 12, and 15
                            // becomes 3. Queue mode 0 is QUEUE_FLUSH, so this replaces any queued
                            // speech.
                            speakCount++

                            tts?.speak(
                                getSpokenTime(
                                    example,
                                    appPreference.getInt("languageNo", 0).toString(),
                                    calendar, if (hour % 12 == 0) 12 else hour % 12,
                                    minute
                                ), 0, null, ""
                            )
                        }

                    }


                } else {
                    Log.d("speakingss", "Far the device")
                    // Uncovering the sensor cuts off speech that is still playing.
                    if (tts?.isSpeaking!!) {
                        tts?.stop()
                    }
                    // Cleared even without onDone, so covering the sensor again speaks at once.
                    speakCount = 0
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, i: Int) {}
    }


}
