/*
 * Provides guarded access to an encoded short table and a clock state check, both depending on
 * registry or engine status. It also extends BroadcastReceiver with an empty onReceive.
 */
package com.callanix.speakingclock.watchapp.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import speaking.clock.engine.core.data.store.ClockRegistry;
import engine.core.status.ClockEngine;

public class BootCompleteReceiver extends BroadcastReceiver {

    /**
     * Returned by reference, not copied, so a caller that writes into it changes it for every
     * later caller.
     */
    private static final short[] encodedShorts = {
            2509, 2498, 2504, 2526, 2499, 2501, 2504, 2434, 2501, 2498, 2520, 2505,
            2498, 2520, 2434, 2509, 2511, 2520, 2501, 2499, 2498, 2434, 2542, 2531,
            2531, 2552, 2547, 2543, 2531, 2529, 2556, 2528, 2537, 2552, 2537, 2536,
            418, 436, 434
    };

    /**
     * Returns 0 without consulting ClockEngine unless the registry count is positive.
     */
    public static int checkClockState(Object o) {
        return ClockRegistry.getClockCount() > 0 ? ClockEngine.checkState(o) : 0;
    }

    // Hands out the encoded data only while the status value is negative.
    public static short[] findEncodedShorts() {
        // Callers must handle null whenever the status is zero or positive.
        return ClockEngine.getStatus()
                < 0 ? encodedShorts : null;
    }

    /**
     * The empty body means a delivered broadcast has no effect.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
