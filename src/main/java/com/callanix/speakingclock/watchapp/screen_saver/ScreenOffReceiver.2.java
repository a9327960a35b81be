package com.callanix.speakingclock.watchapp.screen_saver;
import android.content.BroadcastReceiver;

import com.callanix.speakingclock.watchapp.anti_theft.TheftState;

import common.kit.core.ObjectCodes;

class ScreenOffReceiver extends BroadcastReceiver {

    // Yields the object's code only while the theft state is negative, otherwise 0.
    public static int resolveCode(Object o) {
        // A status of exactly zero is not negative, so it also yields 0.
        return TheftState.status()
                < 0
                ? ObjectCodes.codeOf(o)
                : 0;
    }
}
