package com.callanix.speakingclock.watchapp.alarm;

import android.media.MediaPlayer;
import android.os.Handler;
import core.helper.condition.Counter;
import core.app.lib.StringTableGate;

/**
 * 通知Handler。
 */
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

    ClockEngine clockEngine;

    public static ClockEngine getClockEngine(Object handler) {
        // Returns null when AccessGate.level() exceeds zero; otherwise the argument must be this
        // type.
        return AccessGate.level()
                <= 0 ? ((AlarmNotificationHandler) handler).clockEngine : null;
    }

    public static String getAlarmText() {
        // Returns the service's text only when no messages are pending; otherwise null.
        if (PendingMessage.count() <= 0) {
            return AlarmNotificationService.getAlarmText();
        }
        return null;
    }

    /**
     * Returned without copying, so any writes by a caller change the table for later callers.
     */
    private static final short[] encodedChars =  {3088, 3127, 3130, 3115, 3132, 3124, 3132, 3127, 3117, 3120, 3127, 3134, 3193, 3119, 3126, 3125, 3116, 3124, 3132, 3193, 3117, 3126, 3193};

    // The encoded table is only handed out while the gate reports a positive value.
    public static short[] getEncodedChars() {
        // Callers must handle null whenever the access level is zero or below.
        return StringTableGate.getAccessLevel() > 0 ? encodedChars : null;
    }
}
