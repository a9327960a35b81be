package com.callanix.speakingclock.watchapp.activities;

import shared.core.base.app.internal.state.StateCheck;

public final class SquareClockAdListener extends com.google.android.gms.ads.l {
    final SquareClockActivity activity;

    /**
     * Returns the activity held by the given listener when the state check passes,
     * otherwise null.
     */
    public static SquareClockActivity activityFrom(Object adListenerObj) {
        // The argument is cast only when status is non-negative; a null or other-typed argument
        // then throws.
        return StateCheck.status()
                >= 0 ? ((SquareClockAdListener) adListenerObj).activity : null;
    }
}
