/*
 * Expects the time not to be spoken while a call rings, and to be spoken again once the call is
 * idle. Each step sends a phone-state broadcast and then a local speak-time request. The order
 * matters: the call state has to be recorded before the speak request arrives.
 */
package com.callanix.speakingclock.watchapp.receivers

import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.callanix.speakingclock.watchapp.services.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.utils.TTSEngineManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneCallReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun callState(state: String) {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
        // This is the same local speak-time request LockScreenServiceNewTest sends. It only has an
        // effect once the service started in the test is listening.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("ActionSpeaking").putExtra("keySpeakType", "speakTypeTime"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun nothingIsSpokenWhileThePhoneRings() {
        Robolectric.buildService(LockScreenServiceNew::class.java).create().startCommand(0, 1)
        callState(TelephonyManager.EXTRA_STATE_RINGING)
        // An empty last-spoken text on engine 0 means nothing was spoken while the phone rang.
        assertEquals("ringing", "", shadowOf(TTSEngineManager.getTTS(0)).lastSpokenText)
        callState(TelephonyManager.EXTRA_STATE_IDLE)
        assertTrue("call over", shadowOf(TTSEngineManager.getTTS(0)).lastSpokenText.isNotEmpty())
    }
}
