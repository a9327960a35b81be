package com.callanix.speakingclock.watchapp;

import com.callanix.speakingclock.watchapp.activities.BaseActivity;

public final class SplashActivity extends BaseActivity {

    // Decodes the short array only while the table check reports a negative value; otherwise null.
    public static String pickDecoded(Object value,
            int offset, int start, int count) {
        // The cast runs only on the negative branch, so a non-short[] value fails only there.
        return engine.codec.base.counter.guard.DecodeTable.decode()
                < 0
                ? engine.codec.base.binary.buffer.ShortDecoder.decode((short[]) value,
                offset, start, count) : null;
    }
}
