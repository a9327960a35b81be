/*
 * A home-screen widget provider that shows the current date and an AM or PM marker, and turns a
 * quick double tap into a request to speak the time. onUpdate refreshes each widget id through
 * updateWidget, which also wires a tap to broadcast clickAction back to this provider. onReceive
 * lets the base class dispatch the standard widget events first, then times those taps against the
 * shared mLastClickTime. onEnabled and onDisabled record in preferences whether any instance of
 * the widget is placed.
 */
package com.callanix.speakingclock.watchapp.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.widget.RemoteViews
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import app.di.DrawableIds
import app.di.ViewIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implementation of App Widget functionality.
 */
class AppWidget : AppWidgetProvider() {

    private var preferences: AppPreference? = null
    private val clickAction = "WIDGET_CLICKED"

    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        Log.d("timeGetting", "Update Called")
        val calendar = Calendar.getInstance()
        val formattedDate = SimpleDateFormat("E, MMM dd, yyyy", Locale.getDefault()).format(calendar.time)
        // Calendar.AM is 0. The marker is always English text, while the date follows the default
        // locale.
        val amPm = if (calendar[Calendar.AM_PM] == 0) "AM" else "PM"
        val views = RemoteViews(context.packageName, DrawableIds.appWidget)
        val clicksIntent = Intent(context, AppWidget::class.java)
        clicksIntent.action = clickAction
        // Using the widget id as the request code keeps a distinct PendingIntent for each widget.
        // FLAG_IMMUTABLE means whoever fires the intent cannot fill it in.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            appWidgetId, clicksIntent,PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(ViewIds.widgetRoot, pendingIntent)
        views.setTextViewText(ViewIds.dateText, formattedDate)
        views.setTextViewText(ViewIds.amPmText, amPm)
        appWidgetManager.updateAppWidget(appWidgetId, views)
        Log.d("timeGetting", "update")
    }

    /**
     * Called when the last instance is removed; onEnabled sets the same key true when the first is
     * added.
     */
    override fun onDisabled(context: Context) {
        preferences = AppPreferenceImpl(context)
        preferences?.setBoolean("SPEAKING_CLOCK_VALUE", false)
        Log.d("timeGetting", "Stops")
    }

    override fun onEnabled(context: Context) {
        preferences = AppPreferenceImpl(context)
        preferences?.setBoolean("SPEAKING_CLOCK_VALUE", true)
        Log.d("timeGetting", "Starts")
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == clickAction) {
            try {
                // A second tap within one second asks for the time to be spoken
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    Log.d("timeGetting", "onReceive: click")
                    val broadIntent = Intent()
                    broadIntent.action = "ActionSpeaking"
                    broadIntent.putExtra("keySpeakType", "speakTypeTime")
                    // A local broadcast reaches only receivers registered in this app's process.
                    val localBroadcastManager = LocalBroadcastManager.getInstance(context)
                    localBroadcastManager.sendBroadcast(broadIntent)

                    // Returning here leaves mLastClickTime unchanged, so taps at 5000, 5600 and
                    // 5900 ms all compare against 5000 and the last two both speak. A tap at 6200
                    // starts a new window.
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        Log.d("timeGetting", "Update Called")
        appWidgetIds.forEach { appWidgetId ->
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

}
