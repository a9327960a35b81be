package com.callanix.speakingclock.watchapp.alarm;

import android.media.MediaPlayer;
import android.os.Handler;
import core.helper.condition.Counter;

class AlarmNotificationHandler extends Handler {

    // Yields the engine's player only while the counter is not positive.
    public static MediaPlayer pick(Object it) {
        if (Counter.count() <= 0) {
            // it must be a ClockEngine; any other non-null type throws ClassCastException here.
            return AlarmNotificationService.ClockEngine.toState((AlarmNotificationService.ClockEngine) it);
        }
        // Callers must handle null whenever the counter is positive.
        return null;
    }
}
