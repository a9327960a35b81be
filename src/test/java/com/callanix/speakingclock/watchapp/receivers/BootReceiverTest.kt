/*
 * Sends a boot-completed broadcast to the application under Robolectric and expects the first
 * service start recorded by the shadow application to be LockScreenServiceNew.
 */
package com.callanix.speakingclock.watchapp.receivers

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.callanix.speakingclock.watchapp.services.LockScreenServiceNew
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    @Test
    fun bootCompletedStartsTheLockScreenService() {
        val context: Context = RuntimeEnvironment.getApplication()
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Broadcasts are delivered through the main looper, so until it is idled no receiver has
        // run and no service start is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(LockScreenServiceNew::class.java.name, started.component?.className)
    }
}
