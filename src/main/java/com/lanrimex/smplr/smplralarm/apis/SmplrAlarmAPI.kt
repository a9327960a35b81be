/*
 * Fills fields from DSL setters, then one of setAlarm, updateAlarm or removeAlarm applies them
 * under a single id: alarm row, notification row, intent URIs and an AlarmManager alarm clock
 * firing a broadcast that carries the id. The companion's storedIntent and schedule are shared
 * with SmplrAlarmReceiver, which reads the intents back and re-arms repeating alarms. Setters only
 * store values, so they must run before the apply call.
 */
package com.lanrimex.smplr.smplralarm.apis

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.lanrimex.smplr.smplralarm.SMPLR_ALARM_NOTIFICATION_ID
import com.lanrimex.smplr.smplralarm.SMPLR_ALARM_REQUEST_ID
import com.lanrimex.smplr.smplralarm.extensions.getTimeExactForAlarmInMilliseconds
import com.lanrimex.smplr.smplralarm.models.WeekDays
import com.lanrimex.smplr.smplralarm.receivers.SmplrAlarmReceiver
import com.lanrimex.smplr.smplralarm.repository.AlarmNotificationDatabase
import com.lanrimex.smplr.smplralarm.repository.entity.AlarmNotificationEntity
import com.lanrimex.smplr.smplralarm.repository.entity.NotificationEntity
import org.json.JSONObject
import java.util.Calendar

/**
 * Set, update or cancel one alarm. The row goes to the Room database, the intents to a private
 * preferences file (as URIs), and the time to AlarmManager as an exact alarm clock that fires
 * SmplrAlarmReceiver.
 */
class SmplrAlarmAPI(private val context: Context) {
    /**
     * Null means not given: setAlarm then uses a default and updateAlarm keeps the stored value;
     * -1 plays that role for alarmRequestCode.
     */
    private var alarmHour: Int? = null
    private var alarmMin: Int? = null
    private var alarmRequestCode: Int = -1
    private var alarmContentIntent: Intent? = null
    private var alarmReceiverIntent: Intent? = null
    private var alarmReceivedIntentValue: Intent? = null
    private var alarmWeekDays: List<WeekDays>? = null
    private var alarmNotificationAPI: AlarmNotificationAPI? = null
    private var alarmInfoPairs: List<Pair<String, String>>? = null
    private var alarmIsActive: Boolean? = null
    private var alarmSpeakAlarm: Boolean? = null
    private var alarmSpeakWeather: Boolean? = null

    fun hour(f: () -> Int) { alarmHour = f() }
    fun min(f: () -> Int) { alarmMin = f() }
    fun requestCode(f: () -> Int) { alarmRequestCode = f() }
    fun contentIntent(f: () -> Intent) { alarmContentIntent = f() }
    fun receiverIntent(f: () -> Intent) { alarmReceiverIntent = f() }
    fun alarmReceivedIntent(f: () -> Intent) { alarmReceivedIntentValue = f() }
    /**
     * An empty day list is stored as an empty string, which the receiver treats as a one-time
     * alarm.
     */
    fun weekdays(f: WeekDaysAPI.() -> Unit) { alarmWeekDays = WeekDaysAPI().apply(f).weekDays }
    fun notification(f: () -> AlarmNotificationAPI) { alarmNotificationAPI = f() }
    fun infoPairs(f: () -> List<Pair<String, String>>) { alarmInfoPairs = f() }
    fun isActive(f: () -> Boolean) { alarmIsActive = f() }
    fun speakAlarm(f: () -> Boolean) { alarmSpeakAlarm = f() }
    fun speakWeather(f: () -> Boolean) { alarmSpeakWeather = f() }

    private val database get() = AlarmNotificationDatabase.getInstance(context)
    private val intentStore get() = context.getSharedPreferences("smplr_alarm_intents", Context.MODE_PRIVATE)

    /**
     * A repeated key keeps only its last value, as toMap does: pairs (a,1) and (a,2) give one key
     * a with value 2.
     */
    private fun infoPairsText(): String? = alarmInfoPairs?.let { JSONObject(it.toMap()).toString() }

    /** Stores the given notification (replacing any kept for [id]) and each given intent under [id]. */
    private fun storeNotificationAndIntents(id: Int) {
        // Deletes any row found for the id first, so a repeat call adds no second notification
        // row; with no notification given, the stored one stays.
        alarmNotificationAPI?.let {
            database.getDaoNotification().getNotificationById(id)?.let { existing -> database.getDaoNotification().delete(existing) }
            database.getDaoNotification().insert(
                NotificationEntity(0, id, it.smallIcon, it.title, it.message, it.bigText, it.autoCancel, it.firstButtonText, it.secondButtonText)
            )
        }
        // Only given intents are written, so an update omitting one keeps the URI saved before;
        // keys are prefix plus id, e.g. content_7.
        intentStore.edit().apply {
            alarmContentIntent?.let { putString("content_$id", it.toUri(Intent.URI_INTENT_SCHEME)) }
            alarmReceiverIntent?.let { putString("receiver_$id", it.toUri(Intent.URI_INTENT_SCHEME)) }
            alarmReceivedIntentValue?.let { putString("received_$id", it.toUri(Intent.URI_INTENT_SCHEME)) }
            alarmNotificationAPI?.notificationDismissedIntent?.let { putString("dismissed_$id", it.toUri(Intent.URI_INTENT_SCHEME)) }
            alarmNotificationAPI?.firstButtonIntent?.let { putString("first_$id", it.toUri(Intent.URI_INTENT_SCHEME)) }
            alarmNotificationAPI?.secondButtonIntent?.let { putString("second_$id", it.toUri(Intent.URI_INTENT_SCHEME)) }
        }.apply()
    }

    internal fun setAlarm(): Int {
        val dao = database.getDaoAlarmNotification()
        // A new id is one past the largest stored: ids 3 and 7 give 8, an empty table gives 1; an
        // explicit requestCode is used as is, and INSERT OR REPLACE overwrites its row.
        val id = if (alarmRequestCode != -1) alarmRequestCode
        else (dao.getAllAlarmNotification().maxOfOrNull { it.alarmNotificationId } ?: 0) + 1
        val entity = AlarmNotificationEntity(
            id, alarmHour ?: 0, alarmMin ?: 0, alarmWeekDays.orEmpty().joinToString(","), alarmIsActive ?: true,
            infoPairsText(), alarmSpeakAlarm ?: false, alarmSpeakWeather ?: false
        )
        dao.insert(entity)
        // Runs before schedule, which reads the content intent back from the preferences store;
        // apply() updates the in-memory preferences at once, so that read sees it.
        storeNotificationAndIntents(id)
        if (entity.isActive) schedule(context, entity)
        return id
    }

    internal fun updateAlarm() {
        val dao = database.getDaoAlarmNotification()
        // Does nothing when no row has this id, including when requestCode was never set and stays
        // -1.
        val old = dao.getAlarmNotification(alarmRequestCode) ?: return
        val entity = old.copy(
            hour = alarmHour ?: old.hour,
            min = alarmMin ?: old.min,
            weekDays = alarmWeekDays?.joinToString(",") ?: old.weekDays,
            isActive = alarmIsActive ?: old.isActive,
            infoPairs = infoPairsText() ?: old.infoPairs,
            speakAlarm = alarmSpeakAlarm ?: old.speakAlarm,
            speakWeather = alarmSpeakWeather ?: old.speakWeather
        )
        dao.update(entity)
        storeNotificationAndIntents(entity.alarmNotificationId)
        // Cancelling first means an alarm turned inactive is left unarmed; an active one is then
        // armed again at its new time.
        cancelSchedule(context, entity.alarmNotificationId)
        if (entity.isActive) schedule(context, entity)
    }

    internal fun removeAlarm() {
        // Cancels the alarm clock, then deletes the row, the notification row and all six intent
        // keys for the id.
        cancelSchedule(context, alarmRequestCode)
        database.getDaoAlarmNotification().delete(alarmRequestCode)
        database.getDaoNotification().getNotificationById(alarmRequestCode)?.let { database.getDaoNotification().delete(it) }
        intentStore.edit().remove("content_$alarmRequestCode").remove("receiver_$alarmRequestCode")
            .remove("received_$alarmRequestCode").remove("dismissed_$alarmRequestCode")
            .remove("first_$alarmRequestCode").remove("second_$alarmRequestCode").apply()
    }

    companion object {
        /**
         * Rebuilds the intent saved under key_id and adds the id as both request and notification
         * extra so the target knows its alarm; null when nothing was saved.
         */
        fun storedIntent(context: Context, key: String, id: Int): Intent? =
            context.getSharedPreferences("smplr_alarm_intents", Context.MODE_PRIVATE).getString("${key}_$id", null)
                ?.let { Intent.parseUri(it, Intent.URI_INTENT_SCHEME) }
                ?.putExtra(SMPLR_ALARM_REQUEST_ID, id)?.putExtra(SMPLR_ALARM_NOTIFICATION_ID, id)

        /**
         * Same id and receiver give equal PendingIntents in schedule and cancelSchedule, so cancel
         * finds the armed alarm; FLAG_UPDATE_CURRENT refreshes the extra.
         */
        private fun alarmPendingIntent(context: Context, id: Int): PendingIntent = PendingIntent.getBroadcast(
            context, id, Intent(context, SmplrAlarmReceiver::class.java).putExtra(SMPLR_ALARM_REQUEST_ID, id),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        fun schedule(context: Context, entity: AlarmNotificationEntity) {
            // Counted from now: an alarm at 07:30 on WEDNESDAY only, set Monday 08:00, moves to
            // Tuesday 07:30, then on to Wednesday 07:30.
            val time = Calendar.getInstance().getTimeExactForAlarmInMilliseconds(
                entity.hour, entity.min, SmplrAlarmListRequestAPI.weekDaysOf(entity.weekDays)
            )
            val show = storedIntent(context, "content", entity.alarmNotificationId)?.let {
                PendingIntent.getActivity(context, entity.alarmNotificationId, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Arming again with an equal PendingIntent replaces the earlier alarm, so an id has
            // one pending alarm clock.
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(time, show), alarmPendingIntent(context, entity.alarmNotificationId))
        }

        fun cancelSchedule(context: Context, id: Int) {
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarmPendingIntent(context, id))
        }
    }
}
