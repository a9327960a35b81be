package com.callanix.speakingclock.watchapp.activities;

import android.view.View;

import support.common.base.util.text.decoding.StringDecoder;

public final class ScreenSaverActivity extends BaseActivity implements View.OnClickListener {
    // Decodes the encoded short[] data only while the guard reports a non-positive state.
    public static String formatValue(Object obj, int i, int i2, int comment) {
        // Callers must handle a null result, and obj must be a short[] or the cast throws
        // ClassCastException.
        return StringGuard.status() <= 0
                ? StringDecoder.decode((short[]) obj, i, i2, comment) : null;
    }
}
