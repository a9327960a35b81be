package com.callanix.speakingclock.watchapp.clock_wallpaper;

import clock.engine.core.ClockEngine;
import com.callanix.speakingclock.watchapp.activities.BaseActivity;

public class SetClockActivity extends BaseActivity {

    // Returns the activity's clock face ids while the engine reports a valid index, else null.
    public static int[] getClockFaceIds(Object thisActivity) {
        // The cast runs only for a non-negative index; other argument types then throw
        // ClassCastException.
        return ClockEngine.currentIndex() >= 0 ? ((SetClockActivity) thisActivity).clockFaceIds : null;
    }
}
