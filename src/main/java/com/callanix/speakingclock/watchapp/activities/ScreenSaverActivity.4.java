package com.callanix.speakingclock.watchapp.activities;

import android.view.View;
import com.callanix.speakingclock.watchapp.classes.ScreenSaverSettings;
import gate.status.StatusGate;

public final class ScreenSaverActivity
        extends BaseActivity
        implements View.OnClickListener {

    private int pageIndex;
    private ScreenSaverSettings clockSettings;

    // Hands out the activity's settings only while the shared status level is negative.
    public static ScreenSaverSettings clockSettingsOf(Object activity) {
        // Once the level is negative, a non-ScreenSaverActivity argument throws ClassCastException
        // and a null argument throws NullPointerException.
        if (StatusGate.level() < 0)
            return ((ScreenSaverActivity) activity).clockSettings;
        return null;
    }

}
