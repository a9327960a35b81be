/*
 * Central holder of shared string keys, action names, process-wide flags and fixed catalogs for a
 * speaking-clock watch app, gathered in one Kotlin singleton. The list builders return a new
 * ArrayList of DialItem on each call, filled from drawable and string resources in a fixed order,
 * so callers tell entries apart by list position and may change the list they get. The lookup
 * helpers are pure functions: a weather icon code becomes a drawable id, and a number from 0 to 60
 * becomes a SpokenNumber. The remaining helpers format a 12-hour time, launch an email composer,
 * and return the images directory under internal storage, creating it first if needed. No method
 * reads or writes the mutable fields, so calls can come in any order.
 */
package com.callanix.speakingclock.watchapp.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import app.di.ResourceIds
import app.di.StringIds
import app.model.DialItem
import model.SpokenNumber
import com.lanrimex.smplr.smplralarm.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A Kotlin object has one instance, built by the JVM class initializer on first access, so every
 * property below, including colors and the tutorial URL, is evaluated once and then shared by the
 * whole process.
 */
object CheckForImage {
    /**
     * These are const val, so the compiler inlines each literal into every caller; changing a
     * value changes it everywhere at the next build, and any stored data written under the old
     * string will not be found under the new one.
     */
    const val IS_WEATHER_SELECTED = "IS_WEATHER_SELECTED"
    const val CAT_NEON = "Neon"
    const val CAT_ANIMATED = "CAT_ANIMATED"
    const val CAT_DIGITAL = "Digital"
    const val CAT_AOD = "AOD"
    const val CAT_SAVER = "ScreenSaver"
    const val CAT_ANALOG = "Analog"
    /**
     * Settings names follow mixed naming (camelCase and upper case); they are only strings, so two
     * keys clash only if their literal text is equal, and every literal in this object is
     * distinct.
     */
    const val KEY_SAVER_AOD = "saverAODEnabled"
    const val KEY_CAT_NAME = "Cat"
    const val KEY_ALERT_TYPE = "alertType"
    const val KEY_FLASH = "flashEnabled"
    const val KEY_VIBRATE = "vibrateEnabled"
    const val KEY_LOCK = "lockEnabled"
    const val KEY_ITEM_POS = "ItemPosition"
    const val IS_WALLPAPER_ACTIVE = "IS_WALLPAPER_ACTIVE"
    const val KEY_SPEAK_TYPE = "keySpeakType"

    /**
     * Values for the speak-type setting; a caller comparing them must use string equality, since
     * the same text built at run time is a different object.
     */
    const val SPEAK_TIME = "speakTypeTime"
    const val SPEAK_EVENT = "speakTypeEvent"
    const val SPEAK_DATE = "speakTypeDate"
    const val SPEAK_ANTI_THEFT = "speakTypeAntiTheft"
    const val SPEAK_REMINDER = "speakTypeReminder"
    const val SPEAK_WEATHER = "speakTypeWeather"
    /**
     * Unlike its neighbours, this value is a flag name rather than a speak type, though it sits in
     * the same group.
     */
    const val ANTI_THEFT_CHECK="isAntiTheftActive"


    /**
     * Option names written in upper case so they match their constant names exactly, which keeps a
     * stored value and its constant easy to find together.
     */
    const val GENERAL_OFF = "GENERAL_OFF"
    const val FLASH_LIGHT = "FLASH_LIGHT"
    const val SPEAK_WHISTLE = "SPEAK_WHISTLE"
    const val SPEAK_PERCENT = "SPEAK_PERCENT"
    const val ADD_PERCENT_BATTERY_SPEAK = "ADD_PERCENT_BATTERY_SPEAK"

    /**
     * Alert and notify values are short words, while the title and body names are longer keys;
     * KEY_RINGING_ALARM names an id rather than a flag.
     */
    const val KEY_WEATHER = "isWeather"
    const val VAL_ALERT_TYPE = "Alert"
    const val VAL_NOTIFY_TYPE = "Notify"
    const val VAL_ALERT_TITLE = "reminderAlertTitle"
    const val VAL_ALERT_BODY = "reminderAlertBody"
    const val ALARM_SPEAK_OR_RING = "isAlertTypeRing"
    const val KEY_RINGING_ALARM = "alarmRingingId"

    /**
     * From here the object mixes const, plain val and var, and the difference matters to callers,
     * as the next lines show.
     */
    const val KEY_PARENT_SERVICE = "isMainServiceRunning"
    /**
     * A plain val, not const, so callers read it through the object at run time instead of getting
     * an inlined copy; its value still cannot change.
     */
    val IS_LANG_FIRST = "IS_LANG_FIRST"
    /**
     * Declared var, so any assignment anywhere replaces this key for every later reader in the
     * process and lasts until the process ends, when it returns to the literal shown.
     */
    var LANG_SELECT = "LANG_SELECT"
    const val ALARM_EXTRA_TYPE = "AlarmText"

    /**
     * Also var, so the alarm speak-type value can be reassigned at run time; code that saved the
     * old value will no longer match it after a reassignment.
     */
    var SPEAK_ALARM = "speakTypeAlarm"
    /**
     * Interval keys and intent action names; action strings must match exactly on the sending and
     * receiving sides, since Android compares action strings by equality.
     */
    const val SPEAK_TIME_INTERVAL = "trigger_time_interval"
    const val SPEAK_DATE_INTERVAL = "trigger_date_interval"
    const val SAY_SKIP_INTERVAL = "skip_interval"
    const val ACTION_REMINDER = "reminderTypeAlarm"
    const val ACTION_REMINDER_NOTIFY = "reminderTypeNotification"
    const val ADD_ALARM_TIME_SPEAKING_ACTION = "addAlarmTimeSpeaking"
    const val CANCEL_ALARM_TIME_SPEAKING_ACTION = "cancelAlarmTimeSpeaking"
    const val ADD_ALARM_DATE_SPEAKING_ACTION = "addAlarmDateSpeaking"
    const val CANCEL_ALARM_DATE_SPEAKING_ACTION = "cancelAlarmDateSpeaking"
    const val SAY_SPEAKING_ACTION = "ActionSpeaking"

    /**
     * Mutable flags kept only in memory: they start at the values shown on each new process and
     * are not persisted, so a restart resets them.
     */
    var IS_SPLASH_OPEN_AD = false
    var IS_SHOW_OPEN_AD = true
    /**
     * Ten Color ints; a valid index runs from 0 to 9, and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    val colors = intArrayOf(
        Color.YELLOW,
        Color.RED,
        Color.MAGENTA,
        Color.CYAN,
        Color.BLUE,
        Color.GREEN,
        Color.WHITE,
        Color.DKGRAY,
        Color.LTGRAY,
        Color.DKGRAY
    )
    /**
     * These four are var: three are names that can be swapped at run time, and
     * IS_SELECT_LANGUAGE_FIRST is an in-memory flag starting false.
     */
    var IS_WEATHER_IS_DONE = "IS_WEATHER_IS_DONE"
    var SELECT_CLOCK = "analog"
    var ONLINE_CLOCK_KEY = "ONLINE_CLOCK_KEY"
    var IS_SELECT_LANGUAGE_FIRST = false


    /**
     * More process-wide Boolean flags, all starting false; they are plain fields on the shared
     * object, so every reader in the process sees the last value assigned.
     */
    var val_ab_testing_speaking: Boolean = false
    var IS_WEATHER_AD_DONE = false
    var IS_CALL_RECEIVED = false
    var IS_SCREEN_ACTIVE = false
    var IS_EXO_PLAYER_RUNNING = false
    var SPEAKING_CLOCK_AD_NOT_SHOW = false


    /**
     * Const keys again, inlined at compile time like the first group.
     */
    const val SEEKBAR_VAL = "SEEKBAR_VAL"
    const val KEY_CLOCK_WIDGET = "SPEAKING_CLOCK_VALUE"
    /**
     * Starts false on each process start; nothing in this object sets it.
     */
    var val_is_tutorial_active: Boolean = false
    /**
     * Built once when the object is first touched: the system property tutorial.video.base.url, if
     * set, replaces the built-in base, and the fixed path is appended, so the property must end
     * with a slash. Setting the property later has no effect unless this var is reassigned.
     */
    var val_tutorial_video_url: String =
        (System.getProperty("tutorial.video.base.url") ?: "http://commondatastorage.googleapis.com/") + "gtv-videos-bucket/sample/BigBuckBunny.mp4"


    /**
     * Builds a fresh list of twelve events with ids 0 to 11 matching list positions, so position
     * and id agree (position 3 has id 3). Labels come from context.getString, so they follow the
     * locale of the context passed in.
     */
    fun eventsList(context: Context):ArrayList<DialItem>{
        val list = ArrayList<DialItem>()
        // The order of these adds fixes each event's position; inserting one in the middle shifts
        // every later id-to-position pairing unless the literal ids are renumbered too.
        list.add(DialItem(R.drawable.event_custom,context.getString(StringIds.eventCustom),0))
        list.add(DialItem(R.drawable.event_get_up,context.getString(StringIds.eventGetUp),1))
        list.add(DialItem(R.drawable.event_sleep,context.getString(StringIds.eventSleep),2))
        list.add(DialItem(R.drawable.event_drink_water,context.getString(StringIds.eventDrinkWater),3))
        list.add(DialItem(R.drawable.event_work_time,context.getString(StringIds.eventWorkTime),4))
        list.add(DialItem(R.drawable.event_leave_time,context.getString(StringIds.eventLeaveTime),5))
        list.add(DialItem(R.drawable.event_gym,context.getString(StringIds.eventGym),6))
        list.add(DialItem(R.drawable.event_yoga,context.getString(StringIds.eventYoga),7))
        list.add(DialItem(R.drawable.event_breakfast,context.getString(StringIds.eventBreakfast),8))
        list.add(DialItem(R.drawable.event_lunch,context.getString(StringIds.eventLunch),9))
        list.add(DialItem(R.drawable.event_event_dinner,context.getString(StringIds.eventDinner),10))
        list.add(DialItem(R.drawable.event_prayer,context.getString(StringIds.eventPrayer),11))
        return list
    }


    // language and country codes, in the same order as localeArray
    var languageCodes: Array<String> = arrayOf(
        "en_US",
        "hi_IN",
        "ar_SA",
        "pt_PT",
        "in_ID",
        "fr_FR",
        "ru_RU",
        "tr_TR",
        "ur_PK",
        "de_DE",
        "it_IT",
        "bn_BD",
        "zh_CN",
        "vi_VN",
        "ko_KR",
        "ja_JP"
    )

    // language codes
    val localeArray: Array<String> = arrayOf(
        "en",
        "hi",
        "ar",
        "pt",
        "in",
        "fr",
        "ru",
        "tr",
        "ur",
        "de",
        "it",
        "bn",
        "zh",
        "vi",
        "ko",
        "ja"
    )


    /**
     * Returns 19 second-hand entries in four groups: eight plain ones numbered 1 to 8, four neon
     * ones numbered 1 to 4, the same four neon drawables again numbered 5 to 8, and three AOD ones
     * numbered 9 to 11.
     */
    fun listSecHands():ArrayList<DialItem>{
        val list = ArrayList<DialItem>()
        list.add(DialItem(R.drawable.s_1,"s_1",1))
        list.add(DialItem(R.drawable.s_2,"s_2",2))
        list.add(DialItem(R.drawable.s_3,"s_3",3))
        list.add(DialItem(R.drawable.s_4,"s_4",4))
        list.add(DialItem(R.drawable.s_5,"s_5",5))
        list.add(DialItem(R.drawable.s_6,"s_6",6))
        list.add(DialItem(R.drawable.s_7,"s_7",7))
        list.add(DialItem(R.drawable.s_8,"s_8",8))

        // The third value restarts at 1 here, so the numbers alone cannot identify an entry across
        // groups; position 8 and position 0 both hold s_1 with number 1.
        list.add(DialItem(R.drawable.s_1,"s_1",1))
        list.add(DialItem(R.drawable.s_neon_2,"s_neon_2",2))
        list.add(DialItem(R.drawable.s_neon_3,"s_neon_3",3))
        list.add(DialItem(R.drawable.s_neon_4,"s_neon_4",4))

        // These reuse the drawables and names of the group above but carry numbers 5 to 8, so only
        // the number and the list position set them apart.
        list.add(DialItem(R.drawable.s_1,"s_1",5))
        list.add(DialItem(R.drawable.s_neon_2,"s_neon_2",6))
        list.add(DialItem(R.drawable.s_neon_3,"s_neon_3",7))
        list.add(DialItem(R.drawable.s_neon_4,"s_neon_4",8))

        // The label string in these three entries is shared, so any lookup by label returns the
        // first match; the drawable and number differ.
        list.add(DialItem(R.drawable.s_aod_1,"s_neon_4",9))
        list.add(DialItem(R.drawable.s_aod_2,"s_neon_4",10))
        list.add(DialItem(R.drawable.s_aod_3,"s_neon_4",11))

        return list
    }

    /**
     * Returns 26 entries that all use ResourceIds.defaultWallpaper as their image; they differ
     * only in label and number, and both repeat (number 6 appears 13 times), so a caller can only
     * tell them apart by position.
     */
    fun listWallpapers():ArrayList<DialItem>{
        val list = ArrayList<DialItem>()
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",1))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 2",2))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 2",3))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 2",4))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 2",5))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",6))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper bg 2",7))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper bg 2",8))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper bg 2",9))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper bg 2",10))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper bg 1",11))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper bg 2",12))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper bg 2",13))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper bg 2",2))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 2",3))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",6))

        // Ten identical entries padding the list; its size of 26 comes from these plus the sixteen
        // above.
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",6))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",6))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",6))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",6))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",6))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",6))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",6))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",6))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",6))
        list.add(DialItem(ResourceIds.defaultWallpaper,"Wallpaper 1",6))

        return list
    }

    /**
     * Minute-hand catalog with the same layout as listSecHands: 19 entries in groups of 8, 4, 4
     * and 3, numbers 1 to 8, 1 to 4, 5 to 8 and 9 to 11. Unlike the second-hand list, the second
     * group starts with a distinct m_neon_1 drawable.
     */
    fun listMintHands():ArrayList<DialItem>{
        val list = ArrayList<DialItem>()
        list.add(DialItem(R.drawable.m_1,"m_1",1))
        list.add(DialItem(R.drawable.m_2,"m_2",2))
        list.add(DialItem(R.drawable.m_3,"m_3",3))
        list.add(DialItem(R.drawable.m_4,"m_4",4))
        list.add(DialItem(R.drawable.m_5,"m_5",5))
        list.add(DialItem(R.drawable.m_6,"m_6",6))
        list.add(DialItem(R.drawable.m_7,"m_7",7))
        list.add(DialItem(R.drawable.m_8,"m_8",8))
        list.add(DialItem(R.drawable.m_neon_1,"m_neon_1",1))
        list.add(DialItem(R.drawable.m_neon_2,"m_neon_2",2))
        list.add(DialItem(R.drawable.m_neon_3,"m_neon_3",3))
        list.add(DialItem(R.drawable.m_neon_4,"m_neon_4",4))

        // Repeats the four neon minute hands with numbers 5 to 8, mirroring the second and hour
        // lists so the three lists line up by index.
        list.add(DialItem(R.drawable.m_neon_1,"m_neon_1",5))
        list.add(DialItem(R.drawable.m_neon_2,"m_neon_2",6))
        list.add(DialItem(R.drawable.m_neon_3,"m_neon_3",7))
        list.add(DialItem(R.drawable.m_neon_4,"m_neon_4",8))

        // The three AOD drawables share one label, so the drawable and number are what differ.
        list.add(DialItem(R.drawable.m_aod_1,"m_neon_4",9))
        list.add(DialItem(R.drawable.m_aod_2,"m_neon_4",10))
        list.add(DialItem(R.drawable.m_aod_3,"m_neon_4",11))
        return list
    }

    /**
     * Hour-hand catalog with the same 19-entry layout as the minute list, so index i in the hour,
     * minute and second lists falls in the same group; reordering one list without the others
     * breaks that alignment.
     */
    fun listHourHands():ArrayList<DialItem>{
        val list = ArrayList<DialItem>()
        list.add(DialItem(R.drawable.h_1,"h_1",1))
        list.add(DialItem(R.drawable.h_2,"h_2",2))
        list.add(DialItem(R.drawable.h_3,"h_3",3))
        list.add(DialItem(R.drawable.h_4,"h_4",4))
        list.add(DialItem(R.drawable.h_5,"h_5",5))
        list.add(DialItem(R.drawable.h_6,"h_6",6))
        list.add(DialItem(R.drawable.h_7,"h_7",7))
        list.add(DialItem(R.drawable.h_8,"h_8",8))
        list.add(DialItem(R.drawable.h_neon_1,"h_neon_1",1))
        list.add(DialItem(R.drawable.h_neon_2,"h_neon_2",2))
        list.add(DialItem(R.drawable.h_neon_3,"h_neon_3",3))
        list.add(DialItem(R.drawable.h_neon_4,"h_neon_4",4))

        list.add(DialItem(R.drawable.h_neon_1,"h_neon_1",5))
        list.add(DialItem(R.drawable.h_neon_2,"h_neon_2",6))
        list.add(DialItem(R.drawable.h_neon_3,"h_neon_3",7))
        list.add(DialItem(R.drawable.h_neon_4,"h_neon_4",8))

        list.add(DialItem(R.drawable.h_aod_1, "h_neon_4", 9))
        list.add(DialItem(R.drawable.h_aod_2, "h_neon_4", 10))
        list.add(DialItem(R.drawable.h_aod_3, "h_neon_4", 11))
        return list
    }

    /**
     * Returns 40 dial backgrounds in groups of eight; here the third DialItem argument is a
     * drawable id for a thumbnail or preview, not a number as in the hand lists.
     */
    fun listDialBg():ArrayList<DialItem>{
        val list = ArrayList<DialItem>()
        list.add(DialItem(R.drawable.d_1, "d_1", R.drawable.thumb_1))
        list.add(DialItem(R.drawable.d_2, "d_2", R.drawable.thumb_2))
        list.add(DialItem(R.drawable.d_3, "d_3", R.drawable.thumb_3))
        list.add(DialItem(R.drawable.d_4, "d_4", R.drawable.thumb_4))
        list.add(DialItem(R.drawable.d_5, "d_5", R.drawable.thumb_5))
        list.add(DialItem(R.drawable.d_6, "d_6", R.drawable.thumb_6))
        list.add(DialItem(R.drawable.d_7, "d_7", R.drawable.thumb_7))
        list.add(DialItem(R.drawable.d_8, "d_8", R.drawable.thumb_8))

        // Positions 12 to 15 reuse the dial drawables of positions 8 to 11 but pair them with
        // previews 5 to 8.
        list.add(DialItem(R.drawable.d_neon_1,"d_neon_1",R.drawable.preview_neon_1))
        list.add(DialItem(R.drawable.d_neon_2,"d_neon_2",R.drawable.preview_neon_2))
        list.add(DialItem(R.drawable.d_neon_3,"d_neon_3",R.drawable.preview_neon_3))
        list.add(DialItem(R.drawable.d_neon_4,"d_neon_4",R.drawable.preview_neon_4))
        list.add(DialItem(R.drawable.d_neon_1,"d_neon_1",R.drawable.preview_neon_5))
        list.add(DialItem(R.drawable.d_neon_2,"d_neon_2",R.drawable.preview_neon_6))
        list.add(DialItem(R.drawable.d_neon_3,"d_neon_3",R.drawable.preview_neon_7))
        list.add(DialItem(R.drawable.d_neon_4,"d_neon_4",R.drawable.preview_neon_8))

        // Saver entries use ResourceIds.defaultDial as the dial image, so the preview drawable in
        // the third argument is what tells them apart.
        list.add(DialItem(ResourceIds.defaultDial,"Saver 1 3x",R.drawable.saver_1_3x))
        list.add(DialItem(ResourceIds.defaultDial,"Saver 2",R.drawable.saver_2))
        list.add(DialItem(ResourceIds.defaultDial,"Saver 3",R.drawable.saver_3))
        list.add(DialItem(ResourceIds.defaultDial,"Saver 4",R.drawable.saver_4))
        list.add(DialItem(ResourceIds.defaultDial,"Saver 5 3x",R.drawable.saver_5_3x))
        list.add(DialItem(ResourceIds.defaultDial,"Saver 6",R.drawable.saver_6))
        list.add(DialItem(ResourceIds.defaultDial,"Saver 7",R.drawable.saver_7))
        list.add(DialItem(ResourceIds.defaultDial,"Saver 8",R.drawable.saver_8))

        // AOD group: three entries have their own dial drawable and the rest use
        // ResourceIds.defaultDial; the label and the preview name each entry.
        list.add(DialItem(R.drawable.d_aod_1,"aod_2_3x",R.drawable.aod_2_3x))
        list.add(DialItem(R.drawable.d_aod_2,"aod_1_3x",R.drawable.aod_1_3x))
        list.add(DialItem(ResourceIds.defaultDial,"aod_3",R.drawable.aod_3))
        list.add(DialItem(ResourceIds.defaultDial,"aod_4",R.drawable.aod_4))

        list.add(DialItem(R.drawable.d_aod_3,"aod_5",R.drawable.aod_5))
        list.add(DialItem(ResourceIds.defaultDial,"aod_6",R.drawable.aod_6))
        list.add(DialItem(ResourceIds.defaultDial,"aod_7",R.drawable.aod_7))
        list.add(DialItem(ResourceIds.defaultDial,"aod_8",R.drawable.aod_8))

        // In the digital group the same drawable serves as both the dial and the preview.
        list.add(DialItem(R.drawable.digi_1,"digi_1",R.drawable.digi_1))
        list.add(DialItem(R.drawable.digi_2,"digi_2",R.drawable.digi_2))
        list.add(DialItem(R.drawable.digi_3,"digi_3",R.drawable.digi_3))
        list.add(DialItem(R.drawable.digi_4,"digi_4",R.drawable.digi_4))
        list.add(DialItem(R.drawable.digi_5,"digi_5",R.drawable.digi_5))
        list.add(DialItem(R.drawable.digi_6,"digi_6",R.drawable.digi_6))
        list.add(DialItem(R.drawable.digi_7,"digi_7",R.drawable.digi_7))
        list.add(DialItem(R.drawable.digi_8,"digi_8",R.drawable.digi_8))

        return list
    }

    // maps a weather icon code to its drawable
    fun checkImage(code: String): Int {
        // Matching is exact and case-sensitive: "09n" gives weatherRainNight, "10n" gives the same
        // drawable, and "03d", "04d", "03n" and "04n" all give weatherClouds. Any other text,
        // including an empty string or "01D", falls to the else branch and gets the clear-day
        // drawable, so this never throws.
        return when (code) {
            "01d" -> ResourceIds.weatherClearDay
            "02d" -> ResourceIds.weatherFewCloudsDay
            "03d" -> ResourceIds.weatherClouds
            "04d" -> ResourceIds.weatherClouds
            "09d" -> ResourceIds.weatherShowerRain
            "10d" -> ResourceIds.weatherRainDay
            "11d" -> ResourceIds.weatherThunderstorm
            "13d" -> ResourceIds.weatherSnow
            "50d" -> ResourceIds.weatherMistDay
            "01n" -> ResourceIds.weatherClearNight
            "02n" -> ResourceIds.weatherFewCloudsNight
            "03n" -> ResourceIds.weatherClouds
            "04n" -> ResourceIds.weatherClouds
            "09n" -> ResourceIds.weatherRainNight
            "10n" -> ResourceIds.weatherRainNight
            "11n" -> ResourceIds.weatherThunderstorm
            "13n" -> ResourceIds.weatherSnow
            "50n" -> ResourceIds.weatherMistNight
            else -> ResourceIds.weatherClearDay
        }
    }

    // formats an hour and minute as 12-hour time, e.g. "7:05 PM"
    fun getTimeAMPM(hours: Int, minutes: Int): String {
        // Starts from the current date and time, then overwrites only hour and minute; the seconds
        // and the date have no effect on the output.
        val cal = Calendar.getInstance()
        // Calendar is lenient by default, so out-of-range input rolls over instead of throwing;
        // for example, hours 25 and minutes 0 give "1:00 AM" on the next day.
        cal[Calendar.HOUR_OF_DAY] = hours
        cal[Calendar.MINUTE] = minutes
        // Pattern h is the 1 to 12 hour, so hours 0 and minutes 30 give "12:30 AM"; Locale.ENGLISH
        // keeps the AM and PM markers in English whatever the device locale is.
        val dateFormat = SimpleDateFormat("h:mm a", Locale.ENGLISH)
        return dateFormat.format(cal.time)
    }

    // English, Hindi, Urdu and Arabic words for the numbers 0 to 60
    fun getNumber(number: Int): SpokenNumber {
        // Each branch builds a new SpokenNumber from four literals: the first is plain text and
        // the other three are written as Unicode escapes. Every integer maps to exactly one
        // branch, so getNumber(7) returns the entry whose first field is "Seven".
        return when (number) {
            0 -> {
                SpokenNumber("Zero", "\u0936\u0942\u0928\u094d\u092f", "\u0635\u0641\u0631", "\u0635\u0641\u0631")
            }

            1 -> {
                SpokenNumber("one", "\u090f\u0915", "\u0627\u06cc\u06a9", "\u0648\u064e\u0627\u062d\u0650\u062f")
            }

            2 -> {
                SpokenNumber("Two", "\u0926\u094b", "\u062f\u0648", "\u0627\u0650\u062b\u0652\u0646\u064e\u0627\u0646")
            }

            3 -> {
                SpokenNumber("Three", "\u0924\u0940\u0928", "\u062a\u06cc\u0646", "\u062b\u064e\u0644\u064e\u0627\u062b\u064e\u06c3")
            }

            4 -> {
                SpokenNumber("Four", "\u091a\u093e\u0930", "\u0686\u0627\u0631", "\u0627\u064e\u0631\u0628\u064e\u0639\u064e\u06c3\u064c")
            }

            5 -> {
                SpokenNumber("Five", "\u092a\u093e\u091e\u094d\u091a", "\u067e\u0627\u0646\u0686", "\u062e\u064e\u0645\u0633\u064e\u06c3\u064c")
            }

            6 -> {
                SpokenNumber("Six", "\u091b\u0947", "\u0686\u06be\u06d2", "\u0633\u0650\u062a\u0651\u064e\u06c3\u064c")
            }

            7 -> {
                SpokenNumber("Seven", "\u0938\u093e\u0924", "\u0633\u0627\u062a", "\u0633\u064e\u0628\u0652\u0639\u064e\u06c3\u064c")
            }

            8 -> {
                SpokenNumber("Eight", "\u0906\u0920", "\u0622\u0679\u06be", "\u062b\u064e\u0645\u064e\u0627\u0646\u0650\u06cc\u06c3\u064c")
            }

            9 -> {
                SpokenNumber("Nine", "\u0928\u094c", "\u0646\u0648", "\u062a\u0650\u0633\u0652\u0639\u064e\u06c3\u064c\t")
            }

            10 -> {
                SpokenNumber("Ten", "\u0926\u0938", "\u062f\u0633", "\u0639\u064e\u0634\u0652\u0631\u064e\u06c3\u064c")
            }

            11 -> {
                SpokenNumber("Eleven", "\u0917\u094d\u092f\u093e\u0930\u0939", "\u06af\u06cc\u0627\u0631\u06c1", "\u0627\u064e\u062d\u064e\u062f\u064e \u0639\u064e\u0634\u064e\u0631\u064e")
            }

            12 -> {
                SpokenNumber("Twelve", "\u092c\u093e\u0930\u0939", "\u0628\u0627\u0631\u06c1", "\u0627\u0654\u0650\u062b\u0652\u0646\u064e\u0627 \u0639\u064e\u0634\u064e\u0631\u064e")
            }

            13 -> {
                SpokenNumber("Thirteen", "\u0924\u0947\u0930\u0939", "\u062a\u06cc\u0631\u06c1", "\u062b\u064e\u0644\u064e\u0627\u062b\u064e\u06c3\u064e \u0639\u064e\u0634\u064e\u0631\u064e")
            }

            14 -> {
                SpokenNumber("Fourteen", "\u091a\u094c\u0926\u0939", "\u0686\u0648\u062f\u06c1", "\u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064e\u06c3\u064e \u0639\u064e\u0634\u064e\u0631\u064e")
            }

            15 -> {
                SpokenNumber("Fifteen", "\u092a\u0928\u094d\u0926\u094d\u0930\u0939", "\u067e\u0646\u062f\u0631\u06c1", "\u062e\u064e\u0645\u0633\u064e\u06c3\u064e \u0639\u064e\u0634\u064e\u0631\u064e")
            }

            16 -> {
                SpokenNumber("Sixteen", "\u0938\u094b\u0932\u0939", "\u0633\u0648\u0644\u06c1", "\u0633\u0650\u062a\u0651\u064e\u06c3\u064e \u0639\u064e\u0634\u064e\u0631\u064e")
            }

            17 -> {
                SpokenNumber("Seventeen", "\u0938\u0924\u094d\u0930\u0939", "\u0633\u062a\u0631\u06c1\t", "\u0633\u064e\u0628\u0639\u064e\u06c3\u064e \u0639\u064e\u0634\u064e\u0631\u064e")
            }

            18 -> {
                SpokenNumber("Eighteen", "\u0905\u0920\u093e\u0930\u0939", "\u0627\u0679\u06be\u0627\u0631\u06c1", "\u062b\u064e\u0645\u064e\u0627\u0646\u0650\u06cc\u064e\u06c3\u064e \u0639\u064e\u0634\u064e\u0631\u064e")
            }

            19 -> {
                SpokenNumber("Nineteen", "\u0909\u0928\u094d\u0928\u0940\u0938", "\u0627\u0646\u06cc\u0633", "\t\u062a\u0650\u0633\u0652\u0639\u064e\u06c3\u064e \u0639\u064e\u0634\u064e\u0631\u064e")
            }

            20 -> {
                SpokenNumber("Twenty", "\u092c\u0940\u0938", "\u0628\u06cc\u0633\t", "\u0639\u0650\u0634\u0631\u064f\u0648\u0646")
            }

            21 -> {
                SpokenNumber(
                    "Twenty One",
                    "\u0907\u0915\u094d\u0915\u0940\u0938",
                    "\u0627\u06a9\u06cc\u0633",
                    "\u0648\u064e\u0627\u062d\u0650\u062f\u064c\u0648\u0651\u064e\u0639\u0650\u0634\u0631\u064f\u0648\u0646"
                )
            }

            22 -> {
                SpokenNumber(
                    "Twenty Two",
                    "\u092c\u093e\u0908\u0938",
                    "\u0628\u0627\u0626\u06cc\u0633",
                    "\u0627\u0654\u0650\u062b\u0652\u0646\u064e\u0627\u0646\u0650 \u0648\u064e\u0639\u0650\u0634\u0652\u0631\u064f\u0648\u0646"
                )
            }

            23 -> {
                SpokenNumber(
                    "Twenty Three",
                    "\u0924\u0947\u0908\u0938",
                    "\u062a\u0626\u06cc\u0633",
                    "\u062b\u064e\u0644\u064e\u0627\u062b\u064e\u06c3\u064c\u0648\u0651\u064e\u0639\u0650\u0634\u0631\u064f\u0648\u0646"
                )
            }

            24 -> {
                SpokenNumber(
                    "Twenty Four",
                    "\u091a\u094c\u092c\u0940\u0938",
                    "\u0686\u0648\u0628\u06cc\u0633",
                    "\u0627\u0654\u064e\u0631\u0652\u0628\u064e\u0639\u064e\u06c3\u064c\u0648\u0651\u064e\u0639\u0650\u0634\u0631\u064f\u0648\u0646"
                )
            }

            25 -> {
                SpokenNumber("Twenty Five", "\u092a\u091a\u094d\u091a\u0940\u0938", "\u067e\u0686\u06cc\u0633", "\u062e\u064e\u0645\u0633\u064e\u06c3\u064c\u0648\u0651\u064e\u0639\u0650\u0634\u0631\u064f\u0648\u0646")
            }

            26 -> {
                SpokenNumber(
                    "Twenty Six",
                    "\u091b\u092c\u094d\u092c\u0940\u0938",
                    "\u0686\u06be\u0628\u0628\u06cc\u0633",
                    "\u0633\u0650\u062a\u0651\u064e\u06c3\u064c\u0648\u0651\u064e\u0639\u0650\u0634\u0631\u064f\u0648\u0646"
                )
            }

            27 -> {
                SpokenNumber(
                    "Twenty Seven",
                    "\u0938\u0924\u094d\u0924\u0907\u0938",
                    "\u0633\u062a\u0627\u0626\u06cc\u0633",
                    "\u0633\u064e\u0628\u0639\u064e\u06c3\u064c \u0648\u0651\u064e\u0639\u0650\u0634\u0631\u064f\u0648\u0646"
                )
            }

            28 -> {
                SpokenNumber(
                    "Twenty Eight",
                    "\u0905\u0920\u094d\u0920\u093e\u0907\u0938",
                    "\u0627\u0679\u06be\u0627\u0626\u06cc\u0633",
                    "\u062b\u064e\u0645\u064e\u0627\u0646\u0650\u06cc\u064e\u06c3\u064c\u0648\u0651\u064e\u0639\u0650\u0634\u0631\u064f\u0648\u0646"
                )
            }

            29 -> {
                SpokenNumber(
                    "Twenty Nine",
                    "\u0909\u0928\u094d\u0924\u0940\u0938",
                    "\u0627\u0646\u062a\u06cc\u0633",
                    "\u062a\u0650\u0633\u0652\u0639\u064e\u06c3\u064c \u0648\u0651\u064e\u0639\u0650\u0634\u0631\u064f\u0648\u0646"
                )
            }

            30 -> {
                SpokenNumber("Thirty ", "\u0924\u0940\u0938", "\u062a\u06cc\u0633", "\u062b\u064e\u0644\u064e\u0627\u062b\u064f\u0648\u0646")
            }

            31 -> {
                SpokenNumber(
                    "Thirty One",
                    "\u0907\u0915\u0924\u0940\u0938",
                    "\u0627\u06a9\u062a\u06cc\u0633",
                    "\u0648\u064e\u0627\u062d\u0650\u062f\u064c\u0648\u0651\u064e\u062b\u064e\u0644\u064e\u0627\u062b\u064f\u0648\u0646"
                )
            }

            32 -> {
                SpokenNumber(
                    "Thirty Two",
                    "\u092c\u0924\u094d\u0924\u0940\u0938",
                    "\u0628\u062a\u06cc\u0633",
                    "\u0622\u0654\u0650\u062b\u0652\u0646\u064e\u0627\u0646\u0650 \u0648\u064e\u062b\u064e\u0644\u064e\u0627\u062b\u064f\u0648\u0646"
                )
            }

            33 -> {
                SpokenNumber(
                    "Thirty Three",
                    "\u0924\u0947\u0924\u0940\u0938",
                    "\u062a\u06cc\u0646\u062a\u06cc\u0633",
                    "\u062b\u064e\u0644\u064e\u0627\u062b\u064e\u06c3\u064c \u0648\u0651\u064e\u062b\u064e\u0644\u064e\u0627\u062b\u064f\u0648\u0646"
                )
            }

            34 -> {
                SpokenNumber(
                    "Thirty Four",
                    "\u091a\u094c\u0924\u0940\u0938",
                    "\u0686\u0648\u0646\u062a\u06cc\u0633",
                    "\u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064e\u06c3\u064c\u0648\u0651\u064e\u062b\u064e\u0644\u064e\u0627\u062b\u064f\u0648\u0646"
                )
            }

            35 -> {
                SpokenNumber(
                    "Thirty Five",
                    "\u092a\u0948\u0902\u0924\u0940\u0938",
                    "\u067e\u06cc\u0646\u062a\u06cc\u0633",
                    "\u062e\u064e\u0645\u0652\u0633\u064e\u06c3\u064c \u0648\u0651\u064e\u062b\u064e\u0644\u064e\u0627\u062b\u064f\u0648\u0646"
                )
            }

            36 -> {
                SpokenNumber(
                    "Thirty Six",
                    "\u091b\u0924\u094d\u0924\u0940\u0938",
                    "\u0686\u06be\u062a\u06cc\u0633",
                    "\u0633\u0650\u062a\u0651\u064e\u06c3\u064c \u0648\u0651\u064e\u062b\u064e\u0644\u064e\u0627\u062b\u064f\u0648\u0646"
                )
            }

            37 -> {
                SpokenNumber(
                    "Thirty Seven",
                    "\u0938\u0948\u0902\u0924\u0940\u0938",
                    "\u0633\u06cc\u0646\u062a\u06cc\u0633",
                    "\u0633\u064e\u0628\u0652\u0639\u0650\u06c3\u064c \u0648\u0651\u064e\u062b\u064e\u0612\u0644\u064e\u0627\u062b\u064f\u0648\u0646"
                )
            }

            38 -> {
                SpokenNumber(
                    "Thirty Eight",
                    "\u0905\u0921\u093c\u0924\u0940\u0938",
                    "\u0627\u0691\u062a\u06cc\u0633",
                    "\u062b\u064e\u0645\u064e\u0627\u0646\u0650\u06cc\u064e\u06c3\u064c \u0648\u0651\u064e\u062b\u064e\u0644\u064e\u0627\u062b\u064f\u0648\u0646"
                )
            }

            39 -> {
                SpokenNumber(
                    "Thirty Nine",
                    "\u0909\u0928\u094d\u0924\u093e\u0932\u0940\u0938",
                    "\u0627\u0646\u062a\u0627\u0644\u06cc\u0633",
                    "\t\u062a\u0650\u0633\u0652\u0639\u064e\u06c3\u064c\u0648\u0651\u064e\u062b\u064e\u0644\u064e\u0627\u062b\u064f\u0648\u0646"
                )
            }

            40 -> {
                SpokenNumber("Forty ", "\u091a\u093e\u0932\u0940\u0938", "\u0686\u0627\u0644\u06cc\u0633", "\u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064f\u0648\u0646")
            }

            41 -> {
                SpokenNumber(
                    "Forty One",
                    "\u0907\u0915\u0924\u093e\u0932\u0940\u0938",
                    "\u0627\u06a9\u062a\u0627\u0644\u06cc\u0633",
                    "\u0648\u064e\u0627\u062d\u0650\u062f\u064c\u0648\u0651\u064e\u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064f\u0648\u0646"
                )
            }

            42 -> {
                SpokenNumber(
                    "Forty Two",
                    "\u092c\u094d\u092f\u093e\u0932\u0940\u0938",
                    "\u0628\u06cc\u0627\u0644\u06cc\u0633",
                    "\u0627\u0654\u062b\u0646\u064e\u0627\u0646\u0650 \u0648\u064e\u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064f\u0648\u0646"
                )
            }

            43 -> {
                SpokenNumber(
                    "Forty Three",
                    "\t\u0924\u0947\u0924\u093e\u0932\u0940\u0938",
                    "\u062a\u06cc\u0646\u062a\u0627\u0644\u06cc\u0633",
                    "\u062a\u06cc\u0646\u062a\u0627\u0644\u06cc\u0633\t\u062b\u064e\u0644\u064e\u0627\u062b\u064e\u06c3\u064c\u0648\u0651\u064e \u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064f\u0648\u0646"
                )
            }

            44 -> {
                SpokenNumber(
                    "Forty Four",
                    "\u091a\u094c\u0935\u093e\u0932\u0940\u0938",
                    "\u0686\u0648\u0627\u0644\u06cc\u0633",
                    "\u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064e\u06c3\u064c \u0648\u0651\u064e\u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064f\u0648\u0646"
                )
            }

            45 -> {
                SpokenNumber(
                    "Forty Five",
                    "\u092a\u0948\u0902\u0924\u093e\u0932\u0940\u0938",
                    "\u067e\u06cc\u0646\u062a\u0627\u0644\u06cc\u0633",
                    "\u067e\u06cc\u0646\u062a\u0627\u0644\u06cc\u0633\t\u062e\u064e\u0645\u0633\u064e\u06c3\u064c\u0648\u0651\u064e \u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064f\u0648\u0646"
                )
            }

            46 -> {
                SpokenNumber(
                    "Forty Six",
                    "\u091b\u093f\u092f\u093e\u0932\u0940\u0938",
                    "\u0686\u06be\u06cc\u0627\u0644\u06cc\u0633",
                    "\u0686\u06be\u06cc\u0627\u0644\u06cc\u0633\t\u0633\u0650\u062a\u0651\u064e\u06c3\u064c \u0648\u0651\u064e\u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064f\u0648\u0646\t"
                )
            }

            47 -> {
                SpokenNumber(
                    "Forty Seven",
                    "\u0938\u0948\u0924\u093e\u0932\u0940\u0938",
                    "\u0633\u06cc\u0646\u062a\u0627\u0644\u06cc\u0633",
                    "\u0633\u06cc\u0646\u062a\u0627\u0644\u06cc\u0633\t\u0633\u064e\u0628\u0652\u0639\u064e\u06c3\u064c\u0648\u0651\u064e\u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064f\u0648\u0646\t"
                )
            }

            48 -> {
                SpokenNumber(
                    "Forty Eight",
                    "\u0905\u0921\u093c\u0924\u093e\u0932\u0940\u0938",
                    "\u0627\u0691\u062a\u0627\u0644\u06cc\u0633",
                    "\u0627\u0691\u062a\u0627\u0644\u06cc\u0633\t\u062b\u064e\u0645\u064e\u0627\u0646\u0650\u06cc\u06c3\u064c \u0648\u0651\u064e\u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064f\u0648\u0646"
                )
            }

            49 -> {
                SpokenNumber(
                    "Forty Nine",
                    "\u0909\u0928\u0902\u091a\u093e\u0938",
                    "\u0627\u0646\u0686\u0627\u0633",
                    "\u0627\u0646\u0686\u0627\u0633\t\u062a\u0650\u0633\u0652\u0639\u064e\u06c3\u064c \u0648\u0651\u064e\u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064f\u0648\u0646"
                )
            }

            50 -> {
                SpokenNumber("Fifty ", "\u092a\u091a\u093e\u0938", "\u067e\u0686\u0627\u0633", "\u062e\u064e\u0645\u0652\u0633\u064f\u0648\u0646")
            }

            51 -> {
                SpokenNumber(
                    "Fifty One ",
                    "\u0907\u0915\u094d\u092f\u093e\u0935\u0928",
                    "\u0627\u06a9\u06cc\u0627\u0648\u0646",
                    "\u0648\u064e\u0627\u062d\u0650\u062f\u064c \u0648\u0651\u064e\u062e\u064e\u0645\u0633\u064f\u0648\u0646"
                )
            }

            52 -> {
                SpokenNumber(
                    "Fifty Two ",
                    "\u092c\u093e\u0935\u0928",
                    "\u0628\u0627\u0648\u0646",
                    "\u0627\u0654\u0650\u062b\u0646\u064e\u0627\u0646\u0650 \u0648\u064e\u062e\u064e\u0645\u0633\u064f\u0648\u0646"
                )
            }

            53 -> {
                SpokenNumber(
                    "Fifty Three ",
                    "\u0924\u093f\u0930\u0947\u092a\u0928",
                    "\u062a\u0631\u067e\u0646",
                    "\u062b\u064e\u0644\u064e\u0627\u062b\u064e\u06c3\u064c\u0648\u0651\u064e\u062e\u064e\u0645\u0633\u064f\u0648\u0646"
                )
            }

            54 -> {
                SpokenNumber(
                    "Fifty Four ",
                    "\u091a\u094c\u0905\u0928",
                    "\u0686\u0648\u0646-",
                    "\u0627\u0654\u064e\u0631\u0628\u064e\u0639\u064e\u06c3\u064c \u0648\u0651\u0650\u062e\u064e\u0645\u0633\u064f\u0648\u0646"
                )
            }

            55 -> {
                SpokenNumber(
                    "Fifty Five ",
                    "\u092a\u091a\u092a\u0928",
                    "\u067e\u0686\u067e\u0646",
                    "\u062e\u064e\u0645\u0652\u0633\u064e\u06c3\u064c\u0648\u0651\u064e\u062e\u064e\u0645\u0633\u064f\u0648\u0646"
                )
            }

            56 -> {
                SpokenNumber(
                    "Fifty Six ",
                    "\u091b\u092a\u094d\u092a\u0928",
                    "\u0686\u06be\u067e\u0646",
                    "\u0633\u0650\u062a\u0651\u064e\u06c3\u064c\u0648\u0651\u064e\u062e\u064e\u0645\u0633\u064f\u0648\u0646"
                )
            }

            57 -> {
                SpokenNumber(
                    "Fifty Seven ",
                    "\u0938\u0924\u094d\u0924\u093e\u0935\u0928",
                    "\u0633\u062a\u0627\u0648\u0646",
                    "\u0633\u064e\u0628\u0652\u0639\u064e\u06c3\u064c\u0648\u0651\u064e\u062e\u064e\u0645\u0633\u064f\u0648\u0646"
                )
            }

            58 -> {
                SpokenNumber(
                    "Fifty Eight ",
                    "\u0905\u0920\u094d\u0920\u093e\u0935\u0928",
                    "\u0627\u0679\u06be\u0627\u0648\u0646",
                    "\u062b\u064e\u0645\u064e\u0627\u0646\u0650\u06cc\u064e\u06c3\u064c\u0648\u0651\u064e\u062e\u064e\u0645\u0633\u064f\u0648\u0646"
                )
            }

            59 -> {
                SpokenNumber(
                    "Fifty Nine ",
                    "\u0909\u0928\u0938\u0920",
                    "\u0627\u0646\u0633\u0679\u06be",
                    "\u062a\u0650\u0633\u0639\u064e\u06c3\u064c\u0648\u0651\u064e\u062e\u064e\u0645\u0633\u064f\u0648\u0646"
                )
            }

            60 -> {
                SpokenNumber("Sixty ", "\u0938\u093e\u0920", "\u0633\u0627\u0679\u06be", "\u0633\u0650\u062a\u0651\u064f\u0648\u0646")
            }

            else -> {
                // Any other value, including negatives and 61 or more, gets a SpokenNumber with
                // all four fields empty instead of an exception, so callers must check the range
                // themselves.
                SpokenNumber("", "", "", "")
            }
        }
    }

    /**
     * Opens the user's email composer with recipient, subject and body already filled in; it
     * returns as soon as startActivity hands off, with no result from the mail app.
     */
    fun feedBackWithEmail(
        context: Activity,
        title: String,
        message: String,
        emailId: String
    ) {
        try {
            // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle that scheme;
            // the recipient goes in extras, not in the URI.
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            // FLAG_ACTIVITY_NEW_TASK starts the composer as its own task; with an Activity context
            // the start would also work without it.
            emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            emailIntent.setData(Uri.parse("mailto:")) // only email apps should handle this

            // EXTRA_EMAIL takes a String array, so the one address is wrapped in arrayOf.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailId))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, title)
            emailIntent.putExtra(Intent.EXTRA_TEXT, message)
            // If no installed app handles the intent, Android throws ActivityNotFoundException
            // here, and the catch below handles it.
            context.startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught: the user sees nothing and the method
            // returns normally, while any other exception from startActivity reaches the caller.
            e.printStackTrace()
        }
    }

    /**
     * Returns the Speaking Clock/Images directory under the app's internal files directory, trying
     * to create it and any missing parents first; it is returned even when creation fails, so
     * callers must check exists() before writing.
     */
    fun getAntiTheftPath(context: Context): File {
        // java.io.File joins the child to the parent even when the child starts with a slash, so
        // this resolves to filesDir/Speaking Clock/Images rather than a root path.
        if (!File(context.filesDir, "/Speaking Clock/Images/").exists()) {
            // mkdirs returns false if the directory could not be made; the result is only logged
            // and does not change what the method returns.
            val makingDirs: Boolean? =
                File(context.filesDir, "/Speaking Clock/Images/").mkdirs()
            Log.d("lockScreen", "makingDirs $makingDirs")
        } else {
            Log.d("lockScreen", "already Exist")
            // This branch only logs the absolute path; it changes no state.
            val dir =
                File(context.filesDir, "/Speaking Clock/Images/")
            Log.d("lockScreen", "makingDirs " + dir.absolutePath)
        }

        // A new File is built for the same path on every call, so the return value is the same
        // wherever the branches above went.
        return File(context.filesDir, "/Speaking Clock/Images/")
    }


}
