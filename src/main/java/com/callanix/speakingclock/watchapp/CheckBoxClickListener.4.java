package com.callanix.speakingclock.watchapp;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {

    // Gives the settings screen's checkbox while the wallpaper sequence value is negative, else null.
    public static CheckBox castActivity(Object obj) {
        // obj is cast only when the value is negative; otherwise any object, even null, passes
        // unchecked.
        return com.callanix.speakingclock.watchapp.clock_wallpaper.sequence.next() < 0
                ? SettingActivity.refresh((SettingActivity) obj)
                : null;
    }
}
