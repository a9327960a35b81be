/*
 * Starts the lock-screen service, creates the app widget through the shadow AppWidgetManager and
 * checks that the widget shows today's date. A single tap on its root speaks nothing, while a
 * second tap speaks the current time.
 */
package com.callanix.speakingclock.watchapp.ui.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.widget.TextView
import app.di.DrawableIds
import app.di.ViewIds
import com.callanix.speakingclock.watchapp.services.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.ui.fragments.timeText
import com.callanix.speakingclock.watchapp.utils.TTSEngineManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppWidgetTest {
    @Test
    fun widgetShowsTheDateAndADoubleTapSpeaksTheTime() {
        val app = RuntimeEnvironment.getApplication()
        com.callanix.speakingclock.watchapp.utils.mLastClickTime = 0
        Robolectric.buildService(LockScreenServiceNew::class.java).create().startCommand(0, 1)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AppWidget::class.java, DrawableIds.appWidget)
        val view = widgets.getViewFor(id)
        // The pattern and the default locale must match what the widget writes, or the check fails
        // on format alone.
        val date = SimpleDateFormat("E, MMM dd, yyyy", Locale.getDefault()).format(Date())
        assertEquals(date, view.findViewById<TextView>(ViewIds.dateText).text.toString())

        // Moving the clock five seconds forward puts the first tap well over a second past the
        // cleared tap timestamp.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        // Cleared so that the null check after one tap cannot pick up text spoken earlier.
        shadowOf(TTSEngineManager.getTTS(0)).clearLastSpokenText()
        view.findViewById<android.view.View>(ViewIds.widgetRoot).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("one tap says nothing", null, shadowOf(TTSEngineManager.getTTS(0)).lastSpokenText)
        // No clock time passes between the two clicks; only the second one is expected to speak.
        view.findViewById<android.view.View>(ViewIds.widgetRoot).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val now = timeText("AM", "PM")
        assertEquals(now, shadowOf(TTSEngineManager.getTTS(0)).lastSpokenText)
    }
}
