package com.callanix.speakingclock.watchapp;

import com.callanix.speakingclock.watchapp.activities.BaseActivity;

/**
 * Declared final, so no other activity can subclass the splash screen.
 */
public final class SplashActivity extends BaseActivity {

    /**
     * Passes the given activity on to {@code initialize}.
     * @param activity is instance of the activity
     */
    public static void prepareActivity(SplashActivity activity) {
        initialize(activity);
    }

}
