package com.callanix.speakingclock.watchapp.reminder;
import android.widget.AdapterView;
import android.widget.CheckBox;

class CheckBoxItemListener implements AdapterView.OnItemSelectedListener {

    // Gives the note's checkbox only while the count is zero, else null.
    public static CheckBox getCheckBox(Object note) {
        // Casts only when empty; a non-CreateNote note then throws ClassCastException.
        return selections.size() == 0 ? ((CreateNote) note).checkBox : null;
    }
}
