package com.callanix.speakingclock.watchapp.reminder;

import android.content.BroadcastReceiver;

import speaking.clock.engine.core.data.store.ClockRegistry;

public class BootCompleteReceiver extends BroadcastReceiver {

    /**
     * Returns 0 without consulting ClockEngine when no clocks are registered.
     */
    public static int checkClockState(Object o) {
        return ClockRegistry.getClockCount() > 0 ? ClockEngine.checkState(o) : 0;
    }
}
