/*
 * Checks the speaking-clock settings screen and the service it starts. One test turns on the shake
 * and pocket switches, feeds accelerometer and proximity events, and checks the spoken time in two
 * time zones. It then turns both off and waits for the service to stop itself. The other fakes the
 * microphone, enables clap detection and hears a clap. It then switches to whistle detection
 * through a confirm dialog, feeds a tone and hears the time again. After each test the default
 * time zone is reset to the system one.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import app.databinding.SettingsItemBinding
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.services.speaking_clock_service.SpeakingClockService
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.TimeZone
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class SpeakingClockFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferenceImpl(app)
    private val sensors = app.getSystemService(SensorManager::class.java)

    /**
     * Sends one event with the given values to the listeners of the default sensor of that type.
     */
    private fun sense(type: Int, vararg values: Float) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(sensors.getDefaultSensor(type), values).build())

    @After
    fun systemTimeZone() = TimeZone.setDefault(null)

    @Test
    fun shakeAndPocketSwitchesRunTheServiceWhichSpeaksTheTimeAndStopsWhenAllOff() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO)
        // Both sensors are added before the screen opens, so the service finds them when it
        // starts.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY))
        val screen = SettingsItemBinding.bind(openScreen(R.id.speakingClockFragment).requireView())

        press(screen.secondSwitch)
        assertTrue(prefs.getBoolean("service_shake", false))
        val service = startedSpeakingService()
        press(screen.firstSwitch)
        assertTrue(prefs.getBoolean("service_status", false))
        idle(2)

        // Moving from GMT to GMT+05:30 shifts the expected text by half an hour, so the spoken
        // time must follow the zone in force when it is spoken.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
        var expected = timeText("AM", "PM")
        // With 9 and 9 plus gravity on z, the magnitude is about 16.1 m/s², well above gravity
        // alone.
        sense(Sensor.TYPE_ACCELEROMETER, 9f, 9f, SensorManager.GRAVITY_EARTH)
        spoken(initEngine = true).let { assertTrue("spoken: $it", it in setOf(expected, timeText("AM", "PM"))) }

        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"))
        expected = timeText("AM", "PM")
        sense(Sensor.TYPE_PROXIMITY, 5f)
        // A proximity reading of 5 followed by 0 means something moved from away to near the
        // sensor.
        sense(Sensor.TYPE_PROXIMITY, 0f)
        spoken().let { assertTrue("spoken: $it", it in setOf(expected, timeText("AM", "PM"))) }

        press(screen.secondSwitch)
        press(screen.firstSwitch)
        assertFalse(prefs.getBoolean("service_shake", true) || prefs.getBoolean("service_status", true))
        // 12 seconds of looper time pass before the self-stop is checked.
        idle(12)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    /** Microphone input: a short loud burst every 40 reads (a clap), or a steady 2 kHz tone (a whistle). */
    private var whistling = false
    private var reads = 0

    private fun microphone() = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInShortArray(data: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
            // reads counts across the whole test, so with whistling off every 40th buffer is a
            // burst of 12000 between quiet buffers of ±100.
            val loud = ++reads % 40 == 0
            for (i in 0 until size) data[offset + i] = when {
                // A 2000 Hz sine at 44100 samples per second with amplitude 8000 has about 22
                // samples per cycle. i restarts at 0 on every read, so each buffer begins at phase
                // zero.
                whistling -> (8000 * sin(2 * Math.PI * 2000 * i / 44100)).toInt().toShort()
                loud -> 12000
                else -> if (i % 2 == 0) 100 else -100
            }
            if (whistling) Thread.sleep(20)
            return size
        }
    })

    /** Waits (real time, the detectors run on their own threads) until the service speaks. */
    private fun awaitSpoken(initEngine: Boolean = false): String? {
        // Up to 100 tries of 50 ms, about 5 s of real time. Each try idles the main looper so
        // posted speech runs, and the result is null if nothing is spoken.
        repeat(100) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            spoken(initEngine)?.let { return it }
        }
        return null
    }

    @Test
    fun clapAndWhistleSwitchesRunTheServiceWhichSpeaksOnAClapThenAWhistle() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO)
        microphone()
        val screen = SettingsItemBinding.bind(openScreen(R.id.speakingClockFragment).requireView())

        press(screen.thirdSwitch)
        assertTrue(prefs.getBoolean("clapping_status", false))
        val service = startedSpeakingService()
        idle(2)
        val expected = timeText("AM", "PM")
        awaitSpoken(initEngine = true).let { assertTrue("spoken: $it", it in setOf(expected, timeText("AM", "PM"))) }

        press(screen.fourthSwitch)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(2)
        assertTrue(prefs.getBoolean("SPEAK_WHISTLE", false) && !prefs.getBoolean("clapping_status", true))
        // Clears the clap's text so only speech caused by the whistle is seen.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText()
        whistling = true
        awaitSpoken().let { assertTrue("spoken: $it", it in setOf(expected, timeText("AM", "PM"))) }

        press(screen.fourthSwitch)
        assertFalse(prefs.getBoolean("SPEAK_WHISTLE", true))
        idle(12)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
