package com.callanix.speakingclock.watchapp;

import com.callanix.speakingclock.watchapp.activities.BaseActivity;

public final class SplashActivity extends BaseActivity {

    /**
     * Calls openNextScreen on the given splash activity, but only while the
     * clock engine reports a non-negative status.
     */
    public static void openScreenWhenReady(Object ctx, int delayMs) {
        // Once status is non-negative, ctx must be a SplashActivity, or the cast throws
        // ClassCastException.
        if (ClockEngine.getStatus() >= 0) {
            ((SplashActivity) ctx).openNextScreen(delayMs);
        }
    }

}
