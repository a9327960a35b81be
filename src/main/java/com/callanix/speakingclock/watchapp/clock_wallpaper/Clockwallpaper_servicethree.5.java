package com.callanix.speakingclock.watchapp.clock_wallpaper;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;

/**
 * Clock live wallpaper service.
 */
public class Clockwallpaper_servicethree extends WallpaperService {

    public class ClockEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

        // Turns the short array into a string, or returns null while the counter is not positive.
        public static String pick(Object value,
           int start, int end, int count) {
// Only when the count is positive is value cast to short[], so a non-short[] value then throws
// ClassCastException; start, end and count pass through unchecked.
if (Counter.count() > 0)
return com.callanix.speakingclock.watchapp.support.ShortArrayRenderer.render((short[]) value, start, end, count);
return null;
}
    }

}
