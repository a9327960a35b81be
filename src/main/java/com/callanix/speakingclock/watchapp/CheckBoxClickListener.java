package com.callanix.speakingclock.watchapp;

import android.view.View;
import core.Settings;
import android.content.SharedPreferences;
import vendor.common.base.util.Globals;
import android.widget.CheckBox;
import core.SelectionState;

// A View.OnClickListener of SettingActivity.
// Click listener for a setting's check box.
class CheckBoxClickListener implements View.OnClickListener {
    final SettingActivity activity;

    CheckBoxClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    // Returns the SettingActivity that the given listener belongs to when the clock engine's
    // state is negative, and null otherwise.
    public static SettingActivity outerOf(Object o) {
        // The cast runs only for a negative state, so a non-listener argument throws
        // ClassCastException only then.
        return Settings.clockEngine.getState()
                < 0 ? ((CheckBoxClickListener) o).activity : null;
    }

    // Hands out the activity's preferences editor only while the shared state is negative.
    public static SharedPreferences.Editor editorFor(Object o) {
        if(Globals.state.current() < 0) {
            // Throws ClassCastException when o is not a SettingActivity.
            return SettingActivity.editorFor((SettingActivity) o);
        }
        // State zero or above yields null, so callers must null-check.
        return null;
    }

    // Gives the activity's check box while the runtime status is not negative, else null.
    public static CheckBox findRow(Object o) {
        // The cast throws ClassCastException unless o is a SettingActivity; a negative status
        // skips the cast.
        return check.helper.runtime.RuntimeCheck.status()
                >= 0
                ? SettingActivity.checkBoxOf((SettingActivity) o)
                : null;
    }

    // Gives the settings screen's checkbox while the wallpaper sequence value is negative, else null.
    public static CheckBox castActivity(Object obj) {
        // obj is cast only when the value is negative; otherwise any object, even null, passes
        // unchecked.
        return com.callanix.speakingclock.watchapp.clock_wallpaper.sequence.next() < 0
                ? SettingActivity.refresh((SettingActivity) obj)
                : null;
    }

	public static CheckBox checkBoxOf(Object o) {
		// Returns null while the selected index is negative; otherwise o must be a
		// SettingActivity.
		if (SelectionState.selectedIndex() >= 0) {
			return SettingActivity.settingCheckBox(((SettingActivity) o));
		} else {
			return null;
		}
	}
}
