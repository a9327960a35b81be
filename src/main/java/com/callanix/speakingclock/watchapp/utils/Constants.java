/*
 * Collects notification-channel strings, preference key strings, interval key names and interval
 * lengths in milliseconds. The static finals can be read from the class itself. The interval names
 * and durations are non-final instance fields, so reading them needs a Constants object, and each
 * object can change its own copies.
 */
package com.callanix.speakingclock.watchapp.utils;

import android.content.Context;

public class Constants {

    public static final String CHANNEL_ID = "chanel_o1";
    public static final String CHANNEL_NAME = "Notification";
    public static final String CHANNEL_DESCRIPTION = "Speaking_Clock master";
    /**
     * Key strings, not time values; each names an interval setting, and the first names where the
     * chosen interval is stored.
     */
    public String TIME_INTERVAL_VLAUE_STR = "TIME_INTERVAL_VALUE";
    public String INTERVAL_FIFTEEN_MINUITE = "INTERVAL_FIFTEEEN";
    public String INTERVAL_THIRTY_MINUTE = "INTERVAL_THIRTY";
    public String INTERVAL_ONE_HOUR = "INTERVAL_ONE_HOUR";
    public String INTERVAL_TWO_HOUR = "INTERVAL_TWO_HOUR";
    public String INTERVAL_THREE_HOUR = "INTERVAL_THREE_HOUR";
    public String INTERVAL_FOUR_HOUR = "INTERVAL_FOUR_HOUR";
    public String INTERVAL_FIVE_HOUR = "INTERVAL_FIVE_HOUR";
    public String INTERVAL_SIX_HOUR = "INTERVAL_SIX_HOUR";
    public String INTERVAL_SEVEN_HOUR = "INTERVAL_SEVEN_HOUR";
    public String INTERVAL_EIGHT_HOUR = "INTERVAL_EIGHT_HOUR";
    public String INTERVAL_NINE_HOUR = "INTERVAL_NINE_HOUR";
    public String INTERVAL_TEN_HOUR = "INTERVAL_TEN_HOUR";
    public String INTERVAL_ELEVEN_HOUR = "INTERVAL_ELEVEN_HOUR";
    public String INTERVAL_TWELVE_HOUR = "INTERVAL_TWELVE_HOUR";
    public String INTERVAL_TWENTYFOUR_HOUR = "INTERVAL_TWENTYFOUR_HOUR";

    /**
     * One hour is 60*60*1000 = 3,600,000 ms. Each product is computed in int before widening to
     * long, and the largest here, 86,400,000, fits within int range.
     */
    public long interval1Hr = 60 * 60 * 1000;
    public long interval2Hr = 2 * 60 * 60 * 1000;
    public long interval3Hr = 3 * 60 * 60 * 1000;
    public long interval4Hr = 4 * 60 * 60 * 1000;
    public long interval5Hr = 5 * 60 * 60 * 1000;
    public long interval6Hr = 6 * 60 * 60 * 1000;
    public long interval7Hr = 7 * 60 * 60 * 1000;
    public long interval8Hr = 8 * 60 * 60 * 1000;
    public long interval9Hr = 9 * 60 * 60 * 1000;
    public long interval10Hr = 10 * 60 * 60 * 1000;
    public long interval11Hr = 11 * 60 * 60 * 1000;
    public long interval12Hr = 12 * 60 * 60 * 1000;
    /**
     * 24 hours as 12*2 hours: 12*2*60*60*1000 = 86,400,000 ms.
     */
    public long interval24Hr = 12 * 2 * 60 * 60 * 1000;
    private Context context;
    public static final String SCREEN_SAVRE_TEXT = "SCREEN_SVAER_TEXT";
    public static final String SELECTED_POSITION_FOR_WALLPAPER = "SELECTED_POSITION_FOR_WALLPAPER";
    public static final String IS_RATED = "IS_RATED";
    /**
     * 20*60 = 1200.
     */
    public static final int SPEAK_ALARM_VALUE = 20*60;
}
