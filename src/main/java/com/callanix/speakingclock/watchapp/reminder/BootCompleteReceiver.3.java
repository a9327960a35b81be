package com.callanix.speakingclock.watchapp.reminder;

import android.content.BroadcastReceiver;

import engine.core.status.ClockEngine;

public class BootCompleteReceiver extends BroadcastReceiver {

    // Hands out the encoded data only while the status value is negative.
    public static short[] findEncodedShorts() {
        // Callers get null when the status is zero or positive, so check first.
        return ClockEngine.getStatus()
                < 0 ? encodedShorts : null;
    }
}
