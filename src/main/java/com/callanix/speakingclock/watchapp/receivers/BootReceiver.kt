/*
 * Starts the lock-screen foreground service when a broadcast with any non-null action arrives,
 * unless isMyServiceRunning reports that it is already running. Start failures are caught, so the
 * receiver returns normally.
 */
package com.callanix.speakingclock.watchapp.receivers

import android.app.ForegroundServiceStartNotAllowedException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.callanix.speakingclock.watchapp.services.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.isMyServiceRunning
import logging.errorLog

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != null) {
            Log.d("BootReceiver", "onReceive: ")
            firebaseAnalytics("BootReceiver_onReceive" +intent.action,"onReceive")
            if (isMyServiceRunning(
                    context,
                    LockScreenServiceNew::class.java
                )
            ) {
                Log.d("homeService", "..........ServiceRunning.........")

            } else {
                Log.d("homeService", "..........ServiceNOTRunning.........")
                Log.d("homeService", "..........PREF ServiceNOTRunning.........")
                try {
                    // ForegroundServiceStartNotAllowedException exists only from Android 12 (API
                    // 31), so it is caught inside a version check; older releases make the same
                    // start call without that catch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        try {
                            // On Android 12 and later a background app may be refused a foreground
                            // service start, and that case is passed to errorLog rather than
                            // retried.
                            ContextCompat.startForegroundService(
                                context,
                                Intent(context, LockScreenServiceNew::class.java)
                            )
                        } catch (e: ForegroundServiceStartNotAllowedException) {
                            errorLog(e)
                        }
                    } else {
                        ContextCompat.startForegroundService(
                            context,
                            Intent(context, LockScreenServiceNew::class.java)
                        )
                    }
                } catch (e: Exception) {
                    // Any other failure is printed, and the receiver finishes without starting the
                    // service.
                    e.printStackTrace()
                }
            }
        }
    }
}
