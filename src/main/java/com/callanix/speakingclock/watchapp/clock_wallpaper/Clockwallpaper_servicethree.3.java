package com.callanix.speakingclock.watchapp.clock_wallpaper;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import core.helper.state.ConditionHelper;

public class Clockwallpaper_servicethree extends WallpaperService {

    public class ClockEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

        private String lastKey;

        // Hands back the engine's stored key only while the helper's count is not positive.
        public static String getStoredValue(Object o) {
            // The cast runs only when the count is not positive; then a non-ClockEngine argument
            // throws ClassCastException, and null throws NullPointerException.
            return ConditionHelper.getCount()
                    <= 0 ? ((ClockEngine) o).lastKey : null;
        }
    }
}
