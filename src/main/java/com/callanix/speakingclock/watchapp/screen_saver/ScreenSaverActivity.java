package com.callanix.speakingclock.watchapp.screen_saver;

import com.callanix.speakingclock.watchapp.activities.BaseActivity;
import app.core.ClockEngine;
import java.util.List;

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

    /**
     * Returns null when the runtime check is negative; otherwise obj must be a short[], or the
     * cast throws ClassCastException.
     */
    public static String convertOrNull(Object obj,
            int position, int selectedTextColor, int unselectedColor)
    {
        String otherClock = null;

        // The short[] payload is converted only when the runtime check yields a non-negative value
        if (ext.core.base.common.engine.runtime.RuntimeCheck.checkValue() >= 0)
        otherClock = convert.kit.ShortArrayConverter.convert((short[]) obj,position,selectedTextColor,unselectedColor);

        return otherClock;
    }

    List<ScreenSaverItem> entries;

    // Gives the activity's entries only while the engine state's count is non-negative.
    public static List entriesOf(Object activity) {
        // Throws ClassCastException unless activity is a ScreenSaverActivity; a null activity
        // throws NullPointerException here.
        return common.logic.ClockEngine.state.count() >= 0
                ? ((ScreenSaverActivity) activity).entries
                : null;
    }
}
