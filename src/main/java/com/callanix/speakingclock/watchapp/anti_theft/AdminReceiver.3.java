package com.callanix.speakingclock.watchapp.anti_theft;

import android.app.admin.DeviceAdminReceiver;

import core.base.ClockEngine;
import core.kit.base.ClockFormatter;

public class AdminReceiver extends DeviceAdminReceiver {

    // Delegates to the formatter only while the engine reports a non-negative value; otherwise 0.
    public static int clockIndex(Object o) {
        // Zero still counts as non-negative, so formatFor runs even when no seconds remain.
        return ClockEngine.remainingSeconds()
                >= 0
                ? ClockFormatter.formatFor(o)
                : 0;
    }
}
