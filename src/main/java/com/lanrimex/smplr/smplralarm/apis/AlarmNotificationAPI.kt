/*
 * Collects notification settings through setters that each run their lambda once and store the
 * result; SmplrAlarmAPI copies the texts into a NotificationEntity and the three intents into its
 * preferences store.
 */
package com.lanrimex.smplr.smplralarm.apis

import android.content.Intent

/** The notification shown when an alarm goes off. */
class AlarmNotificationAPI {
    /**
     * Defaults to the platform's idle-alarm lock icon when smallIcon is never called; autoCancel
     * likewise defaults to true.
     */
    internal var smallIcon: Int = android.R.drawable.ic_lock_idle_alarm
    internal var title: String? = null
    internal var message: String? = null
    internal var bigText: String? = null
    internal var autoCancel: Boolean = true
    internal var firstButtonText: String? = null
    internal var secondButtonText: String? = null
    internal var notificationDismissedIntent: Intent? = null
    internal var firstButtonIntent: Intent? = null
    internal var secondButtonIntent: Intent? = null

    fun smallIcon(f: () -> Int) { smallIcon = f() }
    fun title(f: () -> String) { title = f() }
    fun message(f: () -> String) { message = f() }
    fun bigText(f: () -> String) { bigText = f() }
    fun autoCancel(f: () -> Boolean) { autoCancel = f() }
    fun firstButtonText(f: () -> String) { firstButtonText = f() }
    fun secondButtonText(f: () -> String) { secondButtonText = f() }
    fun notificationDismissedIntent(f: () -> Intent) { notificationDismissedIntent = f() }
    fun firstButtonIntent(f: () -> Intent) { firstButtonIntent = f() }
    fun secondButtonIntent(f: () -> Intent) { secondButtonIntent = f() }
}
