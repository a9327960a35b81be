/*
 * Checks that turning on the anti-theft switch, with overlay permission granted, starts the
 * device-admin request for AdminReceiver and stores "isAntiTheftActive" as true. After the shadow
 * DevicePolicyManager marks that admin active, a pause and resume must show the switch on while
 * the preference stays true.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.view.ViewGroup
import app.databinding.SwitchItemBinding
import com.callanix.speakingclock.watchapp.receivers.AdminReceiver
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class AntiTheftActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun switchingOnAsksForDeviceAdminAndStoresIt() {
        ShadowSettings.setCanDrawOverlays(true)
        val controller = Robolectric.buildActivity(AntiTheftActivity::class.java).setup()
        // The switch is found by binding the content view's first child as a SwitchItemBinding.
        val toggle = SwitchItemBinding.bind(controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).toggleSwitch

        // Marked pressed before the click, as a real touch would leave it.
        toggle.isPressed = true
        toggle.performClick()

        val admin = ComponentName(app, AdminReceiver::class.java)
        val request = shadowOf(app).nextStartedActivity
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.action)
        // The admin component travels in EXTRA_DEVICE_ADMIN and is read with the typed
        // getParcelableExtra overload.
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName::class.java))
        assertTrue(AppPreferenceImpl(app).getBoolean("isAntiTheftActive", false))

        // The system grants the admin; back on the screen the switch shows it.
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(admin)
        // Pausing and resuming runs the resume path again, where the switch has to reflect the
        // now-active admin.
        controller.pause().resume()
        assertTrue(toggle.isChecked)
        assertTrue(AppPreferenceImpl(app).getBoolean("isAntiTheftActive", false))
    }
}
