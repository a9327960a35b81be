/*
 * Device admin callbacks that react to screen-lock password events. From the second failed unlock
 * attempt onward, it opens the capture screen and plays an alarm sound through the audio player
 * held by the application. A successful unlock stops that sound. A password change is only logged,
 * and only when the active password meets policy. Each handler catches its exceptions, so failures
 * are printed or recorded instead of thrown.
 */
package com.callanix.speakingclock.watchapp.receivers

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.audio.AudioPlayer
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.activities.CaptureAntiTheftActivity
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class AdminReceiver : DeviceAdminReceiver() {

    private var logTag = "lockScreen"
    /**
     * This is read from the application on every access; when it is null, both stop and play are
     * skipped.
     */
    private val deviceCallback: AudioPlayer?
        get() {
            return MyApplication.adManager
        }


    override fun onPasswordChanged(ctxt: Context, intent: Intent) {
        try {
            val dpm = ctxt.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            if (dpm.isActivePasswordSufficient) {
                Log.d(logTag, "onPasswordChanged: ")
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }


    override fun onPasswordFailed(context: Context, intent: Intent) {
        try {
            val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            val wrongPassword = dpm.currentFailedPasswordAttempts
            // The device policy service counts failed attempts since the last successful unlock,
            // so this branch fires from the second failure onward.
            if (wrongPassword >= 2) {
                Log.d(logTag, "onPasswordFailed: >= 3")
                // NEW_TASK is required because a receiver has no activity task to launch into.
                context.startActivity(
                    Intent(context, CaptureAntiTheftActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                Log.e(logTag, "incorrect")
                try {
                    // Any current playback is stopped before the raw alarm resource is started
                    // through an android.resource URI built from the package name and the resource
                    // id.
                    deviceCallback?.stop()
                    deviceCallback?.play(
                        Uri.parse(
                            "android.resource" +
                                    "://" + context.packageName +
                                    "/" + R.raw.alarm_2
                        ), true, true
                    )

                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
            } else {
                Log.d(logTag, "onPasswordFailed: < 0")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPasswordSucceeded(ctxt: Context, intent: Intent) {
        Log.d(logTag, "onPasswordSucceeded: ")
        try {
            deviceCallback?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
