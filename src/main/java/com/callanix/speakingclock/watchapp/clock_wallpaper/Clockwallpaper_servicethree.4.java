package com.callanix.speakingclock.watchapp.clock_wallpaper;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;

public class Clockwallpaper_servicethree extends WallpaperService {

    public class ClockEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

        // Hands out the encoded data only while the runtime state value is negative.
        public static short[] getEncodedShorts() {
            // A state value of zero or above yields null, so callers must check for null before
            // using the array.
            return support.runtime.state.RuntimeState.value()
                    < 0 ? encodedShorts : null;
        }
    }
}
