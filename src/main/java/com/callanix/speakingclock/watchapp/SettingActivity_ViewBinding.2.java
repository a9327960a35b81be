package com.callanix.speakingclock.watchapp;

import butterknife.Unbinder;
import core.engine.ClockEngine;

public class SettingActivity_ViewBinding implements Unbinder {

    // Looks the object up only while the holder reports a non-negative count; otherwise 0.
    public static int rank(Object o) {
        // A result of 0 cannot distinguish a skipped lookup from index 0.
        return holder.count() >= 0 ? ClockEngine.indexOf(o) : 0;
    }
}
