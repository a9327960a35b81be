package com.callanix.speakingclock.watchapp.alarm;
import android.os.Handler;

class AlarmNotificationHandler extends Handler {

    public static String getAlarmText() {
        // Returns the service's text only when no messages are pending; otherwise null.
        if (PendingMessage.count() <= 0) {
            return AlarmNotificationService.getAlarmText();
        }
        return null;
    }

}
