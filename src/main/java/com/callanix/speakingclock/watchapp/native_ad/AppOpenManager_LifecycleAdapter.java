package com.callanix.speakingclock.watchapp.native_ad;

import androidx.lifecycle.GeneratedAdapter;

import ext.core.base.core.gate.PendingCounter;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    private static final short[] encodedChars = {2422, 2423, 2378, 2413, 2424, 2411, 2413};

    // Hands out the encoded table only while nothing is pending.
    public static short[] findEncodedChars() {
        // Returns the shared static array itself, so caller writes persist; callers must handle
        // null otherwise.
        return PendingCounter.pendingCount() <= 0 ? encodedChars : null;
    }
}
