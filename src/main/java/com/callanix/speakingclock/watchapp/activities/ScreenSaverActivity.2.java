package com.callanix.speakingclock.watchapp.activities;

import android.view.View;
import android.widget.Button;

import ext.core.base.common.util.Counter;

public final class ScreenSaverActivity extends BaseActivity implements View.OnClickListener {
    private Button button;

    /**
     * Yields null whenever the count is nonzero.
     */
    public static Button getButton(Object obj) {
        if (Counter.getCount() == 0) {
            // A non-ScreenSaverActivity obj throws ClassCastException; a null obj throws
            // NullPointerException.
            return ((ScreenSaverActivity) obj).button;
        } else {
            return null;
        }
    }
}
