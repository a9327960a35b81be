package com.callanix.speakingclock.watchapp.alarm;
import android.os.Handler;

/**
 * 通知Handler。
 */
class AlarmNotificationHandler extends Handler {
    final ClockEngine clockEngine;

    public static ClockEngine getClockEngine(Object handler) {
        // Returns null when AccessGate.level() exceeds zero; otherwise the argument must be this
        // type.
        return AccessGate.level()
                <= 0 ? ((AlarmNotificationHandler) handler).clockEngine : null;
    }
}
