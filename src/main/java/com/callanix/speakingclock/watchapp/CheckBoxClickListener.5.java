package com.callanix.speakingclock.watchapp;
import android.view.View;
import android.widget.CheckBox;
import core.SelectionState;

class CheckBoxClickListener implements View.OnClickListener {
	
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
