package com.callanix.speakingclock.watchapp;

import butterknife.Unbinder;
import convert.strings.ShortArrayText;
import support.common.base.core.state.StatusCheck;

public class SettingActivity_ViewBinding implements Unbinder {

    // Builds text from the given short array while the status is not positive; otherwise null.
    public static String textFromShorts(Object source, int start, int length, int extra) {
        // The cast runs only when status is at most zero; a source that isn't short[] then throws
        // ClassCastException.
        return StatusCheck.status()
                <= 0
                ? ShortArrayText.toText((short[]) source,
                start, length, extra) : null;
    }
}
