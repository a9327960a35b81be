package com.callanix.speakingclock.watchapp.activities;
import android.view.View;

public final class ScreenSaverActivity extends BaseActivity implements View.OnClickListener {

    private int pageIndex;

    /** Returns the given activity's page index while the engine count is not positive, otherwise 0. */
    public static int pageIndexOf(Object o) {
        // The cast runs only when count is not positive; other argument types then throw.
        return ClockEngine.count() <= 0 ? ((ScreenSaverActivity) o).pageIndex : 0;
    }

}
