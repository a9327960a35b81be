/*
 * Provides a settings screen that turns a spoken weather alarm on or off and lets the user pick
 * how long before a given time it fires. onCreate stores and parses a "time" extra, wires the
 * switch and fifteen interval buttons, then calls updateViews to restore saved state, and onResume
 * restores it again from the "setspeaking" flag. Turning the switch on reads the saved interval
 * through getIntervalMillis, subtracts it from the parsed time and sets an RTC_WAKEUP alarm for
 * TextToSpeechReceiverWeather under request code 1200, cancelling the earlier one first. Turning
 * it off cancels that alarm, and all settings are shared through AppPreference rather than passed
 * between methods.
 */
package com.callanix.speakingclock.watchapp.weather

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.activities.BaseActivity
import com.callanix.speakingclock.watchapp.databinding.WeatherSpeakingBinding
import com.callanix.speakingclock.watchapp.data.local.prefs.AppPreference
import com.callanix.speakingclock.watchapp.data.local.prefs.AppPreferenceImpl
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * State lives mostly in AppPreference: the switch listener, onResume, updateViews and
 * onIntervalClick each read or write preference keys directly, so renaming a key means changing
 * every place that reads or writes it.
 */
class WeatherSpeakingSetting : BaseActivity(),
    CompoundButton.OnCheckedChangeListener {
    /**
     * Created in onCreate. updateViews and onIntervalClick use !! on some of its views, so neither
     * may run before onCreate has inflated it.
     */
    private var binding: WeatherSpeakingBinding? = null
    /**
     * Copy of the stored "setspeaking" flag, refreshed on each switch change and in onResume.
     */
    private var speakingEnabled = false
    /**
     * Epoch milliseconds handed to AlarmManager. It stays 0 until the switch is turned on with a
     * parsable time, and it keeps its last value when a later parse fails.
     */
    private var alarmTimeMillis: Long = 0
    /**
     * Result of parsing the "time" extra. While it is null, turning the switch on saves the flag
     * but schedules no alarm.
     */
    private var parsedTime: Date? = null
    /**
     * Assigned in onCreate, before anything reads it.
     */
    lateinit var appPreference: AppPreference
    /**
     * Supplies the preference key names, the interval strings written by onIntervalClick and the
     * *_HOUR_MILLIS values returned by getIntervalMillis. It is created in onCreate, and
     * getIntervalMillis and the first click branch use !! on it.
     */
    private var constants: WeatherConstants? = null

    /**
     * Order matters here: binding and appPreference must exist before the listeners or updateViews
     * touch them. The extra is read before the switch listener is attached, and that lambda
     * captures value and re-parses it on every toggle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = WeatherSpeakingBinding.inflate(layoutInflater)
        setContentView(this.binding?.root)
        appPreference = AppPreferenceImpl(this)
        this.constants = WeatherConstants()
        // Stays null when the intent has no extras. The switch lambda captures this local, so
        // every later toggle works from the string read here.
        var value: String? = null
        val `in` = intent
        if (`in`.extras != null) {
            val extras = `in`.extras
            value = extras?.getString("time")
            Log.d("value", "" + value)
            // Saved under "timedata", or as an empty string when the extra is absent or not a
            // string.
            appPreference.putString("timedata", value ?: "")
            // The pattern needs day/month/year, a 12-hour clock (hh) and an AM/PM marker. A string
            // missing any of these fields throws ParseException.
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a")
            try {
                // A failed parse is only logged and leaves parsedTime null.
                this.parsedTime = simpleDateFormat.parse(value ?: "")
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // This listener runs on user taps, and also whenever updateViews or onResume sets
        // isChecked to a different state. Restoring an enabled switch therefore reschedules the
        // alarm.
        this.binding?.speakingSwitch?.setOnCheckedChangeListener (
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                speakingEnabled = appPreference.getBoolean(
                    "setspeaking"
                )
                if (isChecked) {
                    // Writes the flag that onResume reads to decide the switch state and layout
                    // visibility.
                    appPreference.putBoolean("setspeaking", isChecked)
                    speakingEnabled=true
                    binding?.intervalLayout?.visibility = View.VISIBLE
                    // Reads the stored interval key, falling back to constants' fifteen-minute
                    // entry when nothing is stored. getIntervalMillis turns the string into
                    // milliseconds, and any string it does not list gives 60000.
                    val intervalMillis = getIntervalMillis(
                        appPreference.getString(
                            constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "", constants?.INTERVAL_FIFTEEN_MINUITE ?: ""
                        )
                    )
                    val text = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a")
                    try {
                        // Worked example: for "INTERVAL_THIRTY", intervalMillis is 1800000, so
                        // alarmTimeMillis becomes the parsed time's epoch millis minus thirty
                        // minutes. A failed parse skips both assignments, so parsedTime and
                        // alarmTimeMillis keep their earlier values.
                        val date = text.parse(value ?: "")
                        this.parsedTime = date
                        // The alarm fires one interval before the given time
                        this.alarmTimeMillis = if (date != null) date.time - intervalMillis else 0
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // Needs a time parsed here or in onCreate. Without one, the flag is saved but
                    // nothing is cancelled or scheduled.
                    if (this.parsedTime != null) {
                        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        val intent = Intent(applicationContext, TextToSpeechReceiverWeather::class.java)
                        // Cancelling first with the same request code and receiver intent removes
                        // an alarm set earlier from this screen before the new one is set.
                        cancelAlarm(this@WeatherSpeakingSetting, 1200, intent)
                        // Kotlin's indexed assignment calls AlarmManager.set(RTC_WAKEUP,
                        // alarmTimeMillis, pendingIntent). This uses wall-clock time and wakes the
                        // device, and a trigger time already in the past fires at once.
                        alarmManager[AlarmManager.RTC_WAKEUP, this.alarmTimeMillis] =
                            PendingIntent.getBroadcast(this@WeatherSpeakingSetting, 1200, intent, 67108864)
                        Toast.makeText(this@WeatherSpeakingSetting, "weather predication Set", 0).show()
                    }
                } else {
                    // Saving false makes onResume keep the switch off and the interval layout
                    // hidden on later visits.
                    appPreference.putBoolean("setspeaking", isChecked)
                    binding?.intervalLayout?.visibility = View.GONE
                    // The alarm is cancelled when the value read before this toggle was true.
                    // When it was false, no alarm was scheduled and only the interval layout is
                    // hidden.
                    if (speakingEnabled) {
                        cancelAlarm(this@WeatherSpeakingSetting, 1200, Intent(applicationContext, TextToSpeechReceiverWeather::class.java))
                        binding?.intervalLayout?.visibility = View.GONE
                    }
                }
            })
        // All fifteen interval buttons share one listener, and onIntervalClick tells them apart by
        // view id.
        this.binding?.intervalFifteen?.setOnClickListener(clickListener)
        this.binding?.intervalThirty?.setOnClickListener(clickListener)
        this.binding?.interval1Hr?.setOnClickListener(clickListener)
        this.binding?.interval2Hr?.setOnClickListener(clickListener)
        this.binding?.interval3Hr?.setOnClickListener(clickListener)
        this.binding?.interval4Hr?.setOnClickListener(clickListener)
        this.binding?.interval5Hr?.setOnClickListener(clickListener)
        this.binding?.interval6Hr?.setOnClickListener(clickListener)
        this.binding?.interval7Hr?.setOnClickListener(clickListener)
        this.binding?.interval8Hr?.setOnClickListener(clickListener)
        this.binding?.interval9Hr?.setOnClickListener(clickListener)
        this.binding?.interval10Hr?.setOnClickListener(clickListener)
        this.binding?.interval11Hr?.setOnClickListener(clickListener)
        this.binding?.interval12Hr?.setOnClickListener(clickListener)
        this.binding?.interval24Hr?.setOnClickListener(clickListener)
        // Restores the switch and the checked interval from preferences. Because this can set
        // isChecked, it may run the switch listener, which is already attached at this point.
        updateViews()
        unit
    }

    /**
     * Rebuilds the view from preferences each time the screen comes back. updateViews runs first,
     * then the "setspeaking" flag sets the switch and layout, so that flag decides the final
     * switch state.
     */
    override fun onResume() {
        updateViews()
        speakingEnabled = appPreference.getBoolean(
            "setspeaking"
        )
        Log.e("value", "" + speakingEnabled)
        // Setting isChecked runs the switch listener whenever the state changes. That writes the
        // flag again and, when turning on, reschedules the alarm.
        if (!speakingEnabled) {
            binding?.speakingSwitch?.isChecked = false
            binding?.intervalLayout?.visibility = View.GONE
        } else {
            binding?.speakingSwitch?.isChecked = true
            binding?.intervalLayout?.visibility = View.VISIBLE
        }
        super.onResume()
    }

    /**
     * Builds a PendingIntent with the same request code and receiver intent used when scheduling.
     * AlarmManager.cancel drops alarms whose intents match by action, data, component and similar
     * fields, ignoring extras. Any exception is printed and swallowed, so callers carry on even
     * when the cancel fails.
     */
    private fun cancelAlarm(context: Context, id: Int, intent: Intent) {
        try {
            (context.getSystemService(Context.ALARM_SERVICE)as AlarmManager).cancel(PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only on request code 100 with RESULT_OK and non-null data. It stores the first entry of
     * the "android.speech.extra.RESULTS" list under "speakingvalue". That data must carry a
     * non-empty list: a missing list throws at !! and an empty one throws at results[0].
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 100 && resultCode == RESULT_OK && intent != null) {
            val results = intent.getStringArrayListExtra("android.speech.extra.RESULTS")!!
            Log.e("Valuenew", results[0])
            val input = results[0]
            appPreference.putString("speakingvalue", input)
        }
    }

    /**
     * Mirrors stored settings in the views. The enabled flag drives the switch and interval
     * layout, and the stored interval string checks the one matching button. It never unchecks the
     * other buttons, and a stored value outside the listed strings leaves all buttons as they are.
     */
    private fun updateViews() {
        val z = appPreference.getBoolean(
            constants?.WEATHER_SPEAKING_ENABLED_STR ?: ""
        )
        if (z) {
            binding?.speakingSwitch?.isChecked = true
        } else {
            binding?.speakingSwitch?.isChecked = false
        }
        // The !! throws if binding is null, so this method must run after onCreate's inflate.
        binding?.intervalLayout!!.visibility = if (z) View.VISIBLE else View.GONE
        // The strings matched here are the same literals getIntervalMillis uses, so adding an
        // interval means extending both lists.
        when (appPreference.getString(
            constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "", ""
        )) {
            "INTERVAL_FIFTEEEN" -> binding?.intervalFifteen!!.isChecked = true
            "INTERVAL_THIRTY" -> binding?.intervalThirty!!.isChecked = true
            "INTERVAL_ONE_HOUR" -> if (binding?.interval1Hr != null) {
                binding?.interval1Hr?.isChecked = true
            }
            "INTERVAL_TWO_HOUR" -> if (binding?.interval2Hr != null) {
                binding?.interval2Hr?.isChecked = true
            }
            "INTERVAL_THREE_HOUR" -> if (binding?.interval3Hr != null) {
                binding?.interval3Hr?.isChecked = true
            }
            "INTERVAL_FOUR_HOUR" -> if (binding?.interval4Hr != null) {
                binding?.interval4Hr?.isChecked = true
            }
            "INTERVAL_FIVE_HOUR" -> if (binding?.interval5Hr != null) {
                binding?.interval5Hr?.isChecked = true
            }
            "INTERVAL_SIX_HOUR" -> if (binding?.interval6Hr != null) {
                binding?.interval6Hr?.isChecked = true
            }
            "INTERVAL_SEVEN_HOUR" -> if (binding?.interval7Hr != null) {
                binding?.interval7Hr?.isChecked = true
            }
            "INTERVAL_EIGHT_HOUR" -> if (binding?.interval8Hr != null) {
                binding?.interval8Hr?.isChecked = true
            }
            "INTERVAL_NINE_HOUR" -> if (binding?.interval9Hr != null) {
                binding?.interval9Hr?.isChecked = true
            }
            "INTERVAL_TEN_HOUR" -> if (binding?.interval10Hr != null) {
                binding?.interval10Hr?.isChecked = true
            }
            "INTERVAL_ELEVEN_HOUR" -> if (binding?.interval11Hr != null) {
                binding?.interval11Hr?.isChecked = true
            }
            "INTERVAL_TWELVE_HOUR" -> if (binding?.interval12Hr != null) {
                binding?.interval12Hr?.isChecked = true
            }
            "INTERVAL_TWENTYFOUR_HOUR" -> if (binding?.interval24Hr != null) {
                binding?.interval24Hr?.isChecked = true
            }
        }
    }

    /**
     * Ends the activity directly instead of calling super. Nothing needs saving here because every
     * change is written to preferences as it happens.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Required by the OnCheckedChangeListener interface the class implements. The switch uses the
     * lambda attached in onCreate, not this method.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {}

    private val unit: Unit
        get() {}

    /**
     * Maps a stored interval string to milliseconds by exact match, and null or any unlisted
     * string returns 60000 (one minute). The literal cases are 900000 = 15 × 60 × 1000, 1800000 =
     * 30 minutes, 3600000 = one hour, 43200000 = 12 hours and 86400000 = 24 hours. The two- to
     * eleven-hour cases read constants with !!.
     */
    private fun getIntervalMillis(cur_interval: String?): Long {
        when (cur_interval) {
            "INTERVAL_FIFTEEEN" -> return 900000L
            "INTERVAL_THIRTY" -> return 1800000L
            "INTERVAL_ONE_HOUR" -> return 3600000L
            "INTERVAL_TWO_HOUR" -> return constants!!.TWO_HOUR_MILLIS
            "INTERVAL_THREE_HOUR" -> return constants!!.THREE_HOUR_MILLIS
            "INTERVAL_FOUR_HOUR" -> return constants!!.FOUR_HOUR_MILLIS
            "INTERVAL_FIVE_HOUR" -> return constants!!.FIVE_HOUR_MILLIS
            "INTERVAL_SIX_HOUR" -> return constants!!.SIX_HOUR_MILLIS
            "INTERVAL_SEVEN_HOUR" -> return constants!!.SEVEN_HOUR_MILLIS
            "INTERVAL_EIGHT_HOUR" -> return constants!!.EIGHT_HOUR_MILLIS
            "INTERVAL_NINE_HOUR" -> return constants!!.NINE_HOUR_MILLIS
            "INTERVAL_TEN_HOUR" -> return constants!!.TEN_HOUR_MILLIS
            "INTERVAL_ELEVEN_HOUR" -> return constants!!.ELEVEN_HOUR_MILLIS
            "INTERVAL_TWELVE_HOUR" -> return 43200000L
            "INTERVAL_TWENTYFOUR_HOUR" -> return 86400000L
            else -> return 60000L
        }
    }

    /**
     * Property initializers run when the activity is constructed. So this listener already exists
     * when onCreate attaches it, even though it is declared further down the class.
     */
    private val clickListener = View.OnClickListener { v -> onIntervalClick(v) }

    /**
     * Saves the chosen interval string and checks only the tapped button, unchecking the other
     * fourteen, so exactly one shows as selected. Nothing is rescheduled here: the new interval
     * takes effect the next time the switch is turned on.
     */
    private fun onIntervalClick(v: View) {
        when (v.id) {
            // Writes constants.INTERVAL_FIFTEEN_MINUITE, the same value the switch listener falls
            // back to when no interval is stored.
            R.id.intervalFifteen -> {
                appPreference.putString(
                    constants!!.WEATHER_TIME_INTERVAL_VLAUE_STR,
                    constants!!.INTERVAL_FIFTEEN_MINUITE
                )
                // The !! on the first two buttons throws if binding or those views are null, while
                // the remaining lines use safe calls and are simply skipped.
                this.binding?.intervalFifteen!!.isChecked = true
                this.binding?.intervalThirty!!.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            // Same pattern as the branch above: stores constants.INTERVAL_THIRTY_MINUTE and leaves
            // only intervalThirty checked.
            R.id.intervalThirty -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_THIRTY_MINUTE ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = true
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            // Stores constants.INTERVAL_ONE_HOUR. getIntervalMillis maps "INTERVAL_ONE_HOUR" to
            // 3600000 when the alarm is next set.
            R.id.interval1Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_ONE_HOUR ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = false
                this.binding?.interval1Hr?.isChecked = true
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            // The two- to eleven-hour branches store the matching constants string, and
            // getIntervalMillis reads their lengths from constants rather than literals.
            R.id.interval2Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_TWO_HOUR ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = true
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            R.id.interval3Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_THREE_HOUR ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = true
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            R.id.interval4Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_FOUR_HOUR ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = true
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            R.id.interval5Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_FIVE_HOUR ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = true
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            R.id.interval6Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_SIX_HOUR ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = true
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            R.id.interval7Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_SEVEN_HOUR ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = true
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            R.id.interval8Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_EIGHT_HOUR ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = true
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            R.id.interval9Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_NINE_HOUR ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = true
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            R.id.interval10Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_TEN_HOUR ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = true
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            R.id.interval11Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_ELEVEN_HOUR ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = true
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = false
            }
            // Stores constants.INTERVAL_TWELVE_HOUR. Like the first branch, it uses !! on the
            // first two buttons.
            R.id.interval12Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_TWELVE_HOUR ?: ""
                )
                this.binding?.intervalFifteen!!.isChecked = false
                this.binding?.intervalThirty!!.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = true
                this.binding?.interval24Hr?.isChecked = false
            }
            // Last case. A click from any view id not listed here matches no branch and changes
            // nothing.
            R.id.interval24Hr -> {
                appPreference.putString(
                    constants?.WEATHER_TIME_INTERVAL_VLAUE_STR ?: "",
                    constants?.INTERVAL_TWENTYFOUR_HOUR ?: ""
                )
                this.binding?.intervalFifteen?.isChecked = false
                this.binding?.intervalThirty?.isChecked = false
                this.binding?.interval1Hr?.isChecked = false
                this.binding?.interval2Hr?.isChecked = false
                this.binding?.interval3Hr?.isChecked = false
                this.binding?.interval4Hr?.isChecked = false
                this.binding?.interval5Hr?.isChecked = false
                this.binding?.interval6Hr?.isChecked = false
                this.binding?.interval7Hr?.isChecked = false
                this.binding?.interval8Hr?.isChecked = false
                this.binding?.interval9Hr?.isChecked = false
                this.binding?.interval10Hr?.isChecked = false
                this.binding?.interval11Hr?.isChecked = false
                this.binding?.interval12Hr?.isChecked = false
                this.binding?.interval24Hr?.isChecked = true
            }
        }
    }

    companion object
}
