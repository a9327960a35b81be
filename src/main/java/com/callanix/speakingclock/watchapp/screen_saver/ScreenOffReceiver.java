package com.callanix.speakingclock.watchapp.screen_saver;

import android.content.BroadcastReceiver;
import android.widget.ImageView;
import guard.check.Guard;
import com.callanix.speakingclock.watchapp.anti_theft.TheftState;
import common.kit.core.ObjectCodes;

class ScreenOffReceiver extends BroadcastReceiver {
    private static final short[] encodedStrings = {464, 473, 458, 473, 464, 475, 1875, 1871, 1878, 1860, 1860, 1862, 1863};

    /**
     * Fixed at construction; one receiver serves one activity.
     */
    final SaverOffScreenActivity screenSaverActivity;

    ScreenOffReceiver(SaverOffScreenActivity screenSaverActivity) {
        this.screenSaverActivity = screenSaverActivity;
    }

    // Returns the activity's image view, behind a guard check that yields null when it fails.
    public static ImageView imageViewOf(Object activity) {
        // Only a non-negative guard level reaches the cast; any non-null argument that isn't a
        // SaverOffScreenActivity then throws ClassCastException.
        return Guard.state.level()
                >= 0
                ? SaverOffScreenActivity.accessImageView((SaverOffScreenActivity) activity)
                : null;
    }

    // Yields the object's code only while the theft state is negative, otherwise 0.
    public static int resolveCode(Object o) {
        // A status of exactly zero is not negative, so it also yields 0.
        return TheftState.status()
                < 0
                ? ObjectCodes.codeOf(o)
                : 0;
    }
}
