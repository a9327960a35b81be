package com.callanix.speakingclock.watchapp.screen_saver;

import com.callanix.speakingclock.watchapp.activities.BaseActivity;

public class ScreenSaverActivity extends BaseActivity
{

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
}
