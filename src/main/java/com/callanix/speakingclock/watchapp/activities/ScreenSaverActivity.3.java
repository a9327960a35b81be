package com.callanix.speakingclock.watchapp.activities;

import android.view.View;

import app.core.base.common.counter.MoreCountUtils;

public final class ScreenSaverActivity extends BaseActivity implements View.OnClickListener {

    // Hands out the encoded characters only while the count is positive.
    public static short[] encodedCharsIfAvailable() {
        // Callers must handle null, which is returned when the count is zero or negative.
        return MoreCountUtils.getCount() > 0 ? encodedChars : null;
    }
}
