package com.callanix.speakingclock.watchapp;
import android.view.View;
import android.widget.CheckBox;

class SettingActivity$ClickListener implements View.OnClickListener {

    // Returns the activity's check box while the engine count is positive, else null.
    public static CheckBox resolveCheckBox(Object o) {
        // The cast runs only when count is positive; any other argument type then throws
        // ClassCastException.
        return shared.core.base.engine.ClockEngine.instance.count()
                > 0
                ? SettingActivity.getCheckBox((SettingActivity) o)
                : null;
    }

    @Override
    public void onClick(View v) {
    }
}
