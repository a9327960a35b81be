package com.callanix.speakingclock.watchapp;
import android.view.View;
import android.widget.CheckBox;
import ext.core.base.common.state.StateCounter;

class SettingClickListener implements View.OnClickListener {

    // Hands out the activity's check box only while the counter is not positive.
    static public CheckBox settingOrNull(Object par) {
        if (StateCounter.count() <= 0) {
            // Throws ClassCastException when par is not a SettingActivity.
            return SettingActivity.selectFrom((SettingActivity) par);
        } else {
            // Callers must check for null.
            return null;
        }
    }

    @Override
    public void onClick(View v) {
    }

}
