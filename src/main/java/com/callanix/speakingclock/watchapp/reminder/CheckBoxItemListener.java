package com.callanix.speakingclock.watchapp.reminder;

import android.widget.AdapterView;

class CheckBoxItemListener implements AdapterView.OnItemSelectedListener {

    private static final short[] encodedChars = {1540, 1592, 1594, 1571, 1599, 1599, 1598, 1593, 1584, 1655, 1598, 1572, 1655, 1568, 1573, 1592, 1593, 1584};
    /**
     * Final, so each listener stays bound to the one CreateNote given at construction.
     */
    final CreateNote createNote;

    CheckBoxItemListener(CreateNote createNote) {
        this.createNote = createNote;

        }

}
