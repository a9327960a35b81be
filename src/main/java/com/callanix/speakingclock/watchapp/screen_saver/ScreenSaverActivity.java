package com.callanix.speakingclock.watchapp.screen_saver;

import com.callanix.speakingclock.watchapp.activities.BaseActivity;
import app.core.ClockEngine;

public class ScreenSaverActivity extends BaseActivity {

    /*
     * Returns the colors of the given ScreenSaverActivity while the engine's value is zero or
     * less, otherwise null.
     */
    public static int[] getColors(Object o) {
        // The cast only runs when the value is zero or less; otherwise o goes unchecked.
        return ClockEngine.current.getValue()
                <= 0 ? ((ScreenSaverActivity) o).colors : null;
    }
}
