package com.callanix.speakingclock.watchapp.activities;
import android.view.View;
import android.widget.TextView;

import core.kit.app.ClockEngine;

public final class ScreenSaverActivity extends BaseActivity implements View.OnClickListener {

    private TextView clockText;

    public static TextView clockTextOrNull(Object o) {
        // Null when the ClockEngine value is negative; otherwise o must be a non-null
        // ScreenSaverActivity.
        return ClockEngine.getValue() >= 0 ? ((ScreenSaverActivity) o).clockText : null;
    }

}
