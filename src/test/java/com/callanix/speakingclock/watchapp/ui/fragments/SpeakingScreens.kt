package com.callanix.speakingclock.watchapp.ui.fragments

import android.speech.tts.TextToSpeech
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.services.speaking_clock_service.SpeakingClockService
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.concurrent.TimeUnit
import java.util.Calendar
import java.util.Locale

/** Opens MainActivity and navigates its nav host to a destination; returns the shown fragment. */
internal fun openScreen(destination: Int): Fragment {
    com.callanix.speakingclock.watchapp.utils.mLastClickTime = 0
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    host.navController.navigate(destination)
    ShadowLooper.idleMainLooper()
    return host.childFragmentManager.primaryNavigationFragment!!
}

/** A touch on a switch; the tasks it posts run, the delayed ones wait. */
internal fun press(switch: CompoundButton) {
    switch.isPressed = true
    switch.performClick()
    ShadowLooper.idleMainLooper()
}

/** Creates the SpeakingClockService the app asked to start (within the second the app waits for it). */
internal fun startedSpeakingService(): SpeakingClockService {
    val app = RuntimeEnvironment.getApplication()
    val started = generateSequence { shadowOf(app).nextStartedService }
        .first { it.component?.className == SpeakingClockService::class.java.name }
    return Robolectric.buildService(SpeakingClockService::class.java, started).create().get()
}

internal fun idle(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

/** The engine reports ready (the first speak waits for it); returns the last text spoken. */
internal fun spoken(initEngine: Boolean = false): String? {
    val tts = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return null
    if (initEngine) shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
    return shadowOf(tts).lastSpokenText
}

/** The time text the speaking clock builds now: "<hour> <minute> <am|pm>" from the language's JSON entry. */
internal fun timeText(am: String, pm: String): String {
    val c = Calendar.getInstance(Locale.ENGLISH)
    val h = c.get(Calendar.HOUR).let { if (it == 0) 12 else it }
    val m = c.get(Calendar.MINUTE)
    return "$h ${if (m == 0) "" else "%02d".format(m)} ${if (c.get(Calendar.AM_PM) == Calendar.AM) am else pm}"
}
