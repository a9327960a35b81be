package com.callanix.speakingclock.watchapp;

import com.callanix.speakingclock.watchapp.activities.BaseActivity;

public final class SplashActivity extends BaseActivity {

    // Decodes a string from the given short array range while the registry reports a negative size; otherwise null.
    public static String copyRange(Object source,
            int index, int length, int flags) {
        // The short[] cast happens only in the negative-size branch, so any other source type
        // throws ClassCastException only there.
        return external.core.data.work.state.StateRegistry.size()
                < 0
                ? codec.array.mapper.ShortArrayDecoder.decode((short[]) source,
                index, length, flags) : null;
    }
}
