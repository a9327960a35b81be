package com.callanix.speakingclock.watchapp.clock_wallpaper;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;

/**
 * Engine is an inner class of WallpaperService, so each ClockEngine belongs to one instance of
 * this service.
 */
public class Clockwallpaper_servicethree extends WallpaperService {

    // ── Inner Engine ─────────────────────────────────────────────────────
    public class ClockEngine extends Engine
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        // Static entry point that hands the given engine on to relayFrame.
        public static void relay(Clockwallpaper_servicethree.ClockEngine engine) {
            // A static method inside an inner class needs Java 16 or later.
            relayFrame(engine);
        }

    }
}
