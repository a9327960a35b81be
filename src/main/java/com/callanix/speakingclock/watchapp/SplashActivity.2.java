package com.callanix.speakingclock.watchapp;

import com.callanix.speakingclock.watchapp.activities.BaseActivity;
import com.callanix.speakingclock.watchapp.camera.CameraHelper;

public final class SplashActivity extends BaseActivity {

    // Only continues while the camera helper reports a count of zero or less.
    public static void loadAdIfIdle(Object activity, int destinationLayout) {
        // Callers must pass a SplashActivity; anything else throws ClassCastException whenever the
        // count check passes.
        if (CameraHelper.getCount() <= 0) {
            ((SplashActivity) activity).loadAdOrFallback(destinationLayout);
        }
    }
}
