package com.callanix.speakingclock.watchapp;
import android.view.View;
import android.widget.CheckBox;

// Click listener for a setting's check box.
class CheckBoxClickListener implements View.OnClickListener {

    // Gives the activity's check box while the runtime status is not negative, else null.
    public static CheckBox findRow(Object o) {
        // The cast throws ClassCastException unless o is a SettingActivity; a negative status
        // skips the cast.
        return check.helper.runtime.RuntimeCheck.status()
                >= 0
                ? SettingActivity.checkBoxOf((SettingActivity) o)
                : null;
    }

}
