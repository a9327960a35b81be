/*
 * Drives the speaking-date screen under Robolectric by turning on its two switches, checking the
 * preference each one stores and the hourly repeating alarm each one leaves in the shadow
 * AlarmManager. It then fires both alarms and reads what the shadow text-to-speech engine last
 * spoke. The steps must run in order: the service that the first switch starts is created, and the
 * running-service list is filled in with it, before the second switch is pressed.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.Manifest
import android.app.ActivityManager
import android.app.AlarmManager
import android.content.ComponentName
import android.os.BatteryManager
import app.databinding.OptionsBinding
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.services.speaking_clock_service.SpeakingClockService
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SpeakingDateFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferenceImpl(app)

    @Test
    fun dateAndBatterySwitchesScheduleAlarmsThatSpeakDateAndBattery() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The battery capacity is fixed at 57 so the spoken battery sentence at the end can be
        // matched word for word.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57)
        val screen = OptionsBinding.bind(openScreen(R.id.speakingDateFragment).requireView())

        press(screen.secondSwitch)
        assertTrue(prefs.getBoolean("trigger_date_interval", false))
        startedSpeakingService()
        // Two seconds of main-looper time run the delayed tasks posted around the service start;
        // the helper's note says the app waits up to a second for the service.
        idle(2)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo()
            .apply { service = ComponentName(app, SpeakingClockService::class.java) }))
        press(screen.firstSwitch)
        assertTrue(prefs.getBoolean("SPEAK_PERCENT", false))
        idle(2)

        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Alarms are keyed by the action of the intent inside each PendingIntent so the date and
        // battery alarms can be told apart; two alarms with one action would keep only the last in
        // the map.
        val alarms = alarmManager.scheduledAlarms.associateBy { shadowOf(it.operation).savedIntent.action }
        // 3_600_000 ms is one hour.
        assertEquals(3_600_000L, alarms.getValue("addAlarmDateSpeaking").intervalMs)
        assertEquals(3_600_000L, alarms.getValue("ADD_PERCENT_BATTERY_SPEAK").intervalMs)

        alarmManager.fireAlarm(alarms.getValue("addAlarmDateSpeaking"))
        idle(1)
        // Only the first speak waits for the engine's init callback, so initEngine is passed on
        // this call and not on the battery check.
        assertEquals("Your date is " + SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date()), spoken(initEngine = true))
        alarmManager.fireAlarm(alarms.getValue("ADD_PERCENT_BATTERY_SPEAK"))
        idle(1)
        assertEquals("Your phone battery is 57 percent", spoken())
    }
}
