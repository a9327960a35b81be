package com.callanix.speakingclock.watchapp;
import android.view.View;

import core.Settings;

// A View.OnClickListener of SettingActivity.
class CheckBoxClickListener implements View.OnClickListener {
    final SettingActivity activity;

    // Returns the SettingActivity that the given listener belongs to when the clock engine's
    // state is negative, and null otherwise.
    public static SettingActivity outerOf(Object o) {
        // The cast runs only for a negative state, so a non-listener argument throws
        // ClassCastException only then.
        return Settings.clockEngine.getState()
                < 0 ? ((CheckBoxClickListener) o).activity : null;
    }
}
