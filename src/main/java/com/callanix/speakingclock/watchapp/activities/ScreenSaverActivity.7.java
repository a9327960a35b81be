package com.callanix.speakingclock.watchapp.activities;

import android.view.View;
import android.widget.TextView;

import core.helpers.ClockHolder;

public final class ScreenSaverActivity extends BaseActivity implements View.OnClickListener {

    private TextView clockView;

    // Returns the given activity's clock view only while the clock engine reports a positive value.
    public static TextView clockViewOf(Object activity) {
        if (ClockHolder.clockEngine.isReady() > 0) {
            // A non-ScreenSaverActivity argument throws ClassCastException here; a null one throws
            // NullPointerException on the field read.
            return ((ScreenSaverActivity) activity).clockView;
        }
        return null;
    }
}
