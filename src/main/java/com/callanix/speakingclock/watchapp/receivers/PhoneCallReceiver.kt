/*
 * Tracks call state in the shared CheckForImage.IS_CALL_RECEIVED flag from phone state broadcasts:
 * ringing or off-hook sets it, and idle clears it.
 */
package com.callanix.speakingclock.watchapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Log
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics

class PhoneCallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Kotlin's nullable equals returns false for a missing state, so a null or unknown state
        // leaves the flag unchanged.
        val state = intent.getStringExtra("state")
        firebaseAnalytics("PhoneCallReceiver_$state","onReceive_state")
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            CheckForImage.IS_CALL_RECEIVED = true
        }
        if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            CheckForImage.IS_CALL_RECEIVED = true
            Log.d("PhoneCallReceiver", "Received State")
        }
        if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            CheckForImage.IS_CALL_RECEIVED = false
            Log.d("PhoneCallReceiver", "Idle State")
        }
    }
}
