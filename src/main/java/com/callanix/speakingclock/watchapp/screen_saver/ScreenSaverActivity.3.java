package com.callanix.speakingclock.watchapp.screen_saver;

import common.logic.ClockEngine;
import com.callanix.speakingclock.watchapp.activities.BaseActivity;
import java.util.List;

public class ScreenSaverActivity extends BaseActivity {
    List<ScreenSaverItem> entries;

    // Gives the activity's entries only while the engine state's count is non-negative.
    public static List entriesOf(Object activity) {
        // Throws ClassCastException unless activity is a ScreenSaverActivity; a null activity
        // throws NullPointerException here.
        return ClockEngine.state.count() >= 0
                ? ((ScreenSaverActivity) activity).entries
                : null;
    }
}
