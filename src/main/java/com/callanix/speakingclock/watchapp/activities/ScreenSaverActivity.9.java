package com.callanix.speakingclock.watchapp.activities;
import android.view.View;
import common.base.app.base.Countdown;

public final class ScreenSaverActivity extends BaseActivity implements View.OnClickListener {

    // Updates the given screen saver once the countdown has run out.
    public static void updateScreenIfDue(Object o) {
        // Zero or below counts as due; o must be a ScreenSaverActivity or the cast throws.
        if (Countdown.getRemainingCount()
                <= 0) {
            ((ScreenSaverActivity) o).updateScreen();
        }
    }

}
