/*
 * Starts FcmServiceProject with an intent carrying title and body extras. It expects exactly one
 * notification on FCMService's channel, and both its normal and expanded custom layouts must show
 * those two texts.
 */
package com.callanix.speakingclock.watchapp.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.callanix.speakingclock.watchapp.R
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
    fun pushMessageShowsANotificationWithItsTitleAndBody() {
        val app = RuntimeEnvironment.getApplication()
        val message = Intent(app, FcmServiceProject::class.java).putExtra("title", "Hello").putExtra("body", "New clocks")
        Robolectric.buildService(FcmServiceProject::class.java, message).create().startCommand(0, 1)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Polls every 50 ms, for at most 10 s, until a notification is posted. On timeout the list
        // stays empty and single() fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val shown = manager.allNotifications.single()
        assertEquals(FCMService.CHANNEL_ID, shown.channelId)
        for (views in listOf(shown.contentView, shown.bigContentView)) {
            // Each RemoteViews is inflated into a throwaway FrameLayout so its title and body
            // TextViews can be read back.
            val v = views.apply(app, FrameLayout(app))
            assertEquals("Hello", v.findViewById<TextView>(R.id.notification_title).text.toString())
            assertEquals("New clocks", v.findViewById<TextView>(R.id.notification_body).text.toString())
        }
    }
}
