/*
 * Supplies a lifecycle adapter whose event callback does no work, plus a static status lookup that
 * returns zero unless the helper's current status is negative.
 */
package com.callanix.speakingclock.watchapp.classes;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;
import core.engine.ClockEngine;

public class LifeCycle_LifecycleAdapter implements GeneratedAdapter {

    // Delegates to the engine only while the helper reports a negative status.
    public static int statusOf(Object owner) {
        // A helper status of -1 returns the engine's fallback for owner, while 0 or 5 returns 0.
        return LifeCycleHelper.currentStatus()
                < 0
                ? ClockEngine.fallbackStatus(owner)
                : 0;
    }

    /**
     * The body is empty, so no lifecycle event reaches any observer method through this adapter.
     */
    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
    }
}
