package com.callanix.speakingclock.watchapp.anti_theft;

import android.app.admin.DeviceAdminReceiver;

/**
 * Overrides no admin callbacks, so every device-admin event gets the base class behaviour.
 */
public class AdminReceiver extends DeviceAdminReceiver {

    // Decodes a String from the given short array only while the status check reports a negative value.
    public static String select(Object o, int i, int i1, int i2) {
        // Callers get null whenever status is zero or positive.
        return com.callanix.speakingclock.watchapp.StatusCheck.status() < 0
                ? core.text.ShortDecoder.decode((short[]) o, i, i1, i2)
                : null;
    }
}
