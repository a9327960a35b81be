/*
 * Checks that launching MainActivity starts LockScreenServiceNew, and that the running service
 * answers a local speak-time broadcast by speaking the current time once. The recorded start
 * intent is replayed into a built service that receives two start commands. The count of spoken
 * texts is compared before and after the broadcast, so a receiver registered on each start would
 * show up as a second utterance.
 */
package com.callanix.speakingclock.watchapp.services

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.ui.fragments.timeText
import com.callanix.speakingclock.watchapp.utils.TTSEngineManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LockScreenServiceNewTest {
    @Test
    fun mainActivityStartsTheServiceAndActionSpeakingSpeaksTheTime() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager::class.java, "mInstance", null) // no receivers of earlier tests
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Three seconds of looper time let delayed work from MainActivity's setup run before the
        // started service is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(LockScreenServiceNew::class.java.name, started.component?.className)
        // The service is started twice, with start ids 1 and 2, as it would be on a repeated
        // start.
        Robolectric.buildService(LockScreenServiceNew::class.java, started).create().startCommand(0, 1).startCommand(0, 2)
        val spokenBefore = shadowOf(TTSEngineManager.getTTS(0)).spokenTextList.size
        val speak = Intent("ActionSpeaking").putExtra("keySpeakType", "speakTypeTime")
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(speak)
        shadowOf(Looper.getMainLooper()).idle()
        // The expected text comes from the same timeText helper, given the AM and PM markers.
        val now = timeText("AM", "PM")
        assertEquals(now, shadowOf(TTSEngineManager.getTTS(0)).lastSpokenText)
        assertEquals(1, shadowOf(TTSEngineManager.getTTS(0)).spokenTextList.size - spokenBefore) // once, though started twice
    }
}
