package com.callanix.speakingclock.watchapp.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.example.adssdk.fcm.FCMService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FcmServiceProjectTest {
    @Test
    fun pushMessageShowsANotification() {
        val app = RuntimeEnvironment.getApplication()
        val message = Intent(app, FcmServiceProject::class.java).putExtra("title", "Hello").putExtra("body", "New clocks")
        Robolectric.buildService(FcmServiceProject::class.java, message).create().startCommand(0, 1)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(FCMService.CHANNEL_ID, manager.allNotifications.single().channelId)
    }
}
