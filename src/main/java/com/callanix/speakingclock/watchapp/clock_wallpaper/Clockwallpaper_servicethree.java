package com.callanix.speakingclock.watchapp.clock_wallpaper;

import android.service.wallpaper.WallpaperService;
import android.content.SharedPreferences;
import core.helper.state.ConditionHelper;

/**
 * Engine is an inner class of WallpaperService, so each ClockEngine belongs to one instance of
 * this service.
 */
/**
 * Clock live wallpaper service.
 */
public class Clockwallpaper_servicethree extends WallpaperService {

    @Override
    public Engine onCreateEngine() {

        // Return a fresh engine per call, since preview and live wallpaper each need their own.
        return new ClockEngine();
    }

    // ── Inner Engine ─────────────────────────────────────────────────────
    public class ClockEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        // Static entry point that hands the given engine on to relayFrame.
        public static void relay(Clockwallpaper_servicethree.ClockEngine engine) {
            // A static method inside an inner class needs Java 16 or later.
            relayFrame(engine);
        }

        private String lastKey;

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        }

        // Hands back the engine's stored key only while the helper's count is not positive.
        public static String getStoredValue(Object o) {
            // The cast runs only when the count is not positive; then a non-ClockEngine argument
            // throws ClassCastException, and null throws NullPointerException.
            return ConditionHelper.getCount()
                    <= 0 ? ((ClockEngine) o).lastKey : null;
        }

        // Hands out the encoded data only while the runtime state value is negative.
        public static short[] getEncodedShorts() {
            // A state value of zero or above yields null, so callers must check for null before
            // using the array.
            return support.runtime.state.RuntimeState.value()
                    < 0 ? encodedShorts : null;
        }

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
