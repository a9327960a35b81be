package com.callanix.speakingclock.watchapp.activities;

import android.view.View;

/**
 * Declared final, so any non-null argument to dispatchToActivity is exactly this class.
 */
public final class ScreenSaverActivity extends BaseActivity implements View.OnClickListener {

    // Static entry point that hands the given screen saver activity on to processActivity.
    public static final void dispatchToActivity(ScreenSaverActivity activity) {
        processActivity(activity);
    }
}
