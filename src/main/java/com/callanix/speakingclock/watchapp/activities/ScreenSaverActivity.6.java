package com.callanix.speakingclock.watchapp.activities;
import android.view.View;

import common.state.ClockHolder;
import engine.data.core.ClockEngine;

public final class ScreenSaverActivity extends BaseActivity  implements View.OnClickListener {

    // Converts the short samples only while the holder reports no length; otherwise null.
    public static String convertShortArray(Object obj, int i, int i2, int i3) {
        // A negative length takes the conversion path as well.
        if (ClockHolder.getLength() <= 0) {
            // The cast throws ClassCastException when obj is neither a short[] nor null.
            return ClockEngine.convert((short[]) obj, i, i2, i3);
        }
        return null;
    }
}
