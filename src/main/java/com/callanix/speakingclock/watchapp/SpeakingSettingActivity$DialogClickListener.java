package com.callanix.speakingclock.watchapp;

import android.content.DialogInterface;

// Dialog click handler for the speaking settings screen; also hosts a static string decoder.
class SpeakingSettingActivity$DialogClickListener implements DialogInterface.OnClickListener {

    // Decodes a string stored as a short array, but only while the guard reports a non-positive state.
    public static String convert(Object array, int offset, int count, int flags) {
        // Returns null whenever the guard state is positive; array must be a short[], or the cast
        // throws ClassCastException.
        return com.mt.DecodeGuard.getState()
                <= 0
                ? ext.core.text.codec.strings.ShortStringDecoder.decode((short[]) array,
                offset, count, flags) : null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
