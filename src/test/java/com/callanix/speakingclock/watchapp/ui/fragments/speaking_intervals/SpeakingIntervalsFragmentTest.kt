/*
 * Picks the three-hour interval on the speaking-interval screen, goes back to Home and turns on
 * the main toggle. It then checks the repeating time alarm: its period is three hours, its first
 * trigger lies within the next three hours on an hour divisible by three with zero minutes and
 * seconds, and firing it makes the engine speak the current time.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals

import android.Manifest
import android.app.AlarmManager
import android.widget.CompoundButton
import app.databinding.SpeakingIntervalBinding
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.fragments.idle
import com.callanix.speakingclock.watchapp.ui.fragments.openScreen
import com.callanix.speakingclock.watchapp.ui.fragments.spoken
import com.callanix.speakingclock.watchapp.ui.fragments.startedSpeakingService
import com.callanix.speakingclock.watchapp.ui.fragments.timeText
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SpeakingIntervalsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pickingThreeHoursSchedulesTheTimeAlarmOnTheNextMultipleOfThreeAndFiringSpeaksTheTime() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val fragment = openScreen(R.id.speakingIntervalFragment)
        // The binding is read from the fragment's private field through reflection, so renaming
        // that field breaks this test.
        val binding = fragment.javaClass.getDeclaredField("binding").run { isAccessible = true; get(fragment) } as SpeakingIntervalBinding
        // This divider is the three-hour row, as the stored value checked next confirms.
        binding.eleventhDivider.performClick()
        assertEquals("INTERVAL_THREE_HOUR", AppPreferenceImpl(app).getString("TIME_INTERVAL_VALUE", ""))

        val activity = fragment.requireActivity()
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        // now is taken before the toggle turns on, so any trigger the app computes afterwards must
        // lie after it.
        val now = System.currentTimeMillis()
        activity.findViewById<CompoundButton>(R.id.toggle_switch).isChecked = true
        ShadowLooper.idleMainLooper()
        startedSpeakingService()
        idle(2)

        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarmManager.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == "addAlarmTimeSpeaking" }
        assertEquals(3 * 3_600_000L, alarm.intervalMs)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        // For example, with now at 10:20 the next hour divisible by three is 12:00, 1 h 40 min
        // ahead and inside the range; a trigger equal to now is rejected by the lower bound of now
        // + 1.
        assertTrue(alarm.triggerAtMs in now + 1..now + 3 * 3_600_000L)
        assertEquals(listOf(0, 0, 0), listOf(at.get(Calendar.HOUR_OF_DAY) % 3, at.get(Calendar.MINUTE), at.get(Calendar.SECOND)))

        // The time text is built once before firing and again after speaking, so a minute that
        // turns over in between still matches one of the two.
        val expected = timeText("AM", "PM")
        alarmManager.fireAlarm(alarm)
        idle(1)
        val text = spoken(initEngine = true)
        assertTrue("spoken: $text", text in setOf(expected, timeText("AM", "PM")))
    }
}
