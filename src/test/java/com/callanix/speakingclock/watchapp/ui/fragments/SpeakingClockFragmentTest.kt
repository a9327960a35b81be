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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class SpeakingClockFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferenceImpl(app)
    private val sensors = app.getSystemService(SensorManager::class.java)

    private fun sense(type: Int, vararg values: Float) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(sensors.getDefaultSensor(type), values).build())

    @After
    fun systemTimeZone() = TimeZone.setDefault(null)

    @Test
    fun shakeAndPocketSwitchesRunTheServiceWhichSpeaksTheTimeAndStopsWhenAllOff() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY))
        val screen = SettingsItemBinding.bind(openScreen(R.id.speakingClockFragment).requireView())

        press(screen.secondSwitch)
        assertTrue(prefs.getBoolean("service_shake", false))
        val service = startedSpeakingService()
        press(screen.firstSwitch)
        assertTrue(prefs.getBoolean("service_status", false))
        idle(2)

        TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
        var expected = timeText("AM", "PM")
        sense(Sensor.TYPE_ACCELEROMETER, 9f, 9f, SensorManager.GRAVITY_EARTH)
        spoken(initEngine = true).let { assertTrue("spoken: $it", it in setOf(expected, timeText("AM", "PM"))) }

        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"))
        expected = timeText("AM", "PM")
        sense(Sensor.TYPE_PROXIMITY, 5f)
        sense(Sensor.TYPE_PROXIMITY, 0f)
        spoken().let { assertTrue("spoken: $it", it in setOf(expected, timeText("AM", "PM"))) }

        press(screen.secondSwitch)
        press(screen.firstSwitch)
        assertFalse(prefs.getBoolean("service_shake", true) || prefs.getBoolean("service_status", true))
        idle(12)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
