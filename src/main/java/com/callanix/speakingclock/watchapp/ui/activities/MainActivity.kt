/*
 * Hosts the navigation graph, shows the premium dialog when purchase and flag checks allow, and
 * starts the lock-screen foreground service after a delay. Two launch extras steer it. The
 * isFromReceiverOrService() key picks screen tracking with or without an event, and
 * "isSpeakTesting" opens the speak-testing screen. The delayed work runs in lifecycleScope, so it
 * is cancelled if the activity is destroyed within 2000 ms.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.R
import com.callanix.speakingclock.watchapp.services.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.ui.dialogs.PremiumDialog
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.isAdFreeDialogShowed
import com.callanix.speakingclock.watchapp.utils.isFromReceiverOrService
import com.callanix.speakingclock.watchapp.utils.isMyServiceRunning
import com.example.adssdk.open_app_ad.ScreenTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var navController: NavController
    private var premiumDialog: PremiumDialog? = null
    private var speakTesting = false
    /**
     * Nullable, and only compared with == true, so a missing value counts as false.
     */
    private var fromReceiver: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics("MainActivity_onCreate", "MainActivity_onCreate")

        setContentView(R.layout.activity_main)

        fromReceiver = intent.getBooleanExtra(isFromReceiverOrService(), false)

        if (fromReceiver == true) {
            // Launches from a receiver or service are tracked without an event; user launches
            // record one.
            ScreenTracker().setScreenWithoutEvent("MainActivity")
        } else {
            ScreenTracker().setScreenWithEvent("MainActivity")
        }

        // Initialize NavController

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The content view must be set first, or the lookup finds no host fragment and the cast
        // throws.
        navController = navHostFragment.navController

        // Show premium dialog only once

        premiumDialog = PremiumDialog(this, getPreferences())
        // The flag is set before show(), so later creations skip the dialog for as long as the
        // flag stays true.
        if (!AppPreferenceImpl(this).getBoolean("inApp", false) && !isAdFreeDialogShowed) {
            isAdFreeDialogShowed = true
            premiumDialog?.show()
        }

        speakTesting = intent.getBooleanExtra("isSpeakTesting", false)


        // Runs on the main thread after 2000 ms, unless the activity is destroyed first.
        lifecycleScope.launch {
            delay(2000)
            try {
                // Avoids starting the service a second time; ContextCompat calls
                // startForegroundService on newer platforms and startService otherwise.
                if (!isMyServiceRunning(applicationContext, LockScreenServiceNew::class.java)) {
                    ContextCompat.startForegroundService(
                        this@MainActivity,
                        Intent(this@MainActivity, LockScreenServiceNew::class.java)
                    )
                }

                if (speakTesting) {
                    // Inclusive pop removes any existing copy of the speak-testing screen, so the
                    // navigate that follows leaves exactly one on top.
                    navController.popBackStack(R.id.speak_testing_fragment, true)
                    navController.navigate(R.id.speak_testing_fragment)
                }
            } catch (e: Exception) {
                firebaseAnalytics("MainActivity_Service_Exception", "MainActivity_Exception")
                e.printStackTrace()
            }
        }

    }

    override fun onDestroy() {
        // Dismissed before super so the dialog window is not left attached to a destroyed
        // activity.
        premiumDialog?.dismiss()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        firebaseAnalytics("MainActivity_onLowMemory", "MainActivity_onLowMemory")
        finish()
    }

    override fun onResume() {
        super.onResume()

        if (fromReceiver == true) {
            ScreenTracker().setScreenWithoutEvent("MainActivity")
        } else {
            // While the dialog covers the screen, the resume is tracked without an event.
            if (premiumDialog?.isShowing == true) {
                ScreenTracker().setScreenWithoutEvent("MainActivity")
            } else {
                ScreenTracker().setScreenWithEvent("MainActivity")
            }
        }

        firebaseAnalytics("MainActivity_onResume", "MainActivity_onResume")

    }
    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling when the graph has no up destination.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

}
