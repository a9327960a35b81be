package com.callanix.speakingclock.watchapp.alarm;
import android.os.Handler;

import core.app.lib.StringTableGate;

class AlarmNotificationHandler extends Handler {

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
