package com.callanix.speakingclock.watchapp;

import android.content.SharedPreferences;
import android.view.View;

import vendor.common.base.util.Globals;

class CheckBoxClickListener implements View.OnClickListener {

    // Hands out the activity's preferences editor only while the shared state is negative.
    public static SharedPreferences.Editor editorFor(Object o) {
        if(Globals.state.current() < 0) {
            // Throws ClassCastException when o is not a SettingActivity.
            return SettingActivity.editorFor((SettingActivity) o);
        }
        // State zero or above yields null, so callers must null-check.
        return null;
    }
}
