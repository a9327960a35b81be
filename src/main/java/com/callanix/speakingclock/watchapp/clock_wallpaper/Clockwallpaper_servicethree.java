package com.callanix.speakingclock.watchapp.clock_wallpaper;

import android.service.wallpaper.WallpaperService;

public class Clockwallpaper_servicethree extends WallpaperService {

    @Override
    public Engine onCreateEngine() {

        // Return a fresh engine per call, since preview and live wallpaper each need their own.
        return new ClockEngine();
    }

}
