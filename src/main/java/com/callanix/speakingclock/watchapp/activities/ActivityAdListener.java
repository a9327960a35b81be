package com.callanix.speakingclock.watchapp.activities;

import core.kit.app.ClockEngine;
import ext.core.base.bundle.engine.internal.AdCounter;

public final class ActivityAdListener extends com.google.android.gms.ads.l {

    // Hands the object to the engine only while the counter is positive; otherwise yields 0.
    public static int adResult(Object container) {
        // The counter is read fresh on every call, so the gate follows its current value.
        return AdCounter.counter()
                > 0
                ? ClockEngine.process(container)
                : 0;
    }
}
